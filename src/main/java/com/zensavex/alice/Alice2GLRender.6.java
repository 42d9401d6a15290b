package com.zensavex.alice;
import android.opengl.GLSurfaceView;

public class Alice2GLRender implements GLSurfaceView.Renderer {
    int Score;
    int bgOffsetY;
    int cakeTaken;
    public int combo = 0; // 连击数
    float comboY;
    int doubleY;
	float charGravity = 0;
	/**
	 * Ground level. Smaller values are higher on screen, so anything below 220 is in the air.
	 */
	float charY = 220; 

	float cakesScale = 1.0f;
	boolean cakesTuningBigger = true;
	/**
	 * Cakes, the road and most ground obstacles scroll at this rate times gameSpeed.
	 */
	int cakeSpeed = 8; // 蛋糕移动速度
	int ems1Speed = 12;
	/**
	 * Parallax rates per layer, nearest first. Each is multiplied by gameSpeed every frame.
	 */
	float bg1Speed = 6.0f;
	float bg2Speed = 5.0f;
	float bg3Speed = 2.0f;
	float bg4Speed = 1.0f;
	float bg5Speed = 0.5f;
	public String gameStatus = "logo0";
    /**
     * Height of a cake carried by a card, 34 above the plain ground row.
     */
    int lowerCakeYWithCard = 196; 
	int lowerCakeY = 230; // 蛋糕纵座标
	int emeOutputWaitingTime; // 敌人出现的间隔
    String dayNightStatus = "day";

	/**
	 * These are indices into mObjImg; each must be below totalImageCount.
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
	private int bg5Night = 19;
	private int bg5Sun = 20;
	private int road = 22;
	private int bg3house = 26;
	private int bg2pot = 27;

	private worldAniObj[] mObjCakes = new worldAniObj[12]; // 蛋糕
	private worldAniObj[] mObjCakeEffects = new worldAniObj[6];
	private worldAniObjAlice mObjAlice;
	private worldAniObj[] mObjImg = new worldAniObj[totalImageCount]; // 其他物件

    private worldAniObj[] mObjlv1Cards = new worldAniObj[4]; // lv1卡片动画
	private worldAniObj[] mObjc2 = new worldAniObj[4]; 
	private worldAniObj[] mObjC4 = new worldAniObj[4];
    private worldAniObj[] mObjRose = new worldAniObj[4];
    private worldAniObj[] mObjRoseUpper = new worldAniObj[4];

	private worldAniObj[] mObjLv1CardStand = new worldAniObj[4];
	private worldAniObjFlyingCardd[] mObjC3 = new worldAniObjFlyingCardd[4]; // 黑桃男
    int flyingCardSpeed = 2;
	public int highCombo = 0;
	float gameMile;
	float gameSpeed = 0.8f;
	int gameLV;
	/**
	 * Score thresholds for the speed tiers, checked lowest first.
	 */
	int rankATaget = 1600;
	int rankBTaget = 800;
	int rankCTaget = 300;
	int rankDTaget = 80;
	/**
	 * Objects are freed once their x reaches this border, left of the screen.
	 */
	int leftBorder = -120;
	private worldAniObj mObjSpeedup;
	int jumpCount;


	/**
	 * This advances one frame of play in order: score and speed, spawns, scenery, Alice's jump,
	 * cakes, enemies, effects. A fatal hit only sets gameStatus to "dieing1"; the rest of the
	 * frame still runs.
	 */
	void playingLoop() {
		gameMile = gameMile + gameSpeed;
        // Distance scores one point per 20 units. At gameSpeed 0.8 that is one point every 25
        // frames, plus the cakes collected.
        Score = (int) ((gameMile / 20) + cakeTaken);

		// Each tier raises the speed by 0.01 per frame up to its cap. Passing score 80 takes the
		// speed from 0.8 to 0.9 in ten frames. Branches are tried in order, so a later tier
		// applies only once every earlier cap is reached.
		if (Score > rankDTaget && (gameSpeed < 0.90)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			// The banner restarts at 800 on every step, so it only begins to slide after the last
			// step of a ramp.
			mObjSpeedup.objPositionX = 800;
			gameLV = 2;

		} else if ((Score > rankCTaget) && (gameSpeed < 1.0)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			if (gameLV != 3) {
			}
			gameLV = 3;

		} else if ((Score > rankBTaget) && (gameSpeed < 1.1)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			if (gameLV != 4) {
			}
			gameLV = 4;

		} else if ((Score > rankATaget) && (gameSpeed < 1.2)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			if (gameLV != 5) {

			}
			gameLV = 5;
		}

		// The spawn wait counts down once per frame before selectCallEme runs.
		emeOutputWaitingTime--;
		selectCallEme(); 
		selectCallBgObj();

		updateWorldObjInLand();

		// 移动天空
		// Handle day night change
		if (dayNightStatus == "day") {
			mObjImg[bg5Sun].objPositionX -= bg5Speed * gameSpeed;
			mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;

			// Once the sun passes 167.5 it is pinned there and the moon is placed at 792.5. Both
			// are then handed to gotoLocationFadInAndReturn, and the transition state only steps
			// that motion.
			if (mObjImg[bg5Sun].objPositionX < 167.5) {
				dayNightStatus = "dayToNight";
				 mObjImg[bg5Sun].objPositionX = (float) 167.5;
				 mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;
	             mObjImg[bg5Night].objPositionX = (float) 792.5;
	             mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;

	             mObjImg[bg5Sun].gotoLocationFadInAndReturn(-513,
	                             (int) mObjImg[bg5Sun].objOrgPositionY, 10);
	             mObjImg[bg5Night].gotoLocationFadInAndReturn(312,
	                             (int) mObjImg[bg5Night].objOrgPositionY, 10);
			}

		} else if (dayNightStatus == "dayToNight") {
            mObjImg[bg5Sun].updateMoving();
            mObjImg[bg5Night].updateMoving();

            // The transition ends when the sun's moving counter reaches 0. Both moves were started
            // with the same count of 10.
            if (mObjImg[bg5Sun].currentMovingCounter == 0) {
            	dayNightStatus = "night";
            }

		}  else if (dayNightStatus == "night") {
			// This mirrors the day branch with the sun and moon swapped.
			mObjImg[bg5Night].objPositionX -= bg5Speed * gameSpeed;
			mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;

			if (mObjImg[bg5Night].objPositionX < 167.5) {
                dayNightStatus = "nightToDay";
                mObjImg[bg5Night].objPositionX = (float) 167.5;
                mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;
                mObjImg[bg5Sun].objPositionX = (float) 792.5;
                mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;

                mObjImg[bg5Night].gotoLocationFadInAndReturn(-513,
                        (int) mObjImg[bg5Night].objOrgPositionY, 10);
                mObjImg[bg5Sun].gotoLocationFadInAndReturn(312,
                        (int) mObjImg[bg5Sun].objOrgPositionY, 10);
			}
		} else if (dayNightStatus == "nightToDay") {
            // The sun's counter is checked here too, since the sun was also given a move when
            // night ended.
            mObjImg[bg5Sun].updateMoving();
            mObjImg[bg5Night].updateMoving();

            if (mObjImg[bg5Sun].currentMovingCounter == 0) {
                dayNightStatus = "day";
            }
		}

		if (mObjImg[bg4Cloud1].objStatus == "moving") {
			mObjImg[bg4Cloud1].objPositionX -= bg4Speed * gameSpeed;
			mObjImg[bg4Cloud1].objPositionY = mObjImg[bg4Cloud1].objOrgPositionY+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg4Cloud1].objPositionX < -400) {
				mObjImg[bg4Cloud1].objPositionX = 1200; // 移到最右邊
				mObjImg[bg4Cloud1].objPositionY = mObjImg[bg4Cloud1].objOrgPositionY;
				mObjImg[bg4Cloud1].objStatus = "free";

			}
		}

		if (mObjImg[bg4Cloud2].objStatus == "moving") {
			mObjImg[bg4Cloud2].objPositionX -= bg4Speed * gameSpeed;
			mObjImg[bg4Cloud2].objPositionY = mObjImg[bg4Cloud2].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg4Cloud2].objPositionX < -400) {
				mObjImg[bg4Cloud2].objPositionX = 1200; // 移到最右邊
				mObjImg[bg4Cloud2].objPositionY = mObjImg[bg4Cloud2].objOrgPositionY;
				mObjImg[bg4Cloud2].objStatus = "free";

			}
		}

		// 移動花
		if (mObjImg[bg1Flower].objStatus == "moving") {
			mObjImg[bg1Flower].objPositionX -= bg1Speed * gameSpeed;
			mObjImg[bg1Flower].objPositionY = mObjImg[bg1Flower].objOrgPositionY+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg1Flower].objPositionX < -400) {
				mObjImg[bg1Flower].objPositionX = 1200; // 移到最右邊
				mObjImg[bg1Flower].objPositionY = mObjImg[bg1Flower].objOrgPositionY;
				mObjImg[bg1Flower].objStatus = "free";

			}
		}


		// 移動西洋棋1和2
		if (mObjImg[bg2Chess1].objStatus == "moving") {
			mObjImg[bg2Chess1].objPositionX -= bg2Speed * gameSpeed;
			mObjImg[bg2Chess1].objPositionY = mObjImg[bg2Chess1].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg2Chess1].objPositionX < -400) {

				mObjImg[bg2Chess1].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2Chess1].objPositionY = mObjImg[bg2Chess1].objOrgPositionY;
				mObjImg[bg2Chess1].objStatus = "free";

			}

		}

		if (mObjImg[bg2Chess2].objStatus == "moving") {
			mObjImg[bg2Chess2].objPositionX -= bg2Speed * gameSpeed;

			mObjImg[bg2Chess2].objPositionY = mObjImg[bg2Chess2].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg2Chess2].objPositionX < -400) {
				mObjImg[bg2Chess2].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2Chess2].objPositionY = mObjImg[bg2Chess2].objOrgPositionY;
				mObjImg[bg2Chess2].objStatus = "free";

			}
		}

		// 移動花草
		if (mObjImg[bg2Flower].objStatus == "moving") {
			mObjImg[bg2Flower].objPositionX -= bg2Speed * gameSpeed;
			mObjImg[bg2Flower].objPositionY = mObjImg[bg2Flower].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg2Flower].objPositionX < -400) {
				mObjImg[bg2Flower].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2Flower].objPositionY = mObjImg[bg2Flower].objOrgPositionY;

				mObjImg[bg2Flower].objStatus = "free";

			}
		}

		// 移動樹木1和2
		if (mObjImg[bg2Tree1].objStatus == "moving") {
			mObjImg[bg2Tree1].objPositionX -= bg2Speed * gameSpeed;
			mObjImg[bg2Tree1].objPositionY = mObjImg[bg2Tree1].objOrgPositionY
					+ bgOffsetY;
			// 若跑到最左邊就穿梭
			if (mObjImg[bg2Tree1].objPositionX < -400) {
				mObjImg[bg2Tree1].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2Tree1].objPositionY = mObjImg[bg2Tree1].objOrgPositionY;
				mObjImg[bg2Tree1].objStatus = "free";
			}
		}

		if (mObjImg[bg2Tree2].objStatus == "moving") {

			mObjImg[bg2Tree2].objPositionX -= bg2Speed * gameSpeed;
			mObjImg[bg2Tree2].objPositionY = mObjImg[bg2Tree2].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg2Tree2].objPositionX < -400) {
				mObjImg[bg2Tree2].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2Tree2].objPositionY = mObjImg[bg2Tree2].objOrgPositionY;
				mObjImg[bg2Tree2].objStatus = "free";

			}
		}

		if (mObjImg[bg2pot].objStatus == "moving") {
			mObjImg[bg2pot].objPositionX -= bg2Speed * gameSpeed;
			mObjImg[bg2pot].objPositionY = mObjImg[bg2pot].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg2pot].objPositionX < -400) {
				mObjImg[bg2pot].objPositionX = 1200; // 移到最右邊
				mObjImg[bg2pot].objPositionY = mObjImg[bg2pot].objOrgPositionY;
				mObjImg[bg2pot].objStatus = "free";
			}
		}

		// 移動城堡
		if (mObjImg[bg3Castle].objStatus == "moving") {
			mObjImg[bg3Castle].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3Castle].objPositionY = mObjImg[bg3Castle].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg3Castle].objPositionX < -400) {
				mObjImg[bg3Castle].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3Castle].objPositionY = mObjImg[bg3Castle].objOrgPositionY;
				mObjImg[bg3Castle].objStatus = "free";
			}
		}

		// 移動懸崖
		if (mObjImg[bg3Cliff].objStatus == "moving") {
			mObjImg[bg3Cliff].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3Cliff].objPositionY = mObjImg[bg3Cliff].objOrgPositionY
					+ bgOffsetY;
			// 若跑到最左邊就穿梭
			if (mObjImg[bg3Cliff].objPositionX < -400) {
				mObjImg[bg3Cliff].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3Cliff].objPositionY = mObjImg[bg3Cliff].objOrgPositionY;
				mObjImg[bg3Cliff].objStatus = "free";
			}
		}

		// 移動山1
		if (mObjImg[bg3Mountain].objStatus == "moving") {
			mObjImg[bg3Mountain].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3Mountain].objPositionY = mObjImg[bg3Mountain].objOrgPositionY
					+ bgOffsetY;
			// 若跑到最左邊就穿梭
			if (mObjImg[bg3Mountain].objPositionX < -400) {
				mObjImg[bg3Mountain].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3Mountain].objPositionY = mObjImg[bg3Mountain].objOrgPositionY;
				mObjImg[bg3Mountain].objStatus = "free";
			}
		}

		// 移動山2
		if (mObjImg[bg3mountain2].objStatus == "moving") {
			mObjImg[bg3mountain2].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3mountain2].objPositionY = mObjImg[bg3mountain2].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg3mountain2].objPositionX < -400) {
				mObjImg[bg3mountain2].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3mountain2].objPositionY = mObjImg[bg3mountain2].objOrgPositionY;
				mObjImg[bg3mountain2].objStatus = "free";
			}
		}

		// 移動樹1
		if (mObjImg[bg3Tree2].objStatus == "moving") {
			mObjImg[bg3Tree2].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3Tree2].objPositionY = mObjImg[bg3Tree2].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg3Tree2].objPositionX < -400) {
				mObjImg[bg3Tree2].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3Tree2].objPositionY = mObjImg[bg3Tree2].objOrgPositionY;
				mObjImg[bg3Tree2].objStatus = "free";
			}
		}

		// 移動樹2
		if (mObjImg[bg3Tree3].objStatus == "moving") {
			mObjImg[bg3Tree3].objPositionX -= bg3Speed * gameSpeed;
			mObjImg[bg3Tree3].objPositionY = mObjImg[bg3Tree3].objOrgPositionY
					+ bgOffsetY;

			// 若跑到最左邊就穿梭
			if (mObjImg[bg3Tree3].objPositionX < -400) {
				mObjImg[bg3Tree3].objPositionX = 1200; // 移到最右邊
				mObjImg[bg3Tree3].objPositionY = mObjImg[bg3Tree3].objOrgPositionY;
				mObjImg[bg3Tree3].objStatus = "free";
			}

		}

        // 移动房子
        if (mObjImg[bg3house].objStatus == "moving") {
            mObjImg[bg3house].objPositionX -= bg3Speed * gameSpeed;
            mObjImg[bg3house].objPositionY = mObjImg[bg3house].objOrgPositionY
                    + bgOffsetY;

            // 若跑到最左邊就穿梭
            if (mObjImg[bg3house].objPositionX < -400) {
                mObjImg[bg3house].objPositionX = 1200; // 移到最右邊
                mObjImg[bg3house].objPositionY = mObjImg[bg3house].objOrgPositionY;
                mObjImg[bg3house].objStatus = "free";
            }

        }
        // 移動地
        mObjImg[road].objPositionX -= cakeSpeed * gameSpeed;
        mObjImg[road].objPositionY = mObjImg[road].objOrgPositionY + bgOffsetY;
        // 若跑到左側外的話穿梭
        if (mObjImg[road].objPositionX < 0) {
            mObjImg[road].objPositionX = 480;
        }

        charY += charGravity;

        // Above 150, the scene shifts down by a third of the excess height. For example, charY 90
        // gives bgOffsetY (150 - 90) / 3 = 20. Every layer, cake and enemy below adds this offset,
        // so it must be computed before they move.
        if (charY < 150) {
            bgOffsetY = (int) ((150.0f - charY) / 3.0f);
        } else {
            bgOffsetY = 0;
        }

        // update Alice Animation
        mObjAlice.updateAni();
        // This uses the current offset. If Alice has dropped below the ground, the position is set
        // again after clamping.
        mObjAlice.objPositionY = charY + bgOffsetY;

        // Anything below ground level is snapped back to 220. Gravity and jumpCount are cleared so
        // the next jump starts fresh as a first jump, and the running animation is restored.
        if (charY > 220) {
            charY = 220;
            mObjAlice.objPositionY = charY + bgOffsetY;
            mObjAlice.changeAni(0); // running
            charGravity = 0;
            jumpCount = 0;
            mObjAlice.objStatus = "running";
        } else if (charY != 220) {
            // While airborne, gravity grows by 1.8 each frame. Alice rises only while charGravity
            // is negative. Only charY exactly 220 counts as standing still.
            charGravity += 1.8;
            // check frame to see if it's necessary to change to fire jumping
            if (charGravity >= 0 && mObjAlice.currentAniType == 4) {
                if (jumpCount == 1) {
                    mObjAlice.changeAni(5); // fire jump
                } else if (jumpCount == 2) {
                    mObjAlice.changeAni(6); // jump
                }
            }
            // 着地前緩慢下降
            if (charGravity >= 0 && jumpCount == 2) {
                charGravity -= 1.5;
            }
            if (charGravity > 2 && jumpCount == 2) {
                charGravity = 2;
            }
        }

        // change scale of cakes
        if (cakesTuningBigger) {
            // Cakes pulse between about 0.8 and 1.0 in steps of 0.03. The bound is checked after
            // stepping, so the scale can pass it slightly, for example 0.98 to 1.01 before
            // reversing.
            cakesScale += 0.03;
            if (cakesScale > 1.0) {
                cakesTuningBigger = false;
            }
        } else {
            cakesScale -= 0.03;
            if (cakesScale < 0.8) {
                cakesTuningBigger = true;
            }
        }

        // 12 must match the mObjCakes length. The 4 and 6 in the later loops must likewise match
        // their arrays.
        for (int i = 0; i < 12; i++) {
            if (mObjCakes[i].objStatus == "moving") { // 普通蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    // A cake that scrolls past the left border uncollected breaks the combo.
                    combo = 0;
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "moving_hidden") { // 陷阱蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    // Trap, airborne and card cakes reset their animation to 0 before going back
                    // to the pool. Plain "moving" cakes keep theirs.
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingAir1") {
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    // Airborne rows sit at 20, 70, 120 and 170 plus the offset. Ground cakes sit
                    // at lowerCakeY.
                    mObjCakes[i].objPositionY = bgOffsetY + 20;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingAir2") {
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 70;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingAir3") {
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 120;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingAir4") {
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 170;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "moving_hidden_air1") { // 陷阱蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 20;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "moving_hidden_air2") { // 陷阱蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 70;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "moving_hidden_air3") { // 陷阱蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 120;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "moving_hidden_air4") { // 陷阱蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = bgOffsetY + 170;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingWithCard") {
                // This cake travels at ems1Speed (12 rather than 8), the same rate as the lv1
                // cards, so a cake carried on a card keeps pace with it. "movingWithCardStand"
                // uses cakeSpeed, like the card stands.
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (ems1Speed * gameSpeed);
                    mObjCakes[i].objPositionY = lowerCakeYWithCard
                            + bgOffsetY;
                    mObjCakes[i].objScale = cakesScale;
                } else {// 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingWithCardStand") {
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = lowerCakeYWithCard
                            + bgOffsetY;
                    mObjCakes[i].objScale = cakesScale;
                } else {// 若離開畫面便設為free
                    combo = 0;
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }

            }

            // 蛋糕的碰觸處理
            if ((mObjCakes[i].objStatus == "moving"
                    || mObjCakes[i].objStatus == "movingAir1"
                    || mObjCakes[i].objStatus == "movingAir2"
                    || mObjCakes[i].objStatus == "movingAir3"
                    || mObjCakes[i].objStatus == "movingAir4"
                    || mObjCakes[i].objStatus == "movingWithCard"
                    || mObjCakes[i].objStatus == "movingWithCardStand")
                    && mObjCakes[i].objPositionX < 200) {
                // Only the status values listed above can be collected, so trap cakes never are.
                // The test runs only left of x 200, near Alice. A collected cake is parked at 1000
                // and freed.
                if (hitTest(mObjAlice, mObjCakes[i], 0.2, 0.1, 0.2, 0.2)) {
                    mObjCakes[i].objStatus = "free";
                    mObjCakes[i].objPositionX = 1000;

                    // cakeEffect
                    for (int j = 0; j < 6; j++) {
                        if (mObjCakeEffects[j].objStatus == "free") {
                            mObjCakeEffects[j].objAlpha = 1.0f;
                            mObjCakeEffects[j].objStatus = "moving";
                            mObjCakeEffects[j].objPositionX = mObjAlice.objPositionX;
                            mObjCakeEffects[j].objPositionY = mObjAlice.objPositionY;
                            mObjCakeEffects[j].changeAni(0);

                            break;
                        }

                    }

                    // combo plus
                    combo++;
                    if (combo > highCombo) {
                        highCombo = combo;
                    }

                    comboY = 40;
                    doubleY = 70;
                    // From the 10th cake in a row, each pickup adds combo / 10 extra points. The
                    // 10th cake gives 2 points and the 25th gives 3.
                    if (combo >= 10) {
                        cakeTaken += (int) (combo / 10);
                    }

                    cakeTaken++;
                }
            }

        }

        // 處理lv1卡片
        for (int i = 0; i < 4; i++) {

            if (mObjlv1Cards[i].objStatus == "moving") {// 若移動中的話
                // update ani
                mObjlv1Cards[i].updateAni();

                if (mObjlv1Cards[i].objPositionX > leftBorder) {
                    mObjlv1Cards[i].objPositionX = mObjlv1Cards[i].objPositionX
                            - (ems1Speed * gameSpeed);
                    mObjlv1Cards[i].objPositionY = 220 + bgOffsetY;

                } else {
                    mObjlv1Cards[i].changeAni(0);
                    mObjlv1Cards[i].objStatus = "free";
                }
                // 被消滅後旋轉飛出畫面
            } else if (mObjlv1Cards[i].objStatus == "dieing") {
                // A destroyed card flies up and to the right by 15 and 12 per frame while spinning
                // 20 degrees. It is freed past x 550 with its rotation reset, so the reused slot
                // starts upright.
                if (mObjlv1Cards[i].objPositionX < 550) {
                    mObjlv1Cards[i].objPositionX = mObjlv1Cards[i].objPositionX
                            + 15;
                    mObjlv1Cards[i].objPositionY = mObjlv1Cards[i].objPositionY
                            - 12;

                    mObjlv1Cards[i].objRotation = mObjlv1Cards[i].objRotation
                            + 20;
                } else {
                    mObjlv1Cards[i].objRotation = 0;
                    mObjlv1Cards[i].changeAni(0);
                    mObjlv1Cards[i].objStatus = "free";
                }
            }

            // lv1 card collision detections
            if (mObjlv1Cards[i].objStatus == "moving"
                    && mObjlv1Cards[i].objPositionX < 200) {
                // Attacking (animation type 3, frames 2 to 5) destroys the card, using a wider
                // first hitTest margin of 0.4. Touching it at any other moment ends the run
                // through "dieing1".
                if (mObjAlice.currentAniType == 3
                        && mObjAlice.currentAniFrame < 6
                        && mObjAlice.currentAniFrame > 1) {
                    if (hitTest(mObjAlice, mObjlv1Cards[i], 0.4, 0.1, 0.2,
                            0.2)) {
                        mObjlv1Cards[i].objStatus = "dieing";
                        mObjlv1Cards[i].changeAni(1); // 設為消滅狀態的動畫
                    }

                } else {
                    if (hitTest(mObjAlice, mObjlv1Cards[i], 0.2, 0.1, 0.2,
                            0.2)) {
                        gameStatus = "dieing1";
                    }
                }
            }

            // 處理lv1卡片架
            if (mObjLv1CardStand[i].objStatus == "moving") {// 若移動中的話
                if (mObjLv1CardStand[i].objPositionX > leftBorder) {
                    mObjLv1CardStand[i].objPositionX = mObjLv1CardStand[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjLv1CardStand[i].objPositionY = 220 + bgOffsetY;

                } else {
                    mObjLv1CardStand[i].changeAni(0);
                    mObjLv1CardStand[i].objStatus = "free";
                }
                // 被消滅後旋轉飛出畫面
            } else if (mObjLv1CardStand[i].objStatus == "dieing") {
                if (mObjLv1CardStand[i].objPositionX < 550) {
                    mObjLv1CardStand[i].objPositionX = mObjLv1CardStand[i].objPositionX
                            + 15;
                    mObjLv1CardStand[i].objPositionY = mObjLv1CardStand[i].objPositionY
                            - 12;

                    mObjLv1CardStand[i].objRotation = mObjLv1CardStand[i].objRotation
                            + 20;
                } else {
                    mObjLv1CardStand[i].objRotation = 0;
                    mObjLv1CardStand[i].changeAni(0);
                    mObjLv1CardStand[i].objStatus = "free";
                }
            }

            // lv1 card stand collision detections
            if (mObjLv1CardStand[i].objStatus == "moving"
                    && mObjLv1CardStand[i].objPositionX < 200) {
                // This is the same attack rule as for the cards: the stand is destroyed during
                // attack frames 2 to 5 and is fatal otherwise.
                if (mObjAlice.currentAniType == 3
                        && mObjAlice.currentAniFrame < 6
                        && mObjAlice.currentAniFrame > 1) {
                    if (hitTest(mObjAlice, mObjLv1CardStand[i], 0.4, 0.1, 0.2,
                            0.2)) {
                        mObjLv1CardStand[i].objStatus = "dieing";
                        mObjLv1CardStand[i].changeAni(1); // 設為消滅狀態的動畫
                    }

                } else {
                    if (hitTest(mObjAlice, mObjLv1CardStand[i], 0.2, 0.1, 0.2,
                            0.2)) {
                        gameStatus = "dieing1";
                    }
                }
            }
            // C3(黑桃男)
            mObjC3[i].updateAni();

            // 處理C4狀態
            if (mObjC4[i].objStatus == "moving") {// 若移動中的話
                mObjC4[i].updateAni();
                if (mObjC4[i].objPositionX > leftBorder) {
                    mObjC4[i].objPositionX = mObjC4[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjC4[i].objPositionY = 200 + bgOffsetY;
                } else {
                    mObjC4[i].objStatus = "free";
                }
                // collision detection
                if (mObjC4[i].objPositionX < 200) {
                    if (hitTest(mObjAlice, mObjC4[i], 0.2, 0.1, 0.2, 0.2)) {
                        gameStatus = "dieing1";
                    }
                }
            }

            // 處理C2狀態
            if (mObjc2[i].objStatus == "moving") {// 若移動中的話
                if (mObjc2[i].objPositionX > leftBorder) {
                    mObjc2[i].objPositionX = mObjc2[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjc2[i].objPositionY = 220 + bgOffsetY;
                } else {
                    mObjc2[i].objStatus = "free";
                }

                // collision detection
                if (mObjc2[i].objPositionX < 200) {
                    if (hitTest(mObjAlice, mObjc2[i], 0.2, 0.1, 0.2, 0.2)) {
                        gameStatus = "dieing1";
                    }
                }
            }

            // 處理地上rose狀態
            if (mObjRose[i].objStatus == "moving") {// 若移動中的話
                if (mObjRose[i].objPositionX > leftBorder) {
                    mObjRose[i].objPositionX = mObjRose[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjRose[i].objPositionY = 220 + bgOffsetY;
                } else {
                    mObjRose[i].objStatus = "free";
                }

                // collision detection
                if (mObjRose[i].objPositionX < 200) {
                    if (hitTest(mObjAlice, mObjRose[i], 0.2, 0.1, 0.2, 0.2)) {
                        gameStatus = "dieing1";
                    }
                }
            }


            // rose in upper case
            if (mObjRoseUpper[i].objStatus == "moving") {// 若移動中的話
                if (mObjRoseUpper[i].objPositionX > leftBorder) {
                    mObjRoseUpper[i].objPositionX = mObjRoseUpper[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjRoseUpper[i].objPositionY = -20 + bgOffsetY;
                } else {
                    mObjRoseUpper[i].objStatus = "free";
                }

                // collision detection
                if (mObjRoseUpper[i].objPositionX < 200) {
                    if (hitTest(mObjAlice, mObjRoseUpper[i], 0.2, 0.1, 0.4, 0.4)) {
                        gameStatus = "dieing1";
                    }
                }
            }


            // 處理flyingCard 狀態
            if (mObjC3[i].objStatus == "moving") {
                // The flying card chases Alice one flyingCardSpeed step per axis per frame, aiming
                // at a point 70 above her.
                if (mObjC3[i].objPositionX > mObjAlice.objPositionX) {
                    mObjC3[i].objPositionX -= flyingCardSpeed;
                } else {
                    mObjC3[i].objPositionX += flyingCardSpeed;
                }

                if (mObjC3[i].objPositionY + 70 > mObjAlice.objPositionY) {
                    mObjC3[i].objPositionY -= flyingCardSpeed;
                } else {
                    mObjC3[i].objPositionY += flyingCardSpeed;
                }

                // On contact the card latches on. From then on it is pinned 70 above Alice instead
                // of chasing.
                if (hitTest(mObjAlice, mObjC3[i], 0.2, 0.1, 0.2, 0.2)) {
                    mObjC3[i].objStatus = "attack";
                    mObjC3[i].changeAni(2);
                }
            } else if (mObjC3[i].objStatus == "attack") {
                mObjC3[i].objPositionX = mObjAlice.objPositionX;
                mObjC3[i].objPositionY = mObjAlice.objPositionY - 70;
            } else if (mObjC3[i].objStatus == "pull") {

                // Alice is switched to the pull animation only once, so the animation is not
                // restarted every frame.
                if (mObjAlice.objStatus != "pull") {
                    mObjAlice.objStatus = "pull";
                    mObjAlice.changeAni(7);
                }

                // This lifts Alice 4 per frame. charGravity is zeroed so the jump code does not
                // pull her back down, and the run ends once she is above -100.
                mObjC3[i].objPositionY -= 4;
                mObjAlice.objPositionY = mObjC3[i].objPositionY + 70;
                charGravity = 0;

                if (mObjAlice.objPositionY < -100) {
                    gameStatus = "dieing1";
                }

            } else if (mObjC3[i].objStatus == "dieing") {
                // The card is freed once its scale is no longer above zero.
                if (!(mObjC3[i].objScale > 0.0f)) {
                    mObjC3[i].objStatus = "free";
                }
            }
        }

        // 處理cake effect動畫
        for (int i = 0; i < 6; i++) {
            if (mObjCakeEffects[i].objStatus == "moving") {

                mObjCakeEffects[i].updateAni();
                mObjCakeEffects[i].objPositionX = mObjAlice.objPositionX;
                mObjCakeEffects[i].objPositionY = mObjAlice.objPositionY;

                // The effect follows Alice and is freed when its animation reaches frame 11.
                if (mObjCakeEffects[i].currentAniFrame == 11) {
                    mObjCakeEffects[i].objStatus = "free";
                }
            }

        }

        // 處理速度提升燈
        if (mObjSpeedup.objPositionX > -300) {
            if (mObjSpeedup.objPositionX > 200
                    && mObjSpeedup.objPositionX < 280) {
                mObjSpeedup.objPositionX -= 2;
            } else {
                mObjSpeedup.objPositionX -= 40;
            }
        }
    }
}
