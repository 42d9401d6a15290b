package com.zensavex.alice;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;
import java.util.ArrayList;
import java.util.Random;

/**
 * Renderer that scrolls pooled world objects leftward and turns queued spawn entries into visible
 * cakes, cards and roses. Every pool slot must be created before the first update, because the
 * loops read each slot's status without a null check.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer {
	int bgOffsetY = 0;

	float gameSpeed = 0.8f;

	/**
	 * Queue of pending spawns in off-screen X coordinates. A slot is reused once its status is
	 * back to "free".
	 */
	worldObjInLand worldObjs[] = new worldObjInLand[50];

	// alice control
	private worldAniObjAlice mObjAlice;

	float charGravity = 0;

	boolean touchActionTaken = false;

	// Y position where the current touch started
	float firstTouchY;

	int jumpCount;

	/**
	 * Per-frame scroll step is cakeSpeed * gameSpeed, so 8 * 0.8 = 6.4 units per update.
	 */
	int cakeSpeed = 8;

	public String gameStatus = "logo0";

	int lowerCakeY = 230;

	ArrayList groupSetE1;
	ArrayList groupSetE2;
	ArrayList groupSetE3;
	ArrayList groupSetE4;
	ArrayList groupSetE5;
	ArrayList groupSetE6;
	ArrayList groupSetE7;
	ArrayList groupSetE8;
	ArrayList groupSetE9;
	ArrayList groupSetE10;

	ArrayList groupSetD1;
	ArrayList groupSetD2;
	ArrayList groupSetD3;
	ArrayList groupSetD4;
	ArrayList groupSetD5;
	ArrayList groupSetD6;
	ArrayList groupSetD7;
	ArrayList groupSetD8;
	ArrayList groupSetD9;
	ArrayList groupSetD10;

	ArrayList groupSetC1;
	ArrayList groupSetC2;
	ArrayList groupSetC3;
	ArrayList groupSetC4;
	ArrayList groupSetC5;
	ArrayList groupSetC6;
	ArrayList groupSetC7;
	ArrayList groupSetC8;
	ArrayList groupSetC9;
	ArrayList groupSetC10;

	ArrayList groupSetB1;
	ArrayList groupSetB2;
	ArrayList groupSetB3;
	ArrayList groupSetB4;
	ArrayList groupSetB5;
	ArrayList groupSetB6;
	ArrayList groupSetB7;
	ArrayList groupSetB8;
	ArrayList groupSetB9;
	ArrayList groupSetB10;

	ArrayList groupSetA1;
	ArrayList groupSetA2;
	ArrayList groupSetA3;
	ArrayList groupSetA4;
	ArrayList groupSetA5;
	ArrayList groupSetA6;
	ArrayList groupSetA7;
	ArrayList groupSetA8;
	ArrayList groupSetA9;
	ArrayList groupSetA10;

	int emeOutputWaitingTime; // waiting time before next
								// group

	private worldAniObj[] mObjCakes = new worldAniObj[12];
	/**
	 * The pool loops below hardcode 4 for these arrays and 12 for mObjCakes, so resizing an array
	 * means changing its loops too.
	 */
	private worldAniObj[] mObjLv1CardStand = new worldAniObj[4];
	private worldAniObj[] mObjlv1Cards = new worldAniObj[4];
	private worldAniObj[] mObjc2 = new worldAniObj[4];
	private worldAniObj[] mObjRose = new worldAniObj[4];
	private worldAniObj[] mObjRoseUpper = new worldAniObj[4];
	private worldAniObj[] mObjC4 = new worldAniObj[4];
	private worldAniObjFlyingCardd[] mObjC3 = new worldAniObjFlyingCardd[4];

	/**
	 * Loads all fifty spawn groups up front: letters A to E, numbers 1 to 10 each.
	 */
	private void loadGameGroup(Context c) {
		groupSetE1 = loadCSV(c, R.raw.e1);
		groupSetE2 = loadCSV(c, R.raw.e2);
		groupSetE3 = loadCSV(c, R.raw.e3);
		groupSetE4 = loadCSV(c, R.raw.e4);
		groupSetE5 = loadCSV(c, R.raw.e5);
		groupSetE6 = loadCSV(c, R.raw.e6);
		groupSetE7 = loadCSV(c, R.raw.e7);
		groupSetE8 = loadCSV(c, R.raw.e8);
		groupSetE9 = loadCSV(c, R.raw.e9);
		groupSetE10 = loadCSV(c, R.raw.e10);

		groupSetD1 = loadCSV(c, R.raw.d1);
		groupSetD2 = loadCSV(c, R.raw.d2);
		groupSetD3 = loadCSV(c, R.raw.d3);
		groupSetD4 = loadCSV(c, R.raw.d4);
		groupSetD5 = loadCSV(c, R.raw.d5);
		groupSetD6 = loadCSV(c, R.raw.d6);
		groupSetD7 = loadCSV(c, R.raw.d7);
		groupSetD8 = loadCSV(c, R.raw.d8);
		groupSetD9 = loadCSV(c, R.raw.d9);
		groupSetD10 = loadCSV(c, R.raw.d10);

		groupSetC1 = loadCSV(c, R.raw.c1);
		groupSetC2 = loadCSV(c, R.raw.c2);
		groupSetC3 = loadCSV(c, R.raw.c3);
		groupSetC4 = loadCSV(c, R.raw.c4);
		groupSetC5 = loadCSV(c, R.raw.c5);
		groupSetC6 = loadCSV(c, R.raw.c6);
		groupSetC7 = loadCSV(c, R.raw.c7);
		groupSetC8 = loadCSV(c, R.raw.c8);
		groupSetC9 = loadCSV(c, R.raw.c9);
		groupSetC10 = loadCSV(c, R.raw.c10);

		groupSetB1 = loadCSV(c, R.raw.b1);
		groupSetB2 = loadCSV(c, R.raw.b2);
		groupSetB3 = loadCSV(c, R.raw.b3);
		groupSetB4 = loadCSV(c, R.raw.b4);
		groupSetB5 = loadCSV(c, R.raw.b5);
		groupSetB6 = loadCSV(c, R.raw.b6);
		groupSetB7 = loadCSV(c, R.raw.b7);
		groupSetB8 = loadCSV(c, R.raw.b8);
		groupSetB9 = loadCSV(c, R.raw.b9);
		groupSetB10 = loadCSV(c, R.raw.b10);

		groupSetA1 = loadCSV(c, R.raw.a1);
		groupSetA2 = loadCSV(c, R.raw.a2);
		groupSetA3 = loadCSV(c, R.raw.a3);
		groupSetA4 = loadCSV(c, R.raw.a4);
		groupSetA5 = loadCSV(c, R.raw.a5);
		groupSetA6 = loadCSV(c, R.raw.a6);
		groupSetA7 = loadCSV(c, R.raw.a7);
		groupSetA8 = loadCSV(c, R.raw.a8);
		groupSetA9 = loadCSV(c, R.raw.a9);
		groupSetA10 = loadCSV(c, R.raw.a10);
	}

	/**
	 * Moves each queued entry left and, once it passes X 580, spawns the matching pooled object at
	 * that X.
	 */
	private void updateWorldObjInLand() {

		for (int i = 0; i < 50; i++) {
			if (worldObjs[i].objStatus == "moving") {
				// Example: an entry at 600 reaches 593.6 after one update and 580.8 after three,
				// so it spawns on the fourth update at 574.4.
				worldObjs[i].objPositionX -= cakeSpeed * gameSpeed;
				// once the object reaches the screen, spawn the matching visible object
				if (worldObjs[i].objPositionX < 580) {
					// An unknown type string matches no branch, so nothing is spawned, but the
					// slot is still freed below.
					if (worldObjs[i].objType.compareTo("cake") == 0) {
						callCakeBottom((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("cakeAir1") == 0) {
						callCakeAir1((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("cakeAir2") == 0) {
						callCakeAir2((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("cakeAir3") == 0) {
						callCakeAir3((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("cakeAir4") == 0) {
						callCakeAir4((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("runningCard") == 0) {
						callRunningCard((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("standingCard") == 0) {
						callStandingCard((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("flyingCard") == 0) {
						callC3((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("roseDown") == 0) {
						callRoseDown((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("roseUp") == 0) {
						callRoseUpper((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("c2") == 0) {
						callC2((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("c4") == 0) {
						callC4((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType.compareTo("cakeHidden") == 0) {
						callHiddenCakeBottom((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType
							.compareTo("cakeHiddenAir1") == 0) {
						callHiddenCakeAir1((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType
							.compareTo("cakeHiddenAir2") == 0) {
						callHiddenCakeAir2((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType
							.compareTo("cakeHiddenAir3") == 0) {
						callHiddenCakeAir3((int) worldObjs[i].objPositionX);
					} else if (worldObjs[i].objType
							.compareTo("cakeHiddenAir4") == 0) {
						callHiddenCakeAir4((int) worldObjs[i].objPositionX);
					}

					// The slot is freed even when the target pool had no free object, so that
					// spawn is dropped.
					worldObjs[i].objStatus = "free";

				}
			}

		}
	}

	private void callC3(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjC3[i].objStatus == "free") {
				Random randomGenerator = new Random();
				// Adds a random 0 to 99 to X, so an entry handed over at 574 lands between 574 and
				// 673.
				int randNo = randomGenerator.nextInt(100);
				mObjC3[i].objPositionX = inputOffsetX + randNo;
				mObjC3[i].objPositionY = bgOffsetY + 220;
				mObjC3[i].objAlpha = 1;
				mObjC3[i].changeAni(0);

				mObjC3[i].objStatus = "moving";

				break;
			}
		}
	}

	private void callC2(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjc2[i].objStatus == "free") {

				Random randomGenerator = new Random();
				int randNo = randomGenerator.nextInt(100);
				mObjc2[i].objPositionX = inputOffsetX;
				mObjc2[i].objPositionY = bgOffsetY + 220;
				mObjc2[i].objAlpha = 1;
				mObjc2[i].changeAni(0);

				mObjc2[i].objStatus = "moving";
				break;
			}
		}
	}

	/**
	 * Only X and alpha are set here. Y and the animation keep whatever the slot last held. The
	 * same holds for callC4 and callRoseDown.
	 */
	private void callRoseUpper(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjRoseUpper[i].objStatus == "free") {
				mObjRoseUpper[i].objPositionX = inputOffsetX;
				mObjRoseUpper[i].objAlpha = 1;
				mObjRoseUpper[i].objStatus = "moving";
				break;
			}
		}
	}

	private void callC4(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjC4[i].objStatus == "free") {
				mObjC4[i].objPositionX = inputOffsetX;
				mObjC4[i].objAlpha = 1;
				mObjC4[i].objStatus = "moving";
				break;
			}
		}
	}

	private void callRoseDown(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjRose[i].objStatus == "free") {
				mObjRose[i].objPositionX = inputOffsetX;
				mObjRose[i].objAlpha = 1;
				mObjRose[i].objStatus = "moving";

				break;
			}
		}
	}

	/**
	 * A cake is attached only when a card slot is free. If the twelve cakes are all in use, the
	 * card still appears without one.
	 */
	private void callRunningCard(int inputOffsetX) {
		Log.v("runningCard", "runningCardStart");
		for (int i = 0; i < 4; i++) {

			if (mObjlv1Cards[i].objStatus == "free") {
				mObjlv1Cards[i].objPositionX = inputOffsetX;
				mObjlv1Cards[i].objPositionY = bgOffsetY + 220;
				mObjlv1Cards[i].objAlpha = 1;
				mObjlv1Cards[i].objStatus = "moving";
				Log.v("runningCard", "runningCard");
				// put a cake into the world
				for (int i2 = 0; i2 < 12; i2++) {
					if (mObjCakes[i2].objStatus == "free") {
						// The cake sits 29 units right of the card. Its status ties its movement
						// to the card rather than to the plain cake path.
						mObjCakes[i2].objPositionX = inputOffsetX + 29;
						mObjCakes[i2].objPositionY = lowerCakeY + bgOffsetY;
						mObjCakes[i2].objAlpha = 1;
						mObjCakes[i2].objStatus = "movingWithCard";
						break;
					}
				}

				break;
			}
		}
	}

	/**
	 * Same pairing as callRunningCard, but the cake is tagged to follow a standing card.
	 */
	private void callStandingCard(int inputOffsetX) {
		for (int i = 0; i < 4; i++) {
			if (mObjLv1CardStand[i].objStatus == "free") {
				mObjLv1CardStand[i].objPositionX = inputOffsetX;
				mObjLv1CardStand[i].objPositionY = bgOffsetY + 220;
				mObjLv1CardStand[i].objAlpha = 1;
				mObjLv1CardStand[i].objStatus = "moving";
				// put a cake into the world
				for (int i2 = 0; i2 < 12; i2++) {
					if (mObjCakes[i2].objStatus == "free") {
						mObjCakes[i2].objPositionX = inputOffsetX + 29;
						mObjCakes[i2].objPositionY = lowerCakeY + bgOffsetY;
						mObjCakes[i2].objAlpha = 1;
						mObjCakes[i2].objStatus = "movingWithCardStand";
						break;
					}
				}

				break;
			}
		}
	}

	// calling cake
	private void callCakeBottom(int inputOffsetX) {
		// All cake variants, including those attached to cards, share the twelve slots in
		// mObjCakes.
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving";

				break;
			}
		}
	}

	private void callCakeAir1(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "movingAir1";
				break;
			}
		}
	}

	private void callCakeAir2(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "movingAir2";
				break;
			}
		}
	}

	private void callCakeAir3(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "movingAir3";
				break;
			}
		}
	}

	private void callCakeAir4(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "movingAir4";
				break;
			}
		}
	}

	// hidden cake
	private void callHiddenCakeBottom(int inputOffsetX) {
		// Hidden cakes switch to animation 1. The plain cake calls leave the animation unchanged.
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving_hidden";
				mObjCakes[i].changeAni(1);
				break;
			}
		}
	}

	private void callHiddenCakeAir1(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving_hidden_air1";
				mObjCakes[i].changeAni(1);
				break;
			}
		}
	}

	private void callHiddenCakeAir2(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving_hidden_air2";
				mObjCakes[i].changeAni(1);
				break;
			}
		}
	}

	private void callHiddenCakeAir3(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving_hidden_air3";
				mObjCakes[i].changeAni(1);
				break;
			}
		}
	}

	private void callHiddenCakeAir4(int inputOffsetX) {
		for (int i = 0; i < 12; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving_hidden_air4";
				mObjCakes[i].changeAni(1);
				break;
			}
		}
	}

	// adding group to world
	private void callGameGroup(ArrayList inputGroup) {

		// Each row must hold at least three fields: type, X and Y. Fields 1 and 2 must be bare
		// integers, since only the type is trimmed, and Integer.valueOf throws
		// NumberFormatException on anything else.
		for (int i2 = 0; i2 < inputGroup.size(); i2++) {
			Log.v("Group", String.valueOf(i2));
			String[] tempStrings = (String[]) inputGroup.get(i2);
			Log.v("Group", tempStrings[1]);
			Log.v("Group", tempStrings[2]);
			Log.v("Group", (tempStrings[0]));
			addToWorld(Integer.valueOf(tempStrings[1]),
					Integer.valueOf(tempStrings[2]), tempStrings[0].trim());

			// The last row's Y field doubles as the wait before the next group is started.
			if (i2 == inputGroup.size() - 1) {
				Log.v("Group", String.valueOf("Last, " + tempStrings[2]));
				emeOutputWaitingTime = Integer.valueOf(tempStrings[2]);
			}
		}
	}

	/**
	 * When all 50 queue slots are busy, the entry is silently discarded.
	 */
	private void addToWorld(int inputX, int inputY, String inputType) {
		for (int i = 0; i < 50; i++) {

			if (worldObjs[i].objStatus == "free") {
				worldObjs[i].objPositionX = inputX;
				worldObjs[i].objPositionY = inputY;
				worldObjs[i].objType = inputType;
				worldObjs[i].objStatus = "moving";

				break;
			}
		}
	}

	/**
	 * Android touch Y grows downward, so firstTouchY - inputY is how far the finger has moved up.
	 */
	private void touchMove(int inputX, int inputY) {
		if (gameStatus == "playing") {
			// The finger must move up more than 30 pixels before a jump registers.
			if ((firstTouchY - inputY) > 30) {
				// touchActionTaken allows only one jump per swipe. jumpCount limits how many of
				// those jumps set a new upward speed.
				if (!touchActionTaken) {
					jumpCount++;
					touchActionTaken = true;
					mObjAlice.changeAni(1);
					// The first jump gives -20 and the second -15. Any further swipe still counts
					// and sets "jumping" but keeps the current charGravity.
					if (jumpCount == 1) {
						charGravity = -20;
					} else if (jumpCount == 2) {
						charGravity = -15;
					}
					mObjAlice.objStatus = "jumping";
				}
			}
		}
	}

}
