package com.zensavex.alice;
import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

public class Alice2GLRender implements GLSurfaceView.Renderer {
	 
	int rankATaget = 1600;
	int rankBTaget = 800;
	int rankCTaget = 300;
	int rankDTaget = 80;
	
	
	int Score;
	public int frameLeft = 0;
	public long frameLeftMS = 0;
	public long frameLeftLastMS = 0;

	int gameLV;
	
	float charGravity = 0;

	public String gameStatus = "logo0";
	public int waitingTime = 0;

	int ownRecordForRoad;

	///MODEL
	private GLModel mGLRoadSet[] = new GLModel[1];


	private int menuBg = 0;
	private worldObj mObjmenuQVQLogo;

	private worldAniObj mObjImg[] = new worldAniObj[totalImageCount];
	private worldAniObjAlice mObjAlice;
	private worldAniObj mObjHitTest[] = new worldAniObj[50];
	private GLModel mGLHitTest;
	
	

	void drawRankRoad(GL10 gl) {
		float iii = 80.0f;
		mGLRoadSet[0].draw480w320hWithArea(gl, 398 - iii, 298, 6);// edu2 top
		if (gameLV == 1) {
			// Level 1 spans 0 to 80. The marker slides 90 across and 15 down as Score rises. At
			// Score 0 it sits at x 370 and y 280; at Score 80 it sits at x 280 and y 295.
			float totliRate = (float) (90 * ((rankDTaget - Score)*1.0 / rankDTaget));
			float totliRate2 = (float) (15 * ((rankDTaget - Score)*1.0 / rankDTaget));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + totliRate - iii, 295 - totliRate2, 4);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - iii, 300, 5);// edu2 bottom
		} else if (gameLV == 2) {
			// Each later level spans the gap between two rank targets. For example, level 2 runs
			// from 80 to 300, so at Score 190 the offset is 90*110/220 = 45.
			float totliRate = (float) (90 * ((rankCTaget - Score)*1.0 / (rankCTaget - rankDTaget)));
			float totliRate2 = (float) (15 * ((rankCTaget - Score)*1.0 / (rankCTaget - rankDTaget)));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + totliRate - iii, 295 - totliRate2, 3);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - iii, 300, 4);// edu2 bottom
		}

		if (gameLV == 3) {
			float totliRate = (float) (90 * ((rankBTaget - Score)*1.0 / (rankBTaget - rankCTaget)));
			float totliRate2 = (float) (15 * ((rankBTaget - Score)*1.0 / (rankBTaget - rankCTaget)));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + totliRate - iii, 295 - totliRate2, 2);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - iii, 300, 3);// edu2 bottom
		}
		
		if (gameLV == 4) {
			float totliRate = (float) (90 * ((rankATaget - Score)*1.0 / (rankATaget - rankBTaget)));
			float totliRate2 = (float) (15 * ((rankATaget - Score)*1.0 / (rankATaget - rankBTaget)));
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + totliRate - iii, 295 - totliRate2, 1);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - iii, 300, 2);// edu2 bottom
		}
		
		if (gameLV == 5) {
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - iii, 300, 1);// edu2 bottom
		} 
		mGLRoadSet[0].draw480w320hWithArea(gl, 360 - iii, 290, 0);// edu2 top

		if (Score < ownRecordForRoad) {
			// Picks the lowest rank target the record has not reached. Checks run from highest to
			// lowest, so the last match wins.
			int HightScoreRank = 5;
			int compareScore = Score;
			if (ownRecordForRoad < rankATaget) {
				HightScoreRank = 4;
				compareScore = rankATaget;
			}
			if (ownRecordForRoad < rankBTaget) {
				HightScoreRank = 3;
				compareScore = rankBTaget;
			}
			if (ownRecordForRoad < rankCTaget) {
				HightScoreRank = 2;
				compareScore = rankCTaget;
			}
			if (ownRecordForRoad < rankDTaget) {
				HightScoreRank = 1;
				compareScore = rankDTaget;
			}

			float totliRate;// 剩余百分比
			float totliRate2;// 剩余百分比
			// The record marker is placed against the record itself. Below rank 5 the vertical
			// travel is 10, not 15.
			if (HightScoreRank == 5) {
				totliRate = (float) (90 * ((ownRecordForRoad - compareScore)*1.0 / (ownRecordForRoad - rankATaget)));
				totliRate2 = (float) (15 * ((ownRecordForRoad - compareScore)*1.0 / (ownRecordForRoad - rankATaget)));
			} else {
				totliRate = (float) (90 * ((ownRecordForRoad - Score)*1.0 / ownRecordForRoad));
				totliRate2 = (float) (10 * ((ownRecordForRoad - Score)*1.0 / ownRecordForRoad));
			}
			 
		// The record marker is drawn only on the level that matches the record's rank.
		if(HightScoreRank == gameLV)mGLRoadSet[0].draw480w320hWithArea(gl, 360 + totliRate - iii, 295 - totliRate2, 8);// edu
		} else {
			// Once Score reaches the record, the marker rests at a fixed spot.
			mGLRoadSet[0].draw480w320hWithArea(gl, 322 - iii, 270, 8);// edu
		}

	}
	
	void clearHitTest() {
		for (int i = 0; i < 50; i++) {
			mObjHitTest[i].objStatus = "free";
		}
	}

	void addHitTest(float inputWidht, float inputHeight, int inputX, int inputY) {
	}

	void drawHitTest(GL10 gl) {	
		for (int i = 0; i < 50; i++) {
			if (mObjHitTest[i].objStatus != "free") {
				 mGLHitTest.draw480w320h(gl, mObjHitTest[i].objPositionX,
						 mObjHitTest[i].objPositionY, 0, 0,  mObjHitTest[i].objOrgPositionX/4f, mObjHitTest[i].objOrgPositionY/4f );
			}
		}
	}

	/**
	 * charPosition is 1-based, and inputName needs at least three characters. The result is always
	 * three uppercase characters, with only the chosen one shifted. For example, "ABZ" at position
	 * 3 shifted by +1 gives "ABA".
	 */
	String NameChangeChar(String inputName, int charPosition, int upDown) {
		int i = charPosition - 1;
		String outString = "";
		char usingDig;

		usingDig = inputName.toUpperCase().charAt(i);
		usingDig += upDown;
		// wrap around within 'A'..'Z'
		if (usingDig > 90) {
			usingDig = 65;
		} else if (usingDig < 65) {
			usingDig = 90;
		}
		for (int i2 = 0; i2 < 3; i2++) {
			if (i2 == i) {
				outString += usingDig;
			} else {
				outString += inputName.toUpperCase().charAt(i2);
			}
		}
		return outString;
	}
	
	
	/*** &才是执行程序序列的函数* */
	public void updateWorld() {
		// Hit boxes are rebuilt every frame, so all slots are released first.
		clearHitTest();

		if (gameStatus == "logo0") {
			 
			gameStatus = "logo1";
			waitingTime = 55;
			mObjmenuQVQLogo.objAlpha = 0;
		} else if (gameStatus == "logo1") {
			if (mObjmenuQVQLogo.objAlpha < 1) {
				// Fades the logo in by 0.1 per frame.
				mObjmenuQVQLogo.objAlpha += 0.1;
			} else {
				gameStatus = "logo2";

			}
		} else if (gameStatus == "logo3") {

			mObjmenuQVQLogo.objAlpha -= 0.1;
			if (mObjmenuQVQLogo.objAlpha < 0) {
				mObjImg[menuBg].objAlpha = 1;
				gameStatus = "menu";
			}
		} else if (gameStatus == "menuToLogo1") {
			mObjImg[menuBg].updateMoving();

			if (waitingTime > 0) {
				waitingTime -= 1;
			} else {
				waitingTime = 20;
				gameStatus = "menuToLogo2";

			}
		} else if (gameStatus == "menuToLogo2") {
			mObjImg[menuBg].updateMoving();
			if (waitingTime > 0) {
				waitingTime -= 1;
			} else {
				gameStatus = "menu";

			}
		} else if (gameStatus == "menu") {
			menuLoop();
		} else if (gameStatus == "playing") {
			playingLoop();
		}  else if (gameStatus == "dieing1") {
		 

			waitingTime = 20;
			mObjAlice.changeAni(7);
			
			gameStatus = "dieing2";
		} else if (gameStatus == "dieing2") {
			waitingTime -= 1;
			// Starts the fall after 21 frames (20 down to -1).
			if (waitingTime < 0) {
				gameStatus = "dieing3";
				// The launch is upward at 15 per frame. Each frame adds 1 of gravity and 20
				// degrees of spin, and the fall ends below y 500.
				charGravity = -15f;
			}
		} else if (gameStatus == "dieing3") {
			mObjAlice.objPositionY += charGravity;

			charGravity += 1f;
			mObjAlice.objRotation += 20f;

			if (mObjAlice.objPositionY > 500) {

				gameStatus = "gameoverInt1";
				waitingTime = 20;

			}

		} else if (gameStatus == "gameoverInt1") {
			if (waitingTime < 0) {
				// The record is stored only when beaten, and before the state moves on.
				if (Score > ownRecordForRoad) {
					ownRecordForRoad = Score;
					saveData("ownRecordForRoad", ownRecordForRoad);
				}

				 
				new Thread(new Runnable() {
					@Override
					public void run() {
					 
					}
				}).start();

				gameStatus = "gameoverInt2";
				 
				waitingTime = 20;
			}
		} else if (gameStatus == "gameoverInt2") {
			if (waitingTime < 0) {
				gameStatus = "gameoverInt3";
				waitingTime = 20;
			}
		} else if (gameStatus == "gameoverInt3") {
			if (waitingTime < 0) {
				gameStatus = "gameoverInt4";
				waitingTime = 20;
			}
		} else if (gameStatus == "gameoverInt4") {
			if (waitingTime < 0) {

				gameStatus = "gameover";
			}
		} else if (gameStatus == "gameover") {

		}

	}

	void updateFrameLeft() {
		if (frameLeftMS > 0) {
			// Subtracts the real milliseconds since the last call. frameLeftLastMS must be set
			// when the countdown starts, or the first step takes the whole time since that value.
			frameLeftMS -=System.currentTimeMillis()-frameLeftLastMS;
			frameLeftLastMS = System.currentTimeMillis();
			frameLeft--;
		} else if (frameLeftMS < 0) {
		}
	}

	void initMenu() {

	}


}
