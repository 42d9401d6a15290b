package com.zensavex.alice;
import android.opengl.GLSurfaceView;
import javax.microedition.khronos.opengles.GL10;

// Renderer of the game: onDrawFrame picks what to draw from the current game status and issues the
// OpenGL draw calls for the logo, the menus, the game scene, the rank and name screens and the tutorials.
public class Alice2GLRender   implements GLSurfaceView.Renderer {
	int loadingRotation=0;
	public int combo=0;
	
	boolean debugMode=true;
	private GLModel[] mwarning_statusGL=new GLModel[1];
	
	// current screen / state of the game, compared by identity against string literals
	public String gameStatus="logo0";
	public int waitingTime=0;
	/**
	 * These are indices into mGLImage and mObjImg, so each must stay below totalImageCount.
	 */
	private int menuBg=0;
	private int menuAlice=1;
	private int bg1Flower=5;
	private int bg2Chess1=6;
	private int bg2Chess2=7;
	private int bg2Flower=8;
	private int bg2Tree1=9;
	private int bg2Tree2=10;
	private int bg3Castle=11;
	private int bg3Cliff=12;
	private int bg3Mountain=13;
	private int bg3mountain2=14;
	private int bg3Tree2=15;
	private int bg3Tree3=16;
	private int bg4Cloud1=17;
	private int bg4Cloud2=18;
	private int bg5Night=19;
	private int bg5Sun=20;
	private int road=22;
	private int btnMenuToPlay=23;
	private int btnMenuToCredit=25;
	private int bg3house=26;
	private int bg2pot=27;
	
	private GLModel[]  mGLCakes = new GLModel[15];
	private worldAniObj[]  mObjCakes = new worldAniObj[12];
	
	private GLModel[]  mGLCakeEffectsGroup = new GLModel[1];
	private worldAniObj[]  mObjCakeEffects = new worldAniObj[6];
	
	private GLModel[]  mGLImage =  new GLModel[totalImageCount];
	private worldAniObj[]  mObjImg= new worldAniObj[totalImageCount];
	
	private GLModel[]  mGLAliceSet   = new GLModel[1];
	private worldAniObjAlice mObjAlice;
	
	private GLModel[]  mGLRoad    = new GLModel[1];
	
	private GLModel[]  mGLLv1CardStand    = new GLModel[2];
	private worldAniObj[]  mObjLv1CardStand    = new worldAniObj[4];
	
	private GLModel[]  mGLlv1Cards   = new GLModel[1];
	private worldAniObj[]  mObjlv1Cards    = new worldAniObj[4];
	
	private GLModel[]  mGLc2   = new GLModel[1];
	private worldAniObj[]  mObjc2    = new worldAniObj[4];
	
	private GLModel[]  mGLRose   = new GLModel[1];
	private worldAniObj[]  mObjRose  = new worldAniObj[4];
	
	private worldAniObj[]  mObjRoseUpper  = new worldAniObj[4];
	
	
	private GLModel[]  mGLC4   = new GLModel[1];
	private worldAniObj[]  mObjC4   = new worldAniObj[4];
	
	private GLModel[]  mGLC3   = new GLModel[1];
	private worldAniObjFlyingCardd[]  mObjC3   = new worldAniObjFlyingCardd[4];
	
	private GLModel[]  mMenuObj1GL = new GLModel[1];
	private worldAniObj mObjSpeedup;
	private GLModel[]  mGLnoRed      = new GLModel[1];
	
	private worldAniObj[]  mTutObj  = new worldAniObj[2];
	private GLModel[]  mTutGL  = new GLModel[1];
	
	
	private GLModel[]  mMenuBGSet   = new GLModel[1];
	private GLModel[]  mMenu2Set   =  new GLModel[1];
	private GLModel[]  mmenu_main_bgGL   = new GLModel[1];
	private GLModel[]  mmmenu_main_frontGL   = new GLModel[1];
	private GLModel[]  mmenu_aliceGL   = new GLModel[1];
	
	/**
	 * The rank strings are parsed with Integer.valueOf on every frame of the rank screen. They
	 * must always hold integer text, because anything else throws NumberFormatException inside the
	 * renderer.
	 */
	private String rank1="-1";
	private String rank2="-1";
	private String rank3="-1";
	private String rank4="-1";
	private String rank5="-1";
	private String rank6="-1";
	private String rank7="-1";
	private String rank8="-1";
	private String rank9="-1";
	private String rank10="-1";
	private String rankName1="QVQ";
	private String rankName2="QVQ";
	private String rankName3="QVQ";
	private String rankName4="QVQ";
	private String rankName5="QVQ";
	private String rankName6="QVQ";
	private String rankName7="QVQ";
	private String rankName8="QVQ";
	private String rankName9="QVQ";
	private String rankName10="QVQ";
	private String rank_own_name="QvQ";
	private String input_own_name="QvQ";
	private String rank_own="-1";
	private String rank_own_position="-1";
	
	private worldObj mObjmenuQVQLogo;
	private GLModel  mGLmenuQVQLogo;
	
	private worldAniObj mBtnToHome;
	
	float gameMile;
	
	int cakeTaken;
	
	int Score;
	
	int doubleY;
	float comboY;
	
	
	@Override
	public void onDrawFrame(GL10 gl) {
		
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
		// With GL_REPLACE, each textured draw takes its colour from the texture alone and ignores
		// the current vertex colour.
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
		
		// Each status must be one of these literals to match by identity. A status string built at
		// run time with the same text would match no branch here, and only the cleared screen
		// would be shown.
		if(gameStatus=="logo0"||gameStatus=="logo1"||gameStatus=="logo2"||gameStatus=="logo3"){
			mGLmenuQVQLogo.draw(gl,mObjmenuQVQLogo.objPositionX,mObjmenuQVQLogo.objPositionY, 0,
    				mObjmenuQVQLogo.objRotation,1.5f,1.5f,mObjmenuQVQLogo.objAlpha);
			if(gameStatus=="logo2"){
				// Loading runs inside onDrawFrame, so it happens on the GL thread with the gl
				// handle. Switching to logo3 straight after means it runs on one frame only.
				loadThings(gl);
				gameStatus="logo3";
			}
		}else  if(gameStatus=="menuToLogo1"||gameStatus=="menuToLogo2"){
			mGLImage[menuBg].draw480w320h(gl,mObjImg[menuBg]);
		}else if (gameStatus=="menu"||gameStatus=="option"||gameStatus=="rankInt1"||gameStatus=="rankInt2"||
				gameStatus=="rank"||gameStatus=="fb"||gameStatus=="ChangeName"||gameStatus=="ChangeNameSummit1"||
				gameStatus=="ChangeNameSummit2"||gameStatus=="ChangeNameSummit3"||gameStatus=="ChangeNameInt1"||
				gameStatus=="ChangeNameInt2"){
			mmenu_main_bgGL[0].draw480w320hWithArea(gl, 240f, 160f, 0);
			mmenu_aliceGL[0].draw480w320h(gl, mObjImg[menuAlice],0);
			mmmenu_main_frontGL[0].draw480w320hWithArea(gl, 300f, 160f, 0);
			mMenu2Set[0].draw480w320h(gl, mObjImg[btnMenuToPlay], 9);
			mMenu2Set[0].draw480w320h(gl, mObjImg[btnMenuToCredit], 10);
			mMenu2Set[0].draw480w320hWithArea(gl, 449f, 105f, 4);
			mwarning_statusGL[0].draw480w320hWithArea(gl, 449f, 55f, 1);

			if(gameStatus=="option"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mMenuBGSet[0].draw480w320hWithArea(gl, 240f, 160f, 3);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				// A stored value of 0 shows sprite 2; any other value shows sprite 1.
				if(readData("SEOn", 0)==0){
					mMenuObj1GL[0].draw480w320hWithArea(gl, 335f, 145f, 2);
				}else{
					mMenuObj1GL[0].draw480w320hWithArea(gl, 335f, 145f, 1);
				}
				if(readData("MusicOn", 0)==0){
					mMenuObj1GL[0].draw480w320hWithArea(gl, 335f, 195f, 2);
				}else{
					mMenuObj1GL[0].draw480w320hWithArea(gl, 335f, 195f, 1);
				}
			}else if(gameStatus=="rankInt1"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mGLAliceSet[0].draw480w320hWithArea(gl, 240f, 160f, 36, 1f,1f, loadingRotation);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				// The spinner turns one step per frame, so its speed follows the frame rate.
				loadingRotation++;
			}else if(gameStatus=="rankInt2"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mwarning_statusGL[0].draw480w320hWithArea(gl, 240f, 160f, 0);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
			}else if(gameStatus=="rank"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mMenuBGSet[0].draw480w320hWithArea(gl, 240f, 160f, 1);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				
				// The left column holds ranks 1 to 5 and the right column holds 6 to 10, with rows
				// 26 px apart. The player's own score and position sit above the right column.
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank1),225f,143f);
				drawmGLRankWhiteTxt(gl,rankName1,95f,143f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank2),225f,169f);
				drawmGLRankWhiteTxt(gl,rankName2,95f,169f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank3),225f,195f);
				drawmGLRankWhiteTxt(gl,rankName3,95f,195f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank4),225f,221f);
				drawmGLRankWhiteTxt(gl,rankName4,95f,221f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank5),225f,247f);
				drawmGLRankWhiteTxt(gl,rankName5,95f,247f);
				
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank6),450f,170f);
				drawmGLRankWhiteTxt(gl,rankName6,320f,170f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank7),450f,196f);
				drawmGLRankWhiteTxt(gl,rankName7,320f,196f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank8),450f,222f);
				drawmGLRankWhiteTxt(gl,rankName8,320f,222f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank9),450f,248f);
				drawmGLRankWhiteTxt(gl,rankName9,320f,248f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank10),450f,274f);
				drawmGLRankWhiteTxt(gl,rankName10,320f,274f);
				drawmGLRankWhiteNo(gl,Integer.valueOf(rank_own),450f,95f);
				drawmGLRankWhiteTxt(gl,rank_own_name,345f,95f);
				drawmGLRankRankNo(gl,Integer.valueOf(rank_own_position),280f,94f);
			}else if(gameStatus=="ChangeNameInt1"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mGLAliceSet[0].draw480w320hWithArea(gl, 240f, 160f, 36, 1f,1f, loadingRotation);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				loadingRotation++;
			}else if(gameStatus=="ChangeNameInt2"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mwarning_statusGL[0].draw480w320hWithArea(gl, 240f, 160f, 0);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
			}else if(gameStatus=="ChangeName"||gameStatus=="ChangeNameSummit1"||
					gameStatus=="ChangeNameSummit2"||gameStatus=="ChangeNameSummit3"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				mMenuBGSet[0].draw480w320hWithArea(gl, 240f, 160f, 2);
				drawmGLRankWhiteTxtForChangeName(gl,input_own_name,288f,169f);
			}
		}else if(gameStatus=="playing"||gameStatus=="dieing1"||gameStatus=="dieing2"||gameStatus=="dieing3"
				||gameStatus=="gameoverInt1"||gameStatus=="gameoverInt2"||gameStatus=="gameoverInt3"||gameStatus=="gameoverInt4"||gameStatus=="gameover"||gameStatus=="playingPause"){
    		
			// Layers are drawn far to near: sky, clouds, then the bg3, bg2 and bg1 layers, then
			// the road and Alice. Later draws cover earlier ones, so reordering changes what
			// overlaps what.
			mGLImage[bg5Sun].draw480w320h(gl, mObjImg[bg5Sun]);
			
			
			mGLImage[bg5Night].draw480w320h(gl, mObjImg[bg5Night]);
			
			
			mGLImage[bg4Cloud1].draw480w320h(gl, mObjImg[bg4Cloud1]);
			
			mGLImage[bg4Cloud2].draw480w320h(gl, mObjImg[bg4Cloud2]);
			
			
			mGLImage[bg3Castle].draw480w320h(gl, mObjImg[bg3Castle]);
			
			mGLImage[bg3Cliff].draw480w320h(gl, mObjImg[bg3Cliff]);
			
			mGLImage[bg3Mountain].draw480w320h(gl, mObjImg[bg3Mountain]);
			
			mGLImage[bg3mountain2].draw480w320h(gl, mObjImg[bg3mountain2]);
			
			mGLImage[bg3Tree2].draw480w320h(gl, mObjImg[bg3Tree2]);
			
			mGLImage[bg3Tree3].draw480w320h(gl, mObjImg[bg3Tree3]);
			
			mGLImage[bg3house].draw480w320h(gl, mObjImg[bg3house]);
								
			mGLImage[bg2Chess1].draw480w320h(gl, mObjImg[bg2Chess1]);
		
				
			mGLImage[bg2Chess2].draw480w320h(gl, mObjImg[bg2Chess2]);
		
			mGLImage[bg2Flower].draw480w320h(gl, mObjImg[bg2Flower]);
		
			mGLImage[bg2Tree1].draw480w320h(gl, mObjImg[bg2Tree1]);
		
			mGLImage[bg2Tree2].draw480w320h(gl, mObjImg[bg2Tree2]);
		
			mGLImage[bg2pot].draw480w320h(gl, mObjImg[bg2pot]);
		
			mGLImage[bg1Flower].draw480w320h(gl, mObjImg[bg1Flower]);
			
			mGLRoad[0].draw480w320h(gl,mObjImg[road],0);
			
			mGLAliceSet[0].draw480w320h(gl,mObjAlice, mObjAlice.currentAniFrameIndx);
			
			for(int i=0;i<mObjc2.length;i++){
				// Objects in any other status are not drawn.
				if(mObjc2[i].objStatus=="moving"||mObjc2[i].objStatus=="dieing"){
	    			mGLc2[0].draw480w320h(gl, mObjc2[i],mObjc2[i].currentAniFrameIndx);
	    		}
			}

			for(int i=0;i<mObjLv1CardStand.length;i++){
				if(mObjLv1CardStand[i].objStatus=="moving"||mObjLv1CardStand[i].objStatus=="dieing"){
					// The frame index picks one of the two models here, so it must be 0 or 1.
					mGLLv1CardStand[mObjLv1CardStand[i].currentAniFrameIndx].draw480w320h(gl,mObjLv1CardStand[i]);
				}
			}

			for(int i=0;i<mObjlv1Cards.length;i++){
				if(mObjlv1Cards[i].objStatus=="moving"||mObjlv1Cards[i].objStatus=="dieing"){
					mGLlv1Cards[0].draw480w320h(gl,mObjlv1Cards[i],mObjlv1Cards[i].currentAniFrameIndx);
				}
			}
			
			for(int i=0;i<mObjRose.length;i++){
				if(mObjRose[i].objStatus=="moving"||mObjRose[i].objStatus=="dieing"){
					// Both rose loops use the same model. The lower roses draw at offset 0 and the
					// upper roses at offset 128, each 128 by 256.
					mGLRose[0].draw480w320h(gl, mObjRose[i],0,0,128,256);
				}
			}
			for(int i=0;i<mObjRoseUpper.length;i++){
				if(mObjRoseUpper[i].objStatus=="moving"||mObjRoseUpper[i].objStatus=="dieing"){
					mGLRose[0].draw480w320h(gl, mObjRoseUpper[i],128,0,128,256);
				}
			}
			
			for(int i=0;i<mObjC4.length;i++){
				// Unlike the other obstacles, C4 is drawn only while "moving", not while "dieing".
				if(mObjC4[i].objStatus=="moving"){
	    			mGLC4[0].draw480w320h(gl, mObjC4[i],mObjC4[i].currentAniFrameIndx);
	    		}
			}
			
			for(int i=0;i<mObjC3.length;i++){
				if(mObjC3[i].objStatus=="moving"||
						mObjC3[i].objStatus=="attack"||
						mObjC3[i].objStatus=="pull"||
						mObjC3[i].objStatus=="dieing"){
	    		mGLC3[0].draw480w320h(gl, mObjC3[i],mObjC3[i].currentAniFrameIndx);
	    		}
			}
			
			// The literal 12 matches the length of mObjCakes. Cakes are drawn whatever their
			// status, and the frame index selects the model, so it must stay below 15.
			for(int i=0;i<12;i++){
				mGLCakes[mObjCakes[i].currentAniFrameIndx].draw480w320h(gl, mObjCakes[i]);
			}
    		
			for(int i=0;i<mObjCakeEffects.length;i++){
				if(mObjCakeEffects[i].objStatus=="moving"){
					mGLCakeEffectsGroup[0].draw480w320h(gl, mObjCakeEffects[i],mObjCakeEffects[i].currentAniFrameIndx);
				}
			}
			
			// combo count rises above Alice, then slows down near the top
			if(combo>0){
				// From 0, comboY climbs 2 per frame and reaches 60 in 30 frames. It then climbs
				// 0.1 per frame for about 20 frames up to 62. At 62 or more nothing is drawn until
				// comboY is set lower elsewhere.
				if (comboY<60){
					comboY=comboY+2;
					drawmGLComboText(gl, combo,mObjAlice.objPositionX-30f, mObjAlice.objPositionY-comboY);
					mGLnoRed[0].draw480w320hWithArea(gl, mObjAlice.objPositionX+40f-30f, mObjAlice.objPositionY-comboY, 0);
				}else if (comboY<62){
					comboY=(float) (comboY+0.1);
					drawmGLComboText(gl, combo,mObjAlice.objPositionX-30f, mObjAlice.objPositionY-comboY);
					mGLnoRed[0].draw480w320hWithArea(gl, mObjAlice.objPositionX+40f-30f, mObjAlice.objPositionY-comboY, 0);
				}
			}
			
			
			// score multiplier (at most 5) floating up
			if(doubleY>45){
				doubleY=doubleY-1;
				// The multiplier is combo/10+1, so combo 0 to 9 gives 1, combo 10 to 19 gives 2,
				// and combo 40 or more is capped at 5. It is drawn only while doubleY is above 45,
				// moving up 1 px per frame.
				if (combo/10+1<5){
					drawmGLComboText(gl, combo/10+1,350f,doubleY);
					mGLnoRed[0].draw480w320hWithArea(gl,365f, doubleY,11);
				}else{ 
					drawmGLComboText(gl, 5,350f,doubleY);
					mGLnoRed[0].draw480w320hWithArea(gl,365f, doubleY,11);
				}
			}

			mMenuObj1GL[0].draw480w320hWithArea(gl, 340f, 40f, 0);
			// Distance is shown as gameMile/20, truncated; for example, gameMile 1000.0 shows 50.
			drawmGLWhiteText(gl, (int)(gameMile /20),  340f, 28f);
			drawmGLWhiteText(gl, cakeTaken, 340f, 48f);
			
			drawRankRoad(gl);

			mMenuObj1GL[0].draw480w320h(gl, mObjSpeedup,8);
		}

		// This chain runs after the one above, so the pause and game-over panels are drawn over
		// the game scene already drawn this frame. The tutorial statuses match nothing above, so
		// they are drawn on the cleared black screen.
		if(gameStatus=="playingPause"){

			mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
			mMenuObj1GL[0].draw480w320hWithArea(gl, 240f, 110f, 6,2f,1f);
			mMenuObj1GL[0].draw480w320hWithArea(gl, 240f, 210f, 5,2f,1f);
		
		}else if(gameStatus=="gameoverInt1"){
			mTutGL[0].draw480w320hWithArea(gl, 240f, 160f, 2);
		}else if(gameStatus=="gameoverInt2"){
			mTutGL[0].draw480w320hWithArea(gl, 240f, 160f, 2);
			drawmGLComboText(gl,(int)(gameMile/20),280f,123f);
		}else if(gameStatus=="gameoverInt3"){
			mTutGL[0].draw480w320hWithArea(gl, 240f, 160f, 2);
			drawmGLComboText(gl,(int) (gameMile/20),280f,123f);
			drawmGLComboText(gl,cakeTaken,280f,173f);
		}else if(gameStatus=="gameoverInt4"){
			mTutGL[0].draw480w320hWithArea(gl, 240f, 160f, 2);
			drawmGLComboText(gl,(int) (gameMile/20),280f,123f);
			drawmGLComboText(gl,cakeTaken,280f,173f);
			drawmGLComboText(gl,Score,280f,223f);
		}else if(gameStatus=="gameover"){
			mTutGL[0].draw480w320hWithArea(gl, 240f, 160f, 2);
			drawmGLComboText(gl,(int) (gameMile/20),280f,123f);
			drawmGLComboText(gl,cakeTaken,280f,173f);
			drawmGLComboText(gl,Score,280f,223f);
			mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
		}else if(gameStatus=="t1Int"){
			
			// The switch to t1 takes effect on the next frame; this frame still draws and moves
			// the tutorial. waitingTime is not changed here.
			if(waitingTime<0){
				gameStatus="t1";
			}
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
			// Position is updated after drawing, so what is drawn is the position from the
			// previous update.
			mTutObj[0].updateMoving();
		}else if(gameStatus=="t1"){
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
				
		}else if(gameStatus=="t2Int"){
			
			if(waitingTime<0){
				gameStatus="t2";
			}
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
			mTutGL[0].draw480w320h(gl, mTutObj[1],1);
			mTutObj[1].updateMoving();
		}else if(gameStatus=="t2"){
			mTutGL[0].draw480w320h(gl, mTutObj[1],1);
		}
		// debugMode starts true, so the hit test is drawn every frame, on top of everything else.
		if(debugMode){
			drawHitTest(gl);
		}
		
		if(gameStatus=="inGame"){
		}
	

	}


}
