package com.zensavex.alice;
import android.opengl.GLSurfaceView;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that keeps the game state and draws numbers and objects with GL10.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer 
{
	int bgObjOutputWaitingTime;
	/**
	 * Starts at 0.8; initGame sets the same value, so change both together.
	 */
	float gameSpeed = 0.8f;

	worldObjInLand[] worldObjs = new worldObjInLand[50];

	int cakeTaken;
	float gameMile;
	float displayMile;
	/**
	 * initGame resets this to 220 as well, so keep the two in step.
	 */
	float charY = 220f;

	public int combo = 0;
	public int highCombo = 0;
	int emeOutputWaitingTime;

	int gameLV;
	public int waitingTime = 0;
	private boolean settingSE = true;
	private boolean settingMusic = true;

	String dayNightStatus = "day";

	private int menuAlice = 1;

	/**
	 * These are indexes into mObjImg and must stay below totalImageCount.
	 */
	private int bg1Flower = 5;
	
	private int bg2Chess1 = 6;
	private int bg2Chess2 = 7;
	private int bg2Flower = 8;
	private int bg2Tree1 = 9;
	private int bg2Tree2 = 10;

	private int bg3Castle = 11;
	private int bg3Cliff = 12;
	private int bg3Mountain = 13;
	private int bg3mountain2 = 14;
	private int bg3Tree2 = 15;
	private int bg3Tree3 = 16;

	private int bg4Cloud1 = 17;
	private int bg4Cloud2 = 18;

	private int bg5Sun = 20;

	private int bg3house = 26;
	private int bg2pot = 27;

	private worldAniObj[] mObjCakes = new worldAniObj[12];
	private worldAniObj[] mObjImg = new worldAniObj[totalImageCount];
	private worldAniObj[] mObjLv1CardStand = new worldAniObj[4];
	private worldAniObj[] mObjlv1Cards = new worldAniObj[4];
	private worldAniObj[] mObjc2 = new worldAniObj[4];
	private worldAniObj[] mObjRose = new worldAniObj[4];
	private worldAniObj[] mObjRoseUpper = new worldAniObj[4];
	private worldAniObj[] mObjC4 = new worldAniObj[4];

	private worldAniObjFlyingCardd[] mObjC3 = new worldAniObjFlyingCardd[4];

	private GLModel[] mGLnoRed = new GLModel[1];
	private GLModel[] mGLnoWhite = new GLModel[1];
	private GLModel[] mGLnoRank = new GLModel[1];

	private GLModel[] mGLText1 = new GLModel[10];
	private GLModel[] mGLResultText = new GLModel[10];

	private worldAniObjAlice mObjAlice;

	/**
	 * Resets all per-run state for a new game. Every slot of the object arrays used here must
	 * already hold an object, or this throws.
	 */
	void initGame() {
		// Read Settings
		if (readData("MusicOn", 0) == 0) {
			this.settingMusic = true;
		} else {
			this.settingMusic = false;
		}
		if (readData("SEOn", 0) == 0) {
			this.settingSE = true;
		} else {
			this.settingSE = false;
		}

		this.emeOutputWaitingTime = 10;

		this.gameSpeed = 0.8f;
		this.highCombo = 0;
		this.combo = 0;
		this.gameLV = 1;
		this.gameMile = 0f;
		this.displayMile = 0f;
		this.cakeTaken = 0;
		this.dayNightStatus = "day";

		// The sun goes back to its start position at x 312.5.
		this.mObjImg[this.bg5Sun].objPositionX = 312.5f;
		this.charY = 220f;
		mObjAlice.objRotation = 0f;

		// The bound 4 must match the length of each card, rose and c2 to C4 array.
		for (int i = 0; i < 4; i++) {
			this.mObjlv1Cards[i].objStatus = "free";
			this.mObjlv1Cards[i].objPositionX = mObjlv1Cards[i].objOrgPositionX;
			this.mObjlv1Cards[i].currentAniType = 0;
			this.mObjlv1Cards[i].objRotation = 0f;

			this.mObjLv1CardStand[i].objStatus = "free";
			this.mObjLv1CardStand[i].objPositionX = mObjLv1CardStand[i].objOrgPositionX;
			this.mObjLv1CardStand[i].currentAniType = 0;
			this.mObjLv1CardStand[i].objRotation = 0f;

			this.mObjRose[i].objStatus = "free";
			this.mObjRose[i].objPositionX = mObjRose[i].objOrgPositionX;

			this.mObjRoseUpper[i].objStatus = "free";
			this.mObjRoseUpper[i].objPositionX = mObjRoseUpper[i].objOrgPositionX;

			this.mObjc2[i].objStatus = "free";
			this.mObjc2[i].objPositionX = mObjc2[i].objOrgPositionX;

			this.mObjC3[i].objStatus = "free";
			this.mObjC3[i].objPositionX = mObjC3[i].objOrgPositionX;

			this.mObjC4[i].objStatus = "free";
			this.mObjC4[i].objPositionX = mObjC4[i].objOrgPositionX;
		}

		// The bound 12 must match mObjCakes. Cakes go to y 900 with full alpha and animation 0.
		for (int i = 0; i < 12; i++) {
			this.mObjCakes[i].objPositionY = 900f;
			this.mObjCakes[i].objAlpha = 1f;
			this.mObjCakes[i].objStatus = "free";
			this.mObjCakes[i].changeAni(0);
		}

		// All 50 world object slots are marked free for the new run.
		for (int i = 0; i < worldObjs.length; i++) {
			worldObjs[i].objStatus = "free";
		}
	}

	/**
	 * Counts down once per call and, when the count reaches zero, may set one random background
	 * image moving.
	 */
	void selectCallBgObj() {
		// BG obj
		bgObjOutputWaitingTime--;
		if (bgObjOutputWaitingTime <= 0) {
			Random myRandom = new Random();
			// Only 0 to 15 launch an object, so each attempt succeeds about 16 times in 50 (32%).
			int randNo = myRandom.nextInt(50);
			if (randNo == 0) {
				int i = bg1Flower;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 1) {
				int i = bg2Chess1;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 2) {
				int i = bg2Chess2;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 3) {
				int i = bg2Flower;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 4) {
				int i = bg2Tree1;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 5) {
				int i = bg2Tree2;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 6) {
				int i = bg3Castle;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 7) {
				int i = bg3Cliff;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 8) {
				int i = bg3Mountain;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 9) {
				int i = bg3mountain2;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 10) {
				int i = bg3Tree2;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 11) {
				int i = bg3Tree3;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 12) {
				int i = bg4Cloud1;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 13) {
				int i = bg4Cloud2;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 14) {
				int i = bg2pot;
				mObjImg[i].objStatus = "moving";
			} else if (randNo == 15) {
				int i = bg3house;
				mObjImg[i].objStatus = "moving";
			}
			// The timer resets whether or not anything launched, so at most one object starts per
			// 30 calls.
			bgObjOutputWaitingTime = 30;
		}
	}

	void menuLoop() {
		if (waitingTime > 0) {
			waitingTime--;
			mObjImg[menuAlice].updateMoving();
		} else {
			// Picks a new target every 60 calls, in x 130..154 and y 170..194. In between, each
			// call advances the current movement. The 60 passed here matches the 60-call wait.
			Random myRandom = new Random();
			int randX = myRandom.nextInt(25);
			int randY = myRandom.nextInt(25);
			mObjImg[menuAlice].gotoLocationFadInAndReturn(randX + 130, randY
					+ 170, 60);
			waitingTime = 60;
		}
	}

	private void drawmGLText(GL10 gl, int inputNo, int inputXFromConer,
			int inputYFromConer) {
		// Converts a top-left screen position into a centre origin with y pointing up, on a
		// 480x320 frame. For example (0,0) becomes (-240,160) and (240,160) becomes (0,0).
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;

		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		// Higher digits stay -1 unless inputNo reaches their power of ten, so no leading zeros are
		// drawn. Only the lowest six digits are ever shown. inputNo must not be negative, because
		// a negative remainder cannot index the digit arrays.
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			// Each higher digit subtracts the lower digits already found before dividing. For
			// 1234: first 4, second (1230/10)%10 = 3, third (1200/100)%10 = 2, fourth
			// (1000/1000)%10 = 1.
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		// The number is right-aligned: the units digit sits at x and each higher digit sits 16
		// further left.
		if (firstDig != -1) {
			mGLText1[firstDig].draw(gl, inputXFromConer, inputYFromConer, 0);
		}
		if (secDig != -1) {
			mGLText1[secDig].draw(gl, inputXFromConer - 16, inputYFromConer, 0);
		}
		if (thirdDig != -1) {
			mGLText1[thirdDig].draw(gl, inputXFromConer - 32, inputYFromConer,
					0);
		}
		if (fourthDig != -1) {
			mGLText1[fourthDig].draw(gl, inputXFromConer - 48, inputYFromConer,
					0);
		}
		if (fifthDig != -1) {
			mGLText1[fifthDig].draw(gl, inputXFromConer - 64, inputYFromConer,
					0);
		}
		if (sixthDig != -1) {
			mGLText1[sixthDig].draw(gl, inputXFromConer - 80, inputYFromConer,
					0);
		}
	}

	/**
	 * Same digit split as drawmGLText, but the number is drawn from the left edge instead of
	 * right-aligned.
	 */
	private void drawmGLTextFromLeft(GL10 gl, int inputNo,
			int inputXFromConer, int inputYFromConer) {
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;

		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		// Digits go left to right from the given x, starting with the highest digit present. For
		// 123 at x=100 the digits land at -140, -124 and -108.
		int tempX = 0;
		if (sixthDig != -1) {
			mGLText1[sixthDig].draw(gl, inputXFromConer + tempX,
					inputYFromConer, 0);
			tempX += 16;
		}
		if (fifthDig != -1) {
			mGLText1[fifthDig]
					.draw(gl, inputXFromConer + tempX, inputYFromConer, 0);
			tempX += 16;
		}
		if (fourthDig != -1) {
			mGLText1[fourthDig].draw(gl, inputXFromConer + tempX,
					inputYFromConer, 0);
			tempX += 16;
		}
		if (thirdDig != -1) {
			mGLText1[thirdDig].draw(gl, inputXFromConer + tempX,
					inputYFromConer, 0);
			tempX += 16;
		}
		if (secDig != -1) {
			mGLText1[secDig].draw(gl, inputXFromConer + tempX, inputYFromConer,
					0);
			tempX += 16;
		}
		if (firstDig != -1) {
			mGLText1[firstDig]
					.draw(gl, inputXFromConer + tempX, inputYFromConer, 0);
			tempX += 16;
		}
	}

	private void drawmGLResultText(GL10 gl, int inputNo,
			int inputXFromConer, int inputYFromConer) {
		// This screen uses a 320x480 frame, so the centre is (160,240). For example (160,240)
		// becomes (0,0).
		inputXFromConer -= 160;
		inputYFromConer = 240 - inputYFromConer;

		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		// Result digits are wider, so each higher digit steps 24 units left.
		int numSpace = 24;
		if (firstDig != -1) {
			mGLResultText[firstDig]
					.draw(gl, inputXFromConer, inputYFromConer, 0);
		}
		if (secDig != -1) {
			mGLResultText[secDig].draw(gl, inputXFromConer - numSpace,
					inputYFromConer, 0);
		}
		if (thirdDig != -1) {
			mGLResultText[thirdDig].draw(gl, inputXFromConer - numSpace * 2,
					inputYFromConer, 0);
		}
		if (fourthDig != -1) {
			mGLResultText[fourthDig].draw(gl, inputXFromConer - numSpace * 3,
					inputYFromConer, 0);
		}
		if (fifthDig != -1) {
			mGLResultText[fifthDig].draw(gl, inputXFromConer - numSpace * 4,
					inputYFromConer, 0);
		}
		if (sixthDig != -1) {
			mGLResultText[sixthDig].draw(gl, inputXFromConer - numSpace * 5,
					inputYFromConer, 0);
		}
	}

	/**
	 * Unlike drawmGLText, the coordinates are passed to draw480w320hWithArea unchanged. Digits
	 * step 14 units left from x.
	 */
	private void drawmGLComboText(GL10 gl, int inputNo,
			float inputXFromConer, float inputYFromConer) {
		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		int numSpace = 14;
		// The red sheet is asked for area digit+1, so digit 0 uses area 1. The white and rank
		// helpers pass the digit itself.
		if (firstDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig + 1);
		}
		if (secDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer - numSpace,
					inputYFromConer, secDig + 1);
		}
		if (thirdDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 2), inputYFromConer, thirdDig + 1);
		}
		if (fourthDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 3), inputYFromConer, fourthDig + 1);
		}
		if (fifthDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 4), inputYFromConer, fifthDig + 1);
		}
		if (sixthDig != -1) {
			mGLnoRed[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 5), inputYFromConer, sixthDig + 1);
		}
	}

	/**
	 * Same layout as drawmGLComboText, using the white sheet with the digit as the area number.
	 */
	private void drawmGLWhiteText(GL10 gl, int inputNo,
			float inputXFromConer, float inputYFromConer) {
		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		int numSpace = 14;
		if (firstDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig);
		}
		if (secDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer
					- numSpace, inputYFromConer, secDig);
		}
		if (thirdDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 2), inputYFromConer, thirdDig);
		}
		if (fourthDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 3), inputYFromConer, fourthDig);
		}
		if (fifthDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 4), inputYFromConer, fifthDig);
		}
		if (sixthDig != -1) {
			mGLnoWhite[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 5), inputYFromConer, sixthDig);
		}
	}

	/**
	 * Same layout as drawmGLWhiteText, using the rank sheet.
	 */
	private void drawmGLRankWhiteNo(GL10 gl, int inputNo, float inputXFromConer,
			float inputYFromConer) {
		int firstDig;
		firstDig = Math.round(inputNo) % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = (int) (((inputNo - firstDig) / 10) % 10);
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((inputNo - firstDig - secDig * 10) / 100) % 10);
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10);
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10);
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10);
		}

		int numSpace = 14;
		if (firstDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig);
		}
		if (secDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- numSpace, inputYFromConer, secDig);
		}
		if (thirdDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 2), inputYFromConer, thirdDig);
		}
		if (fourthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 3), inputYFromConer, fourthDig);
		}
		if (fifthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 4), inputYFromConer, fifthDig);
		}
		if (sixthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace * 5), inputYFromConer, sixthDig);
		}
	}

}
