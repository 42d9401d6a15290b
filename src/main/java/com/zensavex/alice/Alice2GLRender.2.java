package com.zensavex.alice;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.provider.Settings;

public class Alice2GLRender implements GLSurfaceView.Renderer {

	private Context mContext;

	final String android_id;

	public int screenWidth;
	public int screenHeight;

	public int waitingTime = 0;
	int lowerCakeY = 230;

	private GLModel[] mwarning_statusGL = new GLModel[1];

	SharedPreferences prefs;
	private int ownRecEXP = 0;
	int ownRecordForRoad;
	int worldRecordForRoad;

	/**
	 * Indices shared by mObjImg and mGLImage, so both arrays must be filled at the same index. The
	 * largest, bg2pot = 27, needs totalImageCount of at least 28, or the assignment throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int menuBg = 0;
	private int menuAlice = 1;
	private int menuFount = 2;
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
	private int btnMenuToPlay = 23;
	private int btnMenuToOption = 24;
	private int btnMenuToCredit = 25;
	private int bg3house = 26;
	private int bg2pot = 27;
	/**
	 * Fifteen models, one per frame index 0 to 14 across the cake (0), hiddenCake (1) and
	 * effectCake (2-14) animations.
	 */
	private GLModel[] mGLCakes = new GLModel[15];
	private worldAniObj[] mObjCakes = new worldAniObj[12];
	private GLModel[] mGLCakeEffectsGroup = new GLModel[1];

	private worldAniObj[] mObjCakeEffects = new worldAniObj[6];
	private GLModel[] mGLImage = new GLModel[totalImageCount];
	private worldAniObj[] mObjImg = new worldAniObj[totalImageCount];

	/**
	 * Thirty-seven models, one per frame index 0 to 36 used by mObjAlice's animations.
	 */
	private GLModel[] mGLAlice = new GLModel[37];
	private GLModel[] mGLAliceSet = new GLModel[1];

	private GLModel[] mGLRoad = new GLModel[1];

	private GLModel[] mGLLv1CardStand = new GLModel[2];
	private worldAniObj[] mObjLv1CardStand = new worldAniObj[4];

	private GLModel[] mGLlv1Cards = new GLModel[1];
	private worldAniObj[] mObjlv1Cards = new worldAniObj[4];

	private GLModel[] mGLc2 = new GLModel[1];
	private worldAniObj[] mObjc2 = new worldAniObj[4];

	private GLModel[] mGLRose = new GLModel[1];
	private worldAniObj[] mObjRose = new worldAniObj[4];
	private worldAniObj[] mObjRoseUpper = new worldAniObj[4];

	private GLModel[] mGLC4 = new GLModel[1];
	private worldAniObj[] mObjC4 = new worldAniObj[4];

	private GLModel[] mGLC3 = new GLModel[1];
	private worldAniObjFlyingCardd[] mObjC3 = new worldAniObjFlyingCardd[4];

	private GLModel[] mMenuObj1GL = new GLModel[1];
	private GLModel[] mGLnoRed = new GLModel[1];
	private GLModel[] mGLnoWhite = new GLModel[1];
	private GLModel[] mGLnoRank = new GLModel[1];

	private GLModel[] mGLRoadSet = new GLModel[1];

	private worldAniObj[] mTutObj = new worldAniObj[2];
	private GLModel[] mTutGL = new GLModel[1];

	private GLModel[] mMenuBGSet = new GLModel[1];

	private GLModel[] mMenu2Set = new GLModel[1];

	private GLModel[] mmenu_main_bgGL = new GLModel[1];
	private GLModel[] mmmenu_main_frontGL = new GLModel[1];

	private GLModel[] mmenu_aliceGL = new GLModel[1];

	private GLModel[] mGLText1 = new GLModel[10];
	private GLModel[] mGLResultText = new GLModel[10];

	private worldAniObj[] mObjHitTest = new worldAniObj[50];

	worldObjInLand[] worldObjs = new worldObjInLand[50];

	private worldAniObj mObjSpeedup;

	private worldAniObj mBtnToHome;

	private worldAniObj mBtnToFB;

	private worldAniObj mBtnToRank;

	private GLModel mGLHitTest;

	private worldAniObjAlice mObjAlice;

	private GLModel mGLmenuQVQLogo;
	private worldObj mObjmenuQVQLogo;

	public Alice2GLRender(Context newContext, int inputWidth, int inputHeight) {
		getCharFromString("SDFKJHFLSJDF", 2);

		mContext = newContext;
		android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		screenWidth = inputWidth;
		screenHeight = inputHeight;

		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		ownRecordForRoad = readData("ownRecordForRoad", 1);
		worldRecordForRoad = readData("worldRecordForRoad", 1000);

		new Thread(new Runnable() {
			public void run() {
			}
		}).start();

		ownRecEXP = readData("EXP", 0);

		for (int i = 0; i < 10; i++) {
			mGLText1[i] = new GLModel(15, 16);
		}
		for (int i = 0; i < 10; i++) {
			mGLResultText[i] = new GLModel(32, 32);
		}

		for (int i = 0; i < 50; i++) {
			worldObjs[i] = new worldObjInLand();
		}

		// 480 * 0.5 and 320 * 0.5 give 240, 160, the middle of a 480 by 320 layout.
		mObjImg[menuBg] = new worldAniObj(480 * 0.5f, 320 * 0.5f, 512, 512);
		mGLImage[menuBg] = new GLModel(mObjImg[menuBg]);

		mObjSpeedup = new worldAniObj(-200, 290, 480, 41);
		for (int k = 0; k < 12; k++) {
			int[] tempIntWaitingTime = { 3 }, tempIntInd = { 0 };
			mObjCakes[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjCakes[k].addAni("cake", tempIntWaitingTime, tempIntInd);
			int[] tempIntWaitingTime1 = { 3 }, tempIntInd1 = { 1 };
			mObjCakes[k].addAni("hiddenCake", tempIntWaitingTime1, tempIntInd1);
			// Each waiting-time array must be the same length as its frame index array. Here both
			// hold 13 entries, and every frame waits 3.
			int[] tempIntWaitingTime2 = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
					3 };
			mObjCakes[k].addAni("effectCake", tempIntWaitingTime2, new int[] {
					2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		}

		for (int k = 0; k < 4; k++) {
			mObjc2[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjc2[k].intAni();
			int[] tempIntWaitingTime = { 3 }, tempIntInd = { 0 };
			mObjc2[k].addAni("idle", tempIntWaitingTime, tempIntInd);

			mObjLv1CardStand[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjLv1CardStand[k].intAni();
			int[] tempIntWaitingTime1 = { 3 }, tempIntInd1 = { 0 };
			mObjLv1CardStand[k].addAni("idle", tempIntWaitingTime1, tempIntInd1);
			int[] tempIntWaitingTime2 = { 3 }, tempIntInd2 = { 1 };
			mObjLv1CardStand[k].addAni("dead", tempIntWaitingTime2, tempIntInd2);

			mObjlv1Cards[k] = new worldAniObj(100, 100, 150, 200);
			mObjlv1Cards[k].intAni();
			int[] tempIntWaitingTime3 = { 3, 3, 3, 3, 3, 3, 3 };
			mObjlv1Cards[k].addAni("running", tempIntWaitingTime3, new int[] {
					1, 2, 3, 4, 5, 6, 7 });
			int[] tempIntWaitingTime4 = { 3 }, tempIntInd3 = { 0 };
			mObjlv1Cards[k].addAni("dead", tempIntWaitingTime4, tempIntInd3);
		}

		for (int k = 0; k < 2; k++) {
			mGLLv1CardStand[k] = new GLModel(mObjCakes[0]);
		}

		for (int k = 0; k < 4; k++) {
			mObjRose[k] = new worldAniObj(100, 220, 128, 256);
			mObjRose[k].intAni();
			int[] tempIntWaitingTime = { 3 }, tempIntInd = { 0 };
			mObjRose[k].addAni("idle", tempIntWaitingTime, tempIntInd);

			mObjRoseUpper[k] = new worldAniObj(100, -20, 128, 256);
			mObjRoseUpper[k].intAni();
			int[] tempIntWaitingTime1 = { 3 }, tempIntInd1 = { 0 };
			mObjRoseUpper[k].addAni("idle", tempIntWaitingTime1, tempIntInd1);

			mObjC4[k] = new worldAniObj(100, 50, 150, 200);
			mObjC4[k].intAni();
			int[] tempIntWaitingTime2 = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 };
			mObjC4[k].addAni("idle", tempIntWaitingTime2, new int[] { 0, 1, 2,
					3, 4, 5, 6, 7, 8, 9 });

			mObjC3[k] = new worldAniObjFlyingCardd(100, 100, 150, 200);
			mObjC3[k].intAni();
			int[] tempIntWaitingTime3 = { 3, 3, 3, 3, 3, 3, 3, 3, 3 };
			mObjC3[k].addAni("idle", tempIntWaitingTime3, new int[] { 0, 1, 2,
					3, 4, 5, 6, 7, 8 });
			int[] tempIntWaitingTime4  = { 3, 3, 3, 3, 3, 3, 3, 3, 3 };
			mObjC3[k].addAni("dead", tempIntWaitingTime4, new int[] { 15, 16, 17,
					18, 19, 20, 21, 22, 23 });
			int[] tempIntWaitingTime5  = { 3, 3, 3};
			mObjC3[k].addAni("attack", tempIntWaitingTime5, new int[] { 12, 13, 14});
			int[] tempIntWaitingTime6  = { 3, 3, 3};
			mObjC3[k].addAni("pulling", tempIntWaitingTime6, new int[] {9, 10, 11});
		}
		mTutObj[0] = new worldAniObj(480, 160, 480, 320);
		mTutObj[1] = new worldAniObj(480, 160, 480, 320);

		mBtnToHome = new worldAniObj(340, 30, 80, 38);
		mBtnToFB = new worldAniObj(449, 55, 88, 88);
		mBtnToRank = new worldAniObj(449, 105, 88, 88);

		mGLRose[0] = new GLModel(256, 256);

		mGLC4[0] = new GLModel(512, 512);
		// Ten groups of four, one per frame index 0 to 9 of the idle animation set on mObjC4. The
		// values are twice the size of the 512 by 512 model: the far corner 900, 744 halves to
		// 450, 372.
		mGLC4[0].imgArea = new int[] { 0, 0, 144, 364, 144, 0, 122, 364, 266,
				0, 148, 368, 414, 0, 184, 376, 598, 0, 158, 372, 756, 0, 144,
				370, 0, 376, 134, 368, 134, 376, 124, 366, 258, 376, 132, 364,
				390, 376, 144, 364 };
		// Halving uses integer division, so odd values round down: 209 becomes 104, 33 becomes 16,
		// and a leading 1 becomes 0. Every halved table in this constructor follows this rule.
		for (int k = 0; k < mGLC4[0].imgArea.length; k++) {
			mGLC4[0].imgArea[k] = mGLC4[0].imgArea[k] / 2;
		}

		mGLC3[0] = new GLModel(1024, 512);
		// Twenty-four groups of four, one per frame index 0 to 23 used by mObjC3: idle 0-8,
		// pulling 9-11, attack 12-14 and dead 15-23. Removing a group shifts every later
		// animation's frames.
		mGLC3[0].imgArea = new int[] { 0, 0, 192, 218, 192, 0, 208, 222, 400,
				0, 222, 224, 622, 0, 236, 228, 858, 0, 228, 226, 1086, 0, 216,
				222, 1302, 0, 208, 218, 0, 252, 206, 218, 206, 252, 200, 220,
				406, 252, 192, 246, 598, 252, 192, 246, 790, 252, 194, 252, 984,
				252, 192, 240, 1176, 252, 190, 248, 0, 504, 188, 240, 188, 504,
				208, 196, 396, 504, 164, 144, 560, 504, 114, 98, 674, 504, 92,
				72, 766, 504, 134, 108, 900, 504, 174, 142, 0, 756, 208, 170,
				208, 756, 240, 198, 448, 756, 274, 22 };
		for (int k = 0; k < mGLC3[0].imgArea.length; k++) {
			mGLC3[0].imgArea[k] = mGLC3[0].imgArea[k] / 2;
		}

		mMenuObj1GL[0] = new GLModel(512, 256);
		// The last group halves to 0, 164, 480, 41, the same 480 by 41 size given to mObjSpeedup.
		mMenuObj1GL[0].imgArea = new int[] { 1, 0, 209, 58, 210, 0, 280, 68, 1,
				82, 280, 68, 281, 82, 270, 57, 1, 164, 106, 58, 107, 164, 157,
				50, 1, 246, 157, 50, 158, 246, 162, 71, 1, 328, 960, 82 };
		for (int k = 0; k < mMenuObj1GL[0].imgArea.length; k++) {
			mMenuObj1GL[0].imgArea[k] = mMenuObj1GL[0].imgArea[k] / 2;
		}

		mGLnoRed[0] = new GLModel(256, 32);
		// Groups are packed left to right in one strip; each x equals the previous x plus the
		// previous width, e.g. 101 = 1 + 100 and 134 = 101 + 33.
		mGLnoRed[0].imgArea = new int[] { 1, 0, 100, 35, 101, 0, 33, 41, 134,
				0, 27, 43, 161, 0, 29, 41, 190, 0, 27, 42, 217, 0, 32, 42, 249,
				0, 31, 45, 280, 0, 31, 42, 311, 0, 27, 40, 338, 0, 28, 42, 366,
				0, 30, 41, 396, 0, 31, 35 };
		for (int k = 0; k < mGLnoRed[0].imgArea.length; k++) {
			mGLnoRed[0].imgArea[k] = mGLnoRed[0].imgArea[k] / 2;
		}

		mGLnoWhite[0] = new GLModel(128, 16);
		mGLnoWhite[0].imgArea = new int[] { 0, 0, 23, 26, 23, 0, 14, 26, 37, 0,
				20, 26, 57, 0, 22, 26, 79, 0, 23, 26, 102, 0, 22, 28, 124, 0,
				22, 26, 146, 0, 21, 26, 167, 0, 23, 28, 190, 0, 23, 29 };
		for (int k = 0; k < mGLnoWhite[0].imgArea.length; k++) {
			mGLnoWhite[0].imgArea[k] = mGLnoWhite[0].imgArea[k] / 2;
		}

		mGLnoRank[0] = new GLModel(1024, 32);
		mGLnoRank[0].imgArea = new int[] { 0, 0, 18, 34, 18, 0, 14, 34, 32, 0,
				18, 34, 50, 0, 16, 34, 66, 0, 20, 34, 86, 0, 18, 34, 104, 0,
				18, 36, 122, 0, 18, 34, 140, 0, 20, 34, 160, 0, 18, 36, 178, 0,
				26, 36, 204, 0, 22, 36, 226, 0, 20, 36, 246, 0, 22, 36, 268, 0,
				18, 36, 286, 0, 18, 36, 304, 0, 22, 36, 326, 0, 24, 36, 350, 0,
				12, 36, 362, 0, 18, 36, 380, 0, 24, 36, 404, 0, 20, 36, 424, 0,
				30, 36, 454, 0, 30, 36, 484, 0, 20, 36, 504, 0, 20, 36, 524, 0,
				22, 40, 546, 0, 24, 36, 570, 0, 16, 36, 586, 0, 22, 36, 608, 0,
				22, 36, 630, 0, 24, 36, 654, 0, 34, 36, 688, 0, 24, 36, 712, 0,
				24, 36, 736, 0, 20, 36, 756, 0, 31, 33, 787, 0, 21, 33, 808, 0,
				27, 33, 835, 0, 27, 33, 862, 0, 27, 33, 889, 0, 27, 33, 916, 0,
				27, 33, 943, 0, 29, 33, 972, 0, 27, 33, 999, 0, 27, 33, 1026, 0,
				26, 12 };
		for (int k = 0; k < mGLnoRank[0].imgArea.length; k++) {
			mGLnoRank[0].imgArea[k] = mGLnoRank[0].imgArea[k] / 2;
		}

		mGLRoadSet[0] = new GLModel(512, 64);
		mGLRoadSet[0].imgArea = new int[] { 0, 0, 60, 67, 60, 0, 45, 48, 105,
				0, 45, 51, 150, 0, 45, 47, 195, 0, 45, 48, 240, 0, 45, 48, 285,
				0, 292, 65, 577, 0, 45, 48, 622, 0, 49, 43, 671, 0, 66, 46 };
		for (int k = 0; k < mGLRoadSet[0].imgArea.length; k++) {
			mGLRoadSet[0].imgArea[k] = mGLRoadSet[0].imgArea[k] / 2;
		}

		mTutGL[0] = new GLModel(512, 1024);
		// Three 960 by 640 groups stacked vertically halve to 480 by 320 at y 0, 320 and 640. They
		// fit the 512 by 1024 size and match the 480 by 320 tutorial objects.
		mTutGL[0].imgArea = new int[] { 0, 0, 960, 640, 0, 640, 960, 640, 0,
				1280, 960, 640 };
		for (int k = 0; k < mTutGL[0].imgArea.length; k++) {
			mTutGL[0].imgArea[k] = mTutGL[0].imgArea[k] / 2;
		}

		mMenuBGSet[0] = new GLModel(1024, 512);
		mMenuBGSet[0].imgArea = new int[] { 1, 0, 892, 414, 893, 0, 940, 529,
				1, 529, 732, 399, 733, 529, 732, 404 };
		for (int k = 0; k < mMenuBGSet[0].imgArea.length; k++) {
			mMenuBGSet[0].imgArea[k] = mMenuBGSet[0].imgArea[k] / 2;
		}

		mMenu2Set[0] = new GLModel(1024, 64);
		mMenu2Set[0].imgArea = new int[] { 1, 0, 137, 68, 138, 0, 114, 114,
				252, 0, 88, 88, 340, 0, 137, 52, 477, 0, 89, 89, 566, 0, 48,
				32, 614, 0, 48, 32, 662, 0, 669, 97, 1331, 0, 166, 67, 1497, 0,
				195, 86, 1692, 0, 187, 62 };
		for (int k = 0; k < mMenu2Set[0].imgArea.length; k++) {
			mMenu2Set[0].imgArea[k] = mMenu2Set[0].imgArea[k] / 2;
		}

		mmenu_main_bgGL[0] = new GLModel(1024, 512);
		// 1, 0, 1280, 640 halves to 0, 0, 640, 320, which fits the 1024 by 512 size.
		mmenu_main_bgGL[0].imgArea = new int[] { 1, 0, 1280, 640 };
		for (int k = 0; k < mmenu_main_bgGL[0].imgArea.length; k++) {
			mmenu_main_bgGL[0].imgArea[k] = mmenu_main_bgGL[0].imgArea[k] / 2;
		}

		mmenu_aliceGL[0] = new GLModel(256, 256);
		mmenu_aliceGL[0].imgArea = new int[] { 1, 0, 463, 362 };
		for (int k = 0; k < mmenu_aliceGL[0].imgArea.length; k++) {
			mmenu_aliceGL[0].imgArea[k] = mmenu_aliceGL[0].imgArea[k] / 2;
		}

		mmmenu_main_frontGL[0] = new GLModel(1024, 512);
		mmmenu_main_frontGL[0].imgArea = new int[] { 1, 0, 1280, 640 };
		for (int k = 0; k < mmmenu_main_frontGL[0].imgArea.length; k++) {
			mmmenu_main_frontGL[0].imgArea[k] = mmmenu_main_frontGL[0].imgArea[k] / 2;
		}

		mGLlv1Cards[0] = new GLModel(512, 512);
		// Eight groups, one per frame index 0 to 7: running uses 1-7 and dead uses 0.
		mGLlv1Cards[0].imgArea = new int[] { 0, 0, 218, 262, 218, 0, 176, 244,
				394, 0, 176, 248, 570, 0, 176, 252, 746, 0, 178, 248, 0, 262,
				178, 246, 178, 262, 178, 248, 356, 262, 176, 252 };
		for (int k = 0; k < mGLlv1Cards[0].imgArea.length; k++) {
			mGLlv1Cards[0].imgArea[k] = mGLlv1Cards[0].imgArea[k] / 2;
		}

		mGLc2[0] = new GLModel(128, 256);
		mGLc2[0].imgArea = new int[] { 0, 0, 172, 260 };
		for (int k = 0; k < mGLc2[0].imgArea.length; k++) {
			mGLc2[0].imgArea[k] = mGLc2[0].imgArea[k] / 2;
		}

		mGLCakeEffectsGroup[0] = new GLModel(512, 512);
		// Thirteen groups, matching frame indices 0 to 12 of the effectCake animation on
		// mObjCakeEffects.
		mGLCakeEffectsGroup[0].imgArea = new int[] { 0, 0, 280, 98, 280, 0,
				176, 108, 456, 0, 36, 98, 492, 0, 64, 126, 0, 238, 234, 236,
				234, 238, 194, 198, 428, 238, 162, 168, 590, 238, 138, 144, 0,
				476, 124, 134, 124, 476, 170, 156, 294, 476, 214, 172, 508, 476,
				250, 206, 0, 714, 284, 238 };
		for (int k = 0; k < mGLCakeEffectsGroup[0].imgArea.length; k++) {
			mGLCakeEffectsGroup[0].imgArea[k] = mGLCakeEffectsGroup[0].imgArea[k] / 2;
		}

		for (int k = 0; k < 15; k++) {
			mGLCakes[k] = new GLModel(mObjCakes[0]);
		}

		for (int k = 0; k < 6; k++) {
			mObjCakeEffects[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			// Effect frames wait 1 each, against 3 for the cake's own effectCake, so this sequence
			// of 13 frames advances three times as often.
			int[] tempIntWaitingTime2 = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
			mObjCakeEffects[k].addAni("effectCake", tempIntWaitingTime2,
					new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 });
		}

		// Fifty hit-test objects start at -100, -100, outside the 480 by 320 layout. Each is
		// marked "free" so it can be picked up as an unused slot.
		for (int k = 0; k < 50; k++) {
			mObjHitTest[k] = new worldAniObj(-100, -100, 4, 4);
			mObjHitTest[k].objStatus = "free";
		}
		// A single model is built from the first pooled object and serves the whole pool.
		mGLHitTest = new GLModel(mObjHitTest[0]);

		for (int k = 0; k < 13; k++) {

		}

		mObjImg[menuAlice] = new worldAniObj(130, 180, 256, 256);
		mGLImage[menuAlice] = new GLModel(mObjImg[menuAlice]);

		mObjImg[menuFount] = new worldAniObj(240, 210, 512, 256);
		mGLImage[menuFount] = new GLModel(mObjImg[menuFount]);

		mObjImg[btnMenuToPlay] = new worldAniObj(340, 130, 128, 64);
		mGLImage[btnMenuToPlay] = new GLModel(mObjImg[btnMenuToPlay]);

		mObjImg[btnMenuToOption] = new worldAniObj(340, 70, 128, 64);
		mGLImage[btnMenuToOption] = new GLModel(mObjImg[btnMenuToOption]);

		mObjImg[btnMenuToCredit] = new worldAniObj(340, 190, 128, 32);
		mGLImage[btnMenuToCredit] = new GLModel(mObjImg[btnMenuToCredit]);

		mObjImg[road] = new worldAniObj(400, 289, 1024, 128);
		mGLImage[road] = new GLModel(mObjImg[road]);

		mObjImg[bg4Cloud1] = new worldAniObj(1200, 58, 256, 256);
		mGLImage[bg4Cloud1] = new GLModel(mObjImg[bg4Cloud1]);

		mObjImg[bg4Cloud2] = new worldAniObj(1200, 111, 256, 128);
		mGLImage[bg4Cloud2] = new GLModel(mObjImg[bg4Cloud2]);

		mObjImg[bg3Castle] = new worldAniObj(1200, 111, 1024, 512);
		mGLImage[bg3Castle] = new GLModel(mObjImg[bg3Castle]);

		mObjImg[bg3Cliff] = new worldAniObj(1200, 130, 1024, 512);
		mGLImage[bg3Cliff] = new GLModel(mObjImg[bg3Cliff]);

		mObjImg[bg3Mountain] = new worldAniObj(1200, 200, 512, 256);
		mGLImage[bg3Mountain] = new GLModel(mObjImg[bg3Mountain]);

		mObjImg[bg3mountain2] = new worldAniObj(1200, 200, 512, 256);
		mGLImage[bg3mountain2] = new GLModel(mObjImg[bg3mountain2]);

		mObjImg[bg3Tree2] = new worldAniObj(1200, 185, 512, 256);
		mGLImage[bg3Tree2] = new GLModel(mObjImg[bg3Tree2]);

		mObjImg[bg3Tree3] = new worldAniObj(1200, 183, 512, 256);
		mGLImage[bg3Tree3] = new GLModel(mObjImg[bg3Tree3]);
		
		mObjImg[bg3house] = new worldAniObj(1200, 190, 256, 256);
		mGLImage[bg3house] = new GLModel(mObjImg[bg3house]);

		mObjImg[bg2Chess1] = new worldAniObj(1200, 106, 256, 512);
		mGLImage[bg2Chess1] = new GLModel(mObjImg[bg2Chess1]);

		mObjImg[bg2Chess2] = new worldAniObj(1200, 103, 256, 512);
		mGLImage[bg2Chess2] = new GLModel(mObjImg[bg2Chess2]);

		mObjImg[bg2Flower] = new worldAniObj(1200, 110, 512, 512);
		mGLImage[bg2Flower] = new GLModel(mObjImg[bg2Flower]);

		mObjImg[bg2Tree1] = new worldAniObj(1200, 180, 256, 256);
		mGLImage[bg2Tree1] = new GLModel(mObjImg[bg2Tree1]);

		mObjImg[bg2Tree2] = new worldAniObj(1200, 180, 256, 256);
		mGLImage[bg2Tree2] = new GLModel(mObjImg[bg2Tree2]);
		
		mObjImg[bg2pot] = new worldAniObj(1200, 214, 128, 256);
		mGLImage[bg2pot] = new GLModel(mObjImg[bg2pot]);

		mObjImg[bg1Flower] = new worldAniObj(1200, 221, 256, 128);
		mGLImage[bg1Flower] = new GLModel(mObjImg[bg1Flower]);

		mObjImg[bg5Night] = new worldAniObj(1200, 160, 1024, 512);
		mGLImage[bg5Night] = new GLModel(mObjImg[bg5Night]);

		mObjImg[bg5Sun] = new worldAniObj(1200, 160, 1024, 512);
		mGLImage[bg5Sun] = new GLModel(mObjImg[bg5Sun]);

		for (int k = 0; k < mObjImg.length; k++) {

		}

		// jumping, jumping2 and jumping3 all show the single frame 19; only the animation name
		// differs.
		mObjAlice = new worldAniObjAlice(130, 160, 256, 256);
		mObjAlice.intAni();
		int[] tempIntWaitingTime = { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
				1 };
		mObjAlice.addAni("running", tempIntWaitingTime, new int[] { 0, 1, 2, 3,
				4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		int[] tempIntWaitingTime1 = { 1, 1, 1, 1 };
		mObjAlice.addAni("jump", tempIntWaitingTime1, new int[] { 15, 16, 17,
				18 });
		int[] tempIntWaitingTime2 = { 1 }, tempIntInd = { 19 };
		mObjAlice.addAni("jumping", tempIntWaitingTime2, tempIntInd);
		int[] tempIntWaitingTime3 = { 1, 1, 1, 1, 1, 1, 1, 1, 1 };
		mObjAlice.addAni("attacking", tempIntWaitingTime3, new int[] { 20, 21,
				22, 23, 24, 25, 26, 27, 28 });
		int[] tempIntWaitingTime4 = { 1 }, tempIntInd1 = { 19 };
		mObjAlice.addAni("jumping2", tempIntWaitingTime4, tempIntInd1);
		int[] tempIntWaitingTime5 = { 1 }, tempIntInd2 = { 19 };
		mObjAlice.addAni("jumping3", tempIntWaitingTime5, tempIntInd2);
		int[] tempIntWaitingTime6 = { 1, 1, 1, 1, 1, 1 };
		mObjAlice.addAni("flying", tempIntWaitingTime6, new int[] { 30, 31, 32,
				33, 34, 35 });
		int[] tempIntWaitingTime7 = { 1 }, tempIntInd3 = { 36 };
		mObjAlice.addAni("die", tempIntWaitingTime7, tempIntInd3);
		// Every model is built from the same mObjAlice, so all 37 follow one animation state.
		for (int k = 0; k < mGLAlice.length; k++) {
			mGLAlice[k] = new GLModel(mObjAlice);
		}

		mGLRoad[0] = new GLModel(2048, 128);
		// Unlike the other tables, this one is not halved. The loop below writes each value back
		// unchanged, so 1200 by 72 applies as written inside the 2048 by 128 size.
		mGLRoad[0].imgArea = new int[] { 0, 0, 1200, 72 };
		for (int k = 0; k < mGLRoad[0].imgArea.length; k++) {
			mGLRoad[0].imgArea[k] = mGLRoad[0].imgArea[k];
		}

		mwarning_statusGL[0] = new GLModel(512, 256);
		mwarning_statusGL[0].imgArea = new int[] { 1, 0, 732, 380, 733, 0, 89,
				89 };
		for (int k = 0; k < mwarning_statusGL[0].imgArea.length; k++) {
			mwarning_statusGL[0].imgArea[k] = mwarning_statusGL[0].imgArea[k] / 2;
		}

		mGLAliceSet[0] = new GLModel(1024, 1024);
		// Thirty-seven groups, one per frame index 0 to 36 of mObjAlice. They sit in rows of seven
		// at y 0, 290, 580, 870 and 1160, with two more at 1450. Halved, the farthest corner,
		// 1458+230 by 1450+288, becomes 844 by 869, inside 1024 by 1024.
		mGLAliceSet[0].imgArea = new int[] { 0, 0, 182, 246, 182, 0, 188, 246,
				370, 0, 196, 246, 566, 0, 202, 246, 768, 0, 210, 246, 978, 0,
				202, 246, 1180, 0, 196, 246, 0, 290, 186, 246, 186, 290, 178,
				246, 364, 290, 184, 246, 548, 290, 192, 246, 740, 290, 200, 246,
				940, 290, 208, 246, 1148, 290, 200, 246, 0, 580, 192, 246, 192,
				580, 184, 232, 376, 580, 172, 224, 548, 580, 172, 216, 720, 580,
				160, 214, 880, 580, 184, 208, 1064, 580, 232, 246, 0, 870, 184,
				262, 184, 870, 268, 266, 452, 870, 268, 246, 720, 870, 252, 246,
				972, 870, 240, 246, 1212, 870, 246, 246, 1458, 870, 230, 246, 0,
				1160, 198, 246, 198, 1160, 184, 208, 382, 1160, 212, 290, 594,
				1160, 210, 290, 804, 1160, 214, 290, 1018, 1160, 212, 288, 1230,
				1160, 224, 286, 0, 1450, 218, 288, 218, 1450, 158, 238 };
		for (int k = 0; k < mGLAliceSet[0].imgArea.length; k++) {
			mGLAliceSet[0].imgArea[k] = mGLAliceSet[0].imgArea[k] / 2;
		}

		mGLmenuQVQLogo = new GLModel(512, 512);
		mObjmenuQVQLogo = new worldObj(0, 0, 512, 512);
		// 1022 - 961 = 61.
		waitingTime = 1022 - 961;
		float testData = (float) Math.sin(1.570795);
		// Called last, once every model and object array above has been filled.
		loadGameGroup(mContext);

	}

}
