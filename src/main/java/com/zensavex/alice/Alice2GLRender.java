/*
 * Builds every sprite, pool and CSV spawn table in the constructor. onSurfaceCreated sets a
 * 320-unit-high orthographic view and loads only the logo texture; the other textures load from
 * onDrawFrame once updateWorld's logo fade reaches 'logo2', so nothing else is drawable before
 * that step. Each updateWorld call steps the state machine, and during play playingLoop picks a
 * random CSV group for the current level, queues its rows in worldObjs through addToWorld, and
 * updateWorldObjInLand turns each row into a sprite once it scrolls within reach. touchEvent maps
 * pointer pixels to game units and passes them to touchDown, touchMove and touchUp, which jump,
 * attack, reveal hidden cakes or press buttons. Records and sound switches persist in
 * SharedPreferences, and leaderboard requests run on short-lived threads that report back by
 * changing gameStatus.
 */
package com.zensavex.alice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the game, which also keeps the game state. onDrawFrame picks what to draw from the
 * current game status and issues the OpenGL draw calls for the logo, the menus, the game scene, the
 * rank and name screens and the tutorials. Glyphs and hit boxes are laid out in a fixed 480x320
 * game space, and touches are mapped into that space.
 * GLSurfaceView calls the Renderer callbacks on its own rendering thread rather than the UI
 * thread, so any field here that is also touched from the UI thread is shared between two threads.
 * Pooled world objects scroll leftward, and queued spawn entries turn into visible cakes, cards
 * and roses. Every pool slot must be created before the first update, because the loops read each
 * slot's status without a null check.
 * The touch and key handlers drive a string state machine held in gameStatus. States are compared
 * with ==, so gameStatus must only ever hold string literals for any branch to match.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer {
    /**
     * Seven constants numbered 0 to 6, the same count as the slots in STREAM_ID.
     */
    private static final int SOUND_DIE=0;
    private static final int SOUND_SCORE=1;
    private static final int SOUND_GAMEOVER=2;
    private static final int SOUND_PHOTON=3;
    private static final int SOUND_HIT=4;
    private static final int SOUND_JUMP=5;
    private static final int SOUND_ATTACK=6;

    boolean isCapture=false;

    /**
     * Multiplier on every per-update scroll rate. initGame resets it to 0.8, and playingLoop
     * raises it by 0.01 per update toward a cap that depends on the score tier: 0.90, 1.0, 1.1 or
     * 1.2.
     */
    float gameSpeed=0.8f;

    /**
     * Angle given to the spinning loading sprite on the rankInt1 and ChangeNameInt1 screens;
     * onDrawFrame adds 1 on each frame that draws those screens and never resets it.
     */
    int loadingRotation=0;

    /**
     * Filled only by setSize. It is kept apart from screenWidth and screenHeight, which come from
     * the constructor and drive the projection and touch mapping.
     */
    private int height,width;
    /**
     * Pixel size given to the constructor. onSurfaceCreated derives the visible world width from
     * their ratio, and touchEvent uses them to map touches, so they must describe the real
     * surface.
     */
    public  int screenWidth, screenHeight;

    /**
     * Queue of 50 pending spawn entries filled by addToWorld from CSV rows. Each entry holds a
     * type string and an X that scrolls left until it is under 580, when the matching sprite is
     * spawned and the entry is freed. While all 50 are busy, addToWorld drops new rows.
     */
    worldObjInLand[] worldObjs=new worldObjInLand[50] ;

    private float startX=0,startY=0,endX=0,endY=0;

    public float senserX=0,senserY=0;

    public String startTime="0",endTime="0";

    private String MenuStarStatus;

    /**
     * Recomputed on each play update as gameMile/20 plus cakeTaken, truncated to int; for example
     * 400 mile units and 5 cakes give 20 + 5 = 25.
     */
    int Score;
    /**
     * Counts down once per play update; when it reaches 0, selectCallEme's sibling selectCallBgObj
     * may start one background layer and then resets it to 30.
     */
    int bgObjOutputWaitingTime;
    /**
     * Vertical camera shift derived from charY: 0 when charY is 150 or more, otherwise (150 -
     * charY) / 3, so a jump to charY 90 gives 20. It is added to the Y of layers, cakes and
     * enemies so the scene pans with Alice.
     */
    int bgOffsetY;
    /**
     * Cakes eaten this run, plus a bonus of combo/10 on each pickup once combo reaches 10; it
     * feeds Score.
     */
    int cakeTaken;
    /**
     * Rise of the combo number above Alice. Each pickup resets it to 40; onDrawFrame lifts it by 2
     * per frame up to 60 and then by 0.1 up to 62, after which the number is no longer drawn.
     */
    float comboY;
    int currentPlayingStepUsed;
    float displayMile;
    /**
     * Screen Y of the floating multiplier. A pickup sets it to 70, and onDrawFrame moves it up by
     * 1 per frame, drawing it only while it is above 45.
     */
    int doubleY;
    // waiting time before next
    // group
    int emeOutputWaitingTime; // 敌人出现的间隔
    /**
     * X where the current touch went down, in 480x320 game units; set by touchDown.
     */
    float firstTouchX;
    // Y position where the current touch started
    float firstTouchY;
    /**
     * Difficulty tier from 1 to 5. initGame sets 1 and playingLoop raises it with the score. It
     * picks the spawn table set (E for level 1, D, C, B, and A for level 5 or any other value) and
     * which marker drawRankRoad draws.
     */
    int gameLV;
    /**
     * Distance run. It grows by gameSpeed on each play update and is shown divided by 20.
     */
    float gameMile;

    /**
     * Fifty spawn tables, ten per tier, each a list of String[] rows from loadCSV with the header
     * line dropped. callGameGroup reads column 0 as the spawn type, column 1 as X and column 2 as
     * Y, and also uses the last row's column 2 as the wait before the next group.
     */
    ArrayList groupSetA1;
    ArrayList groupSetA10;
    ArrayList groupSetA2;
    ArrayList groupSetA3;
    ArrayList groupSetA4;
    ArrayList groupSetA5;
    ArrayList groupSetA6;
    ArrayList groupSetA7;
    ArrayList groupSetA8;
    ArrayList groupSetA9;
    ArrayList groupSetB1;
    ArrayList groupSetB10;
    ArrayList groupSetB2;
    ArrayList groupSetB3;
    ArrayList groupSetB4;
    ArrayList groupSetB5;
    ArrayList groupSetB6;
    ArrayList groupSetB7;
    ArrayList groupSetB8;
    ArrayList groupSetB9;
    ArrayList groupSetC1;
    ArrayList groupSetC10;
    ArrayList groupSetC2;
    ArrayList groupSetC3;
    ArrayList groupSetC4;
    ArrayList groupSetC5;
    ArrayList groupSetC6;
    ArrayList groupSetC7;
    ArrayList groupSetC8;
    ArrayList groupSetC9;
    ArrayList groupSetD1;
    ArrayList groupSetD10;
    ArrayList groupSetD2;
    ArrayList groupSetD3;
    ArrayList groupSetD4;
    ArrayList groupSetD5;
    ArrayList groupSetD6;
    ArrayList groupSetD7;
    ArrayList groupSetD8;
    ArrayList groupSetD9;
    ArrayList groupSetE1;
    ArrayList groupSetE10;
    ArrayList groupSetE2;
    ArrayList groupSetE3;
    ArrayList groupSetE4;
    ArrayList groupSetE5;
    ArrayList groupSetE6;
    ArrayList groupSetE7;
    ArrayList groupSetE8;
    ArrayList groupSetE9;

    /**
     * Jumps since the last landing. touchMove raises it on each upward swipe, giving velocity -20
     * on the first and -15 on the second; touchUp sets 3 to end a double jump, and landing in
     * playingLoop resets it to 0.
     */
    int jumpCount;
    int jumpDownSpeed;
    /**
     * Last touch position after touchEvent maps it into game units.
     */
    float lastTouchX;
    float lastTouchY;
    String rollingDirection;
    int rollingNum;
    int tempOffsetXorY;

    /**
     * Pooled cakes, cards, roses and C2 and C4 sprites stop moving and are freed once their X is
     * no longer above this value. A cake freed this way also resets combo to 0.
     */
    int leftBorder=-120;
    /**
     * Ground level. Smaller values are higher on screen, so anything below 220 is in the air.
     * initGame resets this to 220 as well, so keep the two in step.
     */
    float charY=220.0f;
    int SyosyuRotation=0;
    /**
     * Pixel width that the 480-unit game area covers at the current height, set in
     * onSurfaceCreated as 480 * screenHeight / 320. On a 1280x720 screen it is 1080, and
     * touchEvent treats the remaining 200 pixels as two 100-pixel side margins.
     */
    public float showingWidth=0.0f;
    /**
     * Equals screenHeight once onSurfaceCreated has run.
     */
    public float showingHeight=0.0f;

    /**
     * Score targets per rank, descending from A to D (1600 > 800 > 300 > 80).
     * Score thresholds for the speed tiers, checked lowest first.
     */
    int rankATarget=1600;
    int rankBTarget=800;
    int rankCTarget=300;
    int rankDTarget=80;

    public int stepLeft=0;
    /**
     * Rises by one per cake eaten and drops to 0 when any cake leaves the screen uneaten. The
     * multiplier shown is combo/10 + 1, capped at 5 from combo 40 up.
     */
    public int combo=0; // 连击数
    public int sco=0;
    public int totalSco=0;
    /**
     * Largest combo of the run; initGame clears it, and each pickup raises it if combo has passed
     * it.
     */
    public int highCombo=0;
    public int perfectCount=0;
    /**
     * updateFrameLeft decrements it once per call while frameLeftMS is positive.
     */
    public int frameLeft=0;
    /**
     * Milliseconds left. Each updateFrameLeft call subtracts the wall-clock time elapsed since
     * frameLeftLastMS.
     */
    public long frameLeftMS=0L;
    /**
     * Set to the current time when play resumes from pause through keyPress, so the paused
     * interval is not subtracted from frameLeftMS.
     */
    public long frameLeftLastMS=0L;
    /**
     * When true, onDrawFrame ends by drawing every hit box recorded in mObjHitTest over the
     * finished frame.
     */
    boolean debugMode=true;
    /**
     * Alice's vertical velocity in units per update, added to charY, where negative values move
     * her up. Jumps set -20 or -15, each airborne update adds 1.8, and the death fall reuses it
     * for its own arc.
     */
    float charGravity=0.0f;
    /**
     * touchDown clears it and touchMove sets it once a swipe triggers a jump. One gesture
     * therefore gives at most one jump, and the release of a jump swipe is not also read as a tap
     * in touchUp.
     */
    boolean touchActionTaken=false;
    int perfect_step=0;
    /**
     * Pulsing scale given to every moving cake. playingLoop steps it by 0.03 and reverses at the
     * bounds, so it swings between roughly 0.8 and 1.0. Because hitTest multiplies by objScale,
     * the pulse also grows and shrinks each cake's hit box.
     */
    float cakesScale=1.0f;
    boolean cakesTuningBigger=true;
    /**
     * Cakes, the road and most ground obstacles scroll at this rate times gameSpeed.
     * Per-frame scroll step is cakeSpeed * gameSpeed, so 8 * 0.8 = 6.4 units per update.
     */
    int cakeSpeed=8; // 蛋糕移动速度
    /**
     * Scroll rate for running cards and the cakes riding them ('movingWithCard'): 12 * 0.8 = 9.6
     * units per update, against 6.4 for the ground, so they close in faster than the road.
     */
    int ems1Speed=12;
    int bgLayer1Speed=12;
    int bgLayer2Speed=12;
    /**
     * Units per update that a moving flying card steps toward Alice on each axis. Unlike the
     * ground rates, it is not multiplied by gameSpeed.
     */
    int flyingCardSpeed=2;
    /**
     * Values fall from bg1 (6.0) to bg5 (0.5), so each higher-numbered layer moves slower than the
     * one before it.
     * Parallax rates per layer, nearest first. Each is multiplied by gameSpeed every frame.
     */
    float bg1Speed=6.0f;
    float bg2Speed=5.0f;
    float bg3Speed=2.0f;
    float bg4Speed=1.0f;
    float bg5Speed=0.5f;
    int jumpSpeed=10;
    ArrayList<Integer> rollingObjArray=new ArrayList<>();
    int leftColX=35;
    int topRowY=90;
    int rowSpace=50;
    int colSpace=50;
    /**
     * touchEvent rebuilds it on every event with one line per pointer: its index, pointer id and
     * raw pixel position.
     */
    public String debugTxt="";
    boolean showScoreLoop=false;
    boolean summitScoreLoop=false;
    boolean isDragging=false;
    int score=0;
    boolean isDebugMode=true;
    /**
     * Status sheet with two areas after halving. onDrawFrame draws area 0 on the rankInt2 and
     * ChangeNameInt2 screens and area 1 at the menu's top right.
     */
    private GLModel[] mwarning_statusGL=new GLModel[1];
    long lastFrameTime=0L;

    int frameCounter=0;
    int FPSCounter=0;
    int FPS=0;
    int pendingUpdateMS=0;
    float foodSpeed=1;

    // current screen / state of the game, compared by identity against string literals
    public String gameStatus="logo0";

    /**
     * Countdown shared by several states: the logo and menu transitions, the death pause, the game
     * over steps, the tutorial slide-ins and the menu's Alice drift all reuse it. Each state that
     * depends on it sets it when the state starts, except 'menu', which continues from whatever
     * value is left.
     */
    public int waitingTime=0;

    int totalOnStageEm=0;

    /**
     * Cake Y for cakes riding with a card: 196, which is 34 units above lowerCakeY's 230.
     */
    int lowerCakeYWithCard=196;
    /**
     * Ground cakes use this plus bgOffsetY. Every spawn also starts from it, and air cakes are
     * moved to rows 20, 70, 120 or 170 on their first update.
     */
    int lowerCakeY=230; // 蛋糕纵座标
    int MiddleCakeY=230;
    int HigherCakeY=230;

    int totalOnStageEmAvaible=1;

    int MaxTotalOnStageEm=0;
    int worldOffsetY=0;
    public float charGravy=30.0f;
    public float ikaGravy=30.0f;
    int foodWaitingCounter=0;
    private boolean settingSE=true;
    private boolean settingMusic=true;
    private int ownRecEXP=0;
    private int finalSco=0;
    private int passEXP=0;
    private int finalLV=0;
    private int passLV=0;
    private int nextEXP=0;
    private int activeModel=1;
    private boolean editMode=false;
    float worldGsensorX=0.0f;
    float worldGsensorY=0.0f;
    int gameOverRanNo=1111;
    int ateFood=0;
    int ateFoodTotal=0;
    int ikaLife=0;
    int ikaCombo=0;
    int ikaLV=0;
    /**
     * Sky cycle state. In 'day' and 'night' the sun or moon scrolls left; 'dayToNight' and
     * 'nightToDay' play a timed swap until the sun's moving counter reaches 0. It is compared with
     * ==, so only literals may be stored.
     */
    String dayNightStatus="day";

    // slots in mGLImage / mObjImg
    private int menuBg=0;
    private int menuAlice=1;
    private int menuFount=2;
    private int gameoverBg=3;
    private int btnGameoverToHome=4;
    // **********
    // Background
    // **********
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
    private int inGameMNC=21;
    private int road=22;
    private int btnMenuToPlay=23;
    private int btnMenuToOption=24;
    private int btnMenuToCredit=25;
    private int bg3house=26;
    private int bg2pot=27;
    /**
     * Sizes mGLImage and mObjImg. It is one more than the highest slot (27), so adding a slot
     * means raising it too.
     */
    private int totalImageCount=28;

    ///MODEL
    /**
     * Fifteen models, one per frame index 0 to 14 across the cake (0), hiddenCake (1) and
     * effectCake (2-14) animations.
     * Only slots 0 and 1 get a texture in loadThings.
     */
    private GLModel[] mGLCakes=new GLModel[15];
    /**
     * Pool of 12 cakes. objStatus picks the row (ground, Air1 to Air4, or on a card) and whether
     * the cake is hidden, and the call methods reuse any slot whose status is 'free'.
     */
    private worldAniObj[] mObjCakes=new worldAniObj[12]; // 蛋糕
    private GLModel[] mGLCakeEffectsGroup=new GLModel[1];
    /**
     * Six pickup bursts that follow Alice. A pickup takes the first free one, and a burst frees
     * itself when its animation frame reaches 11; while all six are busy, a pickup shows no burst.
     */
    private worldAniObj[] mObjCakeEffects=new worldAniObj[6];
    private GLModel[] mGLImage=new GLModel[totalImageCount];
    private worldAniObj[] mObjImg=new worldAniObj[totalImageCount]; // 其他物件
    /**
     * Thirty-seven models, one for each frame value 0 to 36 in mObjAlice's animations; onDrawFrame
     * draws Alice from mGLAliceSet.
     */
    private GLModel[] mGLAlice=new GLModel[37];
    private GLModel[] mGLAliceSet=new GLModel[1];
    private GLModel[] mGLRoad=new GLModel[1];
    /**
     * Two models picked by the stand's frame value: 0 while idle and 1 once defeated. Each gets
     * its own texture in loadThings.
     */
    private GLModel[] mGLLv1CardStand=new GLModel[2];
    /**
     * The card, rose and c2 to C4 pools share one length: a pool loop runs to one array's length
     * and indexes the others with the same index, so they are resized together.
     */
    private worldAniObj[] mObjLv1CardStand=new worldAniObj[4];
    private GLModel[] mGLlv1Cards=new GLModel[1];
    private worldAniObj[] mObjlv1Cards=new worldAniObj[4]; // lv1卡片动画
    private GLModel[] mGLc2=new GLModel[1];
    private worldAniObj[] mObjc2=new worldAniObj[4];
    private GLModel[] mGLRose=new GLModel[1];
    private worldAniObj[] mObjRose=new worldAniObj[4];
    /**
     * Upper roses hang from the top of the play area at Y -20 plus bgOffsetY and share the rose
     * texture with ground roses.
     */
    private worldAniObj[] mObjRoseUpper=new worldAniObj[4];
    private GLModel[] mGLC4=new GLModel[1];
    private worldAniObj[] mObjC4=new worldAniObj[4];
    private GLModel[] mGLC3=new GLModel[1];
    /**
     * Flying cards. Their statuses 'moving', 'attack', 'pull' and 'dieing' each get their own
     * branch in playingLoop and touchUp.
     */
    private worldAniObjFlyingCardd[] mObjC3=new worldAniObjFlyingCardd[4]; // 黑桃男
    private GLModel[] mMenuObj1GL=new GLModel[1];
    private GLModel[] mGLnoRed=new GLModel[1];
    private GLModel[] mGLnoWhite=new GLModel[1];
    private GLModel[] mGLnoRank=new GLModel[1];
    private GLModel[] mGLRoadSet=new GLModel[1];
    /**
     * Two full-screen tutorial panels. Each is moved to X 720 and slid to the centre before it is
     * shown.
     */
    private worldAniObj[] mTutObj=new worldAniObj[2];
    private GLModel[] mTutGL=new GLModel[1];
    private GLModel[] mMenuBGSet=new GLModel[1];
    private GLModel[] mMenu2Set=new GLModel[1];
    private GLModel[] mmenu_main_bgGL=new GLModel[1];
    private GLModel[] mmmenu_main_frontGL=new GLModel[1];
    private GLModel[] mmenu_aliceGL=new GLModel[1];

    /**
     * Each of the ten leaderboard rows starts with the value "-1" and the name "XYZ". The player's
     * own entry starts with "XyZ" and position "-1".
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
    private String rankName1="XYZ";
    private String rankName2="XYZ";
    private String rankName3="XYZ";
    private String rankName4="XYZ";
    private String rankName5="XYZ";
    private String rankName6="XYZ";
    private String rankName7="XYZ";
    private String rankName8="XYZ";
    private String rankName9="XYZ";
    private String rankName10="XYZ";
    private String rank_own_name="XyZ";
    /**
     * Three-letter name edited on the ChangeName screen. It is filled from the server answer,
     * changed one letter at a time by NameChangeChar, and sent back when the player taps home; it
     * must hold at least three characters because NameChangeChar reads indices 0 to 2.
     */
    private String input_own_name="XyZ";
    private String rank_own="-1";
    private String rank_own_position="-1";

    /**
     * Ten digit models where the index is the digit, used by drawmGLText, drawmGLTextFromLeft and
     * drawmGLTimerText.
     */
    private GLModel[] mGLText1=new GLModel[10];
    /**
     * Ten larger digit models where the index is the digit, used by drawmGLResultText and
     * drawmGLComboext.
     */
    private GLModel[] mGLResultText=new GLModel[10];
    /**
     * Fifty debug boxes. clearHitTest frees them all at the start of every updateWorld, each
     * hitTest call records two, and drawHitTest draws the ones not free. Once 25 tests have run in
     * one update, later tests find no free slot and record nothing.
     */
    private worldAniObj[] mObjHitTest=new worldAniObj[50];
    private int[] STREAM_ID=new int[7];

    private Context mContext;
    /**
     * Device id read from Settings.Secure. Every leaderboard request sends it URL-encoded as the
     * id parameter.
     */
    final String android_id;
    /**
     * Default SharedPreferences, holding the records, EXP, the sound switches and the leaderboard
     * server address.
     */
    SharedPreferences prefs;
    /**
     * Best score, with a preference default of 1. It is raised and saved at game over and drawn as
     * a marker on the rank road.
     */
    int ownRecordForRoad;
    int worldRecordForRoad;
    /**
     * Speed-up banner. It rests off to the left, is moved to X 800 each time the speed rises, and
     * then slides left until it passes -300.
     */
    private worldAniObj mObjSpeedup;
    /**
     * Position and hit box of the home button shared by the option, rank, name and game over
     * screens.
     */
    private worldAniObj mBtnToHome;
    /**
     * Menu button that opens the name change screen.
     */
    private worldAniObj mBtnToFB;
    /**
     * Menu button that fetches the leaderboard.
     */
    private worldAniObj mBtnToRank;
    private GLModel mGLHitTest;
    // alice control
    private worldAniObjAlice mObjAlice;
    /**
     * The only texture loaded in onSurfaceCreated, so the logo can show before loadThings has run.
     */
    private GLModel mGLmenuQVQLogo;
    /**
     * Holds the logo's position, rotation and alpha; updateWorld fades the alpha in and out by 0.1
     * per tick.
     */
    private worldObj mObjmenuQVQLogo;

	/**
	 * Builds all state that needs no GL context: it reads the device id and saved records, creates
	 * every pool object and model with its animations and area table, and loads the spawn tables.
	 * Textures come later on the GL thread, so no model built here can be drawn yet.
	 */
	public Alice2GLRender(Context newContext, int inputWidth, int inputHeight) {
		getCharFromString("SDFKJHFLSJDF", 2);

		mContext = newContext;
		// Read once here; every later server request reuses this value.
		android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		screenWidth = inputWidth;
		screenHeight = inputHeight;

		// Preferences must exist before readData, which the next lines call.
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

		ownRecordForRoad = readData("ownRecordForRoad", 1);
		worldRecordForRoad = readData("worldRecordForRoad", 1000);

		ownRecEXP = readData("EXP", 0);

		// Digit models where the index equals the digit: 15x16 here and 32x32 for the result
		// digits below.
		for (int i = 0; i < mGLText1.length; i++) {
			mGLText1[i] = new GLModel(15, 16);
		}
		for (int i = 0; i < mGLResultText.length; i++) {
			mGLResultText[i] = new GLModel(32, 32);
		}

		// Every queue slot must exist before addToWorld or updateWorldObjInLand reads its status.
		for (int i = 0; i < worldObjs.length; i++) {
			worldObjs[i] = new worldObjInLand();
		}

		// Centred in the 480x320 space at (240, 160).
		mObjImg[menuBg] = new worldAniObj(480 * 0.5f, 320 * 0.5f, 512, 512);
		mGLImage[menuBg] = new GLModel(mObjImg[menuBg]);

		// Starts at X -200, which is still above playingLoop's -300 cut-off, so the first three
		// play updates slide it to -320, where it then rests.
		mObjSpeedup = new worldAniObj(-200, 290, 480, 41);
		// Each cake gets three animations: 'cake' and 'hiddenCake' are single frames with values 0
		// and 1, and 'effectCake' runs 13 frames with values 2 to 14. onDrawFrame uses the frame
		// value to index mGLCakes, so every value here must stay below its 15 slots.
		for (int k = 0; k < mObjCakes.length; k++) {
			mObjCakes[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjCakes[k].addAni("cake", new int[] { 3 }, new int[] { 0 });
			mObjCakes[k].addAni("hiddenCake", new int[] { 3 }, new int[] { 1 });
			mObjCakes[k].addAni("effectCake", new int[] { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
					new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		}

		// One loop over mObjc2's length fills three pools by the same index, so mObjLv1CardStand
		// and mObjlv1Cards must be at least as long.
		for (int k = 0; k < mObjc2.length; k++) {
			mObjc2[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjc2[k].initAni();
			mObjc2[k].addAni("idle", new int[] { 3 }, new int[] { 0 });

			mObjLv1CardStand[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjLv1CardStand[k].initAni();
			mObjLv1CardStand[k].addAni("idle", new int[] { 3 }, new int[] { 0 });
			mObjLv1CardStand[k].addAni("dead", new int[] { 3 }, new int[] { 1 });

			mObjlv1Cards[k] = new worldAniObj(100, 100, 150, 200);
			mObjlv1Cards[k].initAni();
			mObjlv1Cards[k].addAni("running", new int[] { 3, 3, 3, 3, 3, 3, 3 },
					new int[] { 1, 2, 3, 4, 5, 6, 7 });
			mObjlv1Cards[k].addAni("dead", new int[] { 3 }, new int[] { 0 });
		}

		// Both stand models take their size from mObjCakes[0], which has the same 256x256 size as
		// the stands.
		for (int k = 0; k < mGLLv1CardStand.length; k++) {
			mGLLv1CardStand[k] = new GLModel(mObjCakes[0]);
		}

		// Rose, upper rose, C4 and C3 objects are built in one loop over mObjRose's length, so
		// those arrays must be at least that long.
		for (int k = 0; k < mObjRose.length; k++) {
			mObjRose[k] = new worldAniObj(100, 220, 128, 256);
			mObjRose[k].initAni();
			mObjRose[k].addAni("idle", new int[] { 3 }, new int[] { 0 });

			mObjRoseUpper[k] = new worldAniObj(100, -20, 128, 256);
			mObjRoseUpper[k].initAni();
			mObjRoseUpper[k].addAni("idle", new int[] { 3 }, new int[] { 0 });

			mObjC4[k] = new worldAniObj(100, 50, 150, 200);
			mObjC4[k].initAni();
			mObjC4[k].addAni("idle", new int[] { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 },
					new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 });

			mObjC3[k] = new worldAniObjFlyingCardd(100, 100, 150, 200);
			mObjC3[k].initAni();
			mObjC3[k].addAni("idle", new int[] { 3, 3, 3, 3, 3, 3, 3, 3, 3 },
					new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 });
			mObjC3[k].addAni("dead", new int[] { 3, 3, 3, 3, 3, 3, 3, 3, 3 },
					new int[] { 15, 16, 17, 18, 19, 20, 21, 22, 23 });
			mObjC3[k].addAni("attack", new int[] { 3, 3, 3 }, new int[] { 12, 13, 14 });
			mObjC3[k].addAni("pulling", new int[] { 3, 3, 3 }, new int[] { 9, 10, 11 });
		}
		// Both panels start at X 480; touchDown and touchUp move them to 720 again before each
		// slide-in.
		mTutObj[0] = new worldAniObj(480, 160, 480, 320);
		mTutObj[1] = new worldAniObj(480, 160, 480, 320);

		mBtnToHome = new worldAniObj(340, 30, 80, 38);
		mBtnToFB = new worldAniObj(449, 55, 88, 88);
		mBtnToRank = new worldAniObj(449, 105, 88, 88);

		mGLRose[0] = new GLModel(256, 256);

		// Every sheet from here on gets an imgArea table, and then each entry is halved with
		// integer division, so an odd entry such as 7 becomes 3.
		mGLC4[0] = new GLModel(512, 512);
		mGLC4[0].imgArea = new int[] { 0, 0, 144, 364, 144, 0, 122, 364, 266,
				0, 148, 368, 414, 0, 184, 376, 598, 0, 158, 372, 756, 0, 144,
				370, 0, 376, 134, 368, 134, 376, 124, 366, 258, 376, 132, 364,
				390, 376, 144, 364 };
		for (int k = 0; k < mGLC4[0].imgArea.length; k++) {
			mGLC4[0].imgArea[k] = mGLC4[0].imgArea[k] / 2;
		}

		mGLC3[0] = new GLModel(1024, 512);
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

		// onDrawFrame draws area 0 behind the distance and cake counters, area 1 or 2 according to
		// each sound switch, areas 5 and 6 on the pause screen, area 7 at the home button and area
		// 8 on the speed-up banner.
		mMenuObj1GL[0] = new GLModel(512, 256);
		mMenuObj1GL[0].imgArea = new int[] { 1, 0, 209, 58, 210, 0, 280, 68, 1,
				82, 280, 68, 281, 82, 270, 57, 1, 164, 106, 58, 107, 164, 157,
				50, 1, 246, 157, 50, 158, 246, 162, 71, 1, 328, 960, 82 };
		for (int k = 0; k < mMenuObj1GL[0].imgArea.length; k++) {
			mMenuObj1GL[0].imgArea[k] = mMenuObj1GL[0].imgArea[k] / 2;
		}

		// Red digits. drawmGLComboText takes digit d from area d+1, and onDrawFrame draws area 0
		// beside the combo and area 11 beside the multiplier.
		mGLnoRed[0] = new GLModel(256, 32);
		mGLnoRed[0].imgArea = new int[] { 1, 0, 100, 35, 101, 0, 33, 41, 134,
				0, 27, 43, 161, 0, 29, 41, 190, 0, 27, 42, 217, 0, 32, 42, 249,
				0, 31, 45, 280, 0, 31, 42, 311, 0, 27, 40, 338, 0, 28, 42, 366,
				0, 30, 41, 396, 0, 31, 35 };
		for (int k = 0; k < mGLnoRed[0].imgArea.length; k++) {
			mGLnoRed[0].imgArea[k] = mGLnoRed[0].imgArea[k] / 2;
		}

		// White digits, with area d for digit d, used by drawmGLWhiteText for the distance and
		// cake counters.
		mGLnoWhite[0] = new GLModel(128, 16);
		mGLnoWhite[0].imgArea = new int[] { 0, 0, 23, 26, 23, 0, 14, 26, 37, 0,
				20, 26, 57, 0, 22, 26, 79, 0, 23, 26, 102, 0, 22, 28, 124, 0,
				22, 26, 146, 0, 21, 26, 167, 0, 23, 28, 190, 0, 23, 29 };
		for (int k = 0; k < mGLnoWhite[0].imgArea.length; k++) {
			mGLnoWhite[0].imgArea[k] = mGLnoWhite[0].imgArea[k] / 2;
		}

		// Leaderboard glyphs. Digit d is area d, letters A to Z are areas 10 to 35, and
		// drawmGLRankRankNo takes position digit d from area d+36.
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

		// Pieces drawn by drawRankRoad: areas 0 and 6 at the top of the road, 1 to 5 as level
		// pieces and markers, and 8 as the record marker.
		mGLRoadSet[0] = new GLModel(512, 64);
		mGLRoadSet[0].imgArea = new int[] { 0, 0, 60, 67, 60, 0, 45, 48, 105,
				0, 45, 51, 150, 0, 45, 47, 195, 0, 45, 48, 240, 0, 45, 48, 285,
				0, 292, 65, 577, 0, 45, 48, 622, 0, 49, 43, 671, 0, 66, 46 };
		for (int k = 0; k < mGLRoadSet[0].imgArea.length; k++) {
			mGLRoadSet[0].imgArea[k] = mGLRoadSet[0].imgArea[k] / 2;
		}

		// onDrawFrame draws areas 0 and 1 as the two tutorial panels and area 2 as the game over
		// board.
		mTutGL[0] = new GLModel(512, 1024);
		mTutGL[0].imgArea = new int[] { 0, 0, 960, 640, 0, 640, 960, 640, 0,
				1280, 960, 640 };
		for (int k = 0; k < mTutGL[0].imgArea.length; k++) {
			mTutGL[0].imgArea[k] = mTutGL[0].imgArea[k] / 2;
		}

		// onDrawFrame draws area 1 on the rank screen, 2 on the name screens and 3 on the option
		// screen.
		mMenuBGSet[0] = new GLModel(1024, 512);
		mMenuBGSet[0].imgArea = new int[] { 1, 0, 892, 414, 893, 0, 940, 529,
				1, 529, 732, 399, 733, 529, 732, 404 };
		for (int k = 0; k < mMenuBGSet[0].imgArea.length; k++) {
			mMenuBGSet[0].imgArea[k] = mMenuBGSet[0].imgArea[k] / 2;
		}

		// onDrawFrame draws area 4 at the rank button, 5 behind every dialog, and 9 and 10 on the
		// play and tutorial buttons.
		mMenu2Set[0] = new GLModel(1024, 64);
		mMenu2Set[0].imgArea = new int[] { 1, 0, 137, 68, 138, 0, 114, 114,
				252, 0, 88, 88, 340, 0, 137, 52, 477, 0, 89, 89, 566, 0, 48,
				32, 614, 0, 48, 32, 662, 0, 669, 97, 1331, 0, 166, 67, 1497, 0,
				195, 86, 1692, 0, 187, 62 };
		for (int k = 0; k < mMenu2Set[0].imgArea.length; k++) {
			mMenu2Set[0].imgArea[k] = mMenu2Set[0].imgArea[k] / 2;
		}

		mmenu_main_bgGL[0] = new GLModel(1024, 512);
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
		mGLCakeEffectsGroup[0].imgArea = new int[] { 0, 0, 280, 98, 280, 0,
				176, 108, 456, 0, 36, 98, 492, 0, 64, 126, 0, 238, 234, 236,
				234, 238, 194, 198, 428, 238, 162, 168, 590, 238, 138, 144, 0,
				476, 124, 134, 124, 476, 170, 156, 294, 476, 214, 172, 508, 476,
				250, 206, 0, 714, 284, 238 };
		for (int k = 0; k < mGLCakeEffectsGroup[0].imgArea.length; k++) {
			mGLCakeEffectsGroup[0].imgArea[k] = mGLCakeEffectsGroup[0].imgArea[k] / 2;
		}

		// All 15 cake models share mObjCakes[0]'s size; only the texture bound later tells them
		// apart.
		for (int k = 0; k < mGLCakes.length; k++) {
			mGLCakes[k] = new GLModel(mObjCakes[0]);
		}

		// Burst frames use values 0 to 12, and playingLoop frees the burst when its frame reaches
		// 11.
		for (int k = 0; k < mObjCakeEffects.length; k++) {
			mObjCakeEffects[k] = new worldAniObj(600, lowerCakeY, 256, 256);
			mObjCakeEffects[k].addAni("effectCake", new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
					new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 });
		}

		// Every debug box starts free and off screen at (-100, -100).
		for (int k = 0; k < mObjHitTest.length; k++) {
			mObjHitTest[k] = new worldAniObj(-100, -100, 4, 4);
			mObjHitTest[k].objStatus = "free";
		}
		mGLHitTest = new GLModel(mObjHitTest[0]);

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

		// Background layers all start at X 1200 and move only after selectCallBgObj marks them
		// 'moving'. The Y given here becomes the original Y that bgOffsetY is added to.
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

		// touchUp starts an attack with changeAni(3), and the collision code treats currentAniType
		// 3 with frames 2 to 5 as the window in which cards can be hit. The death states use
		// changeAni(7).
		mObjAlice = new worldAniObjAlice(130, 160, 256, 256);
		mObjAlice.initAni();
		mObjAlice.addAni("running", new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 },
				new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 });
		mObjAlice.addAni("jump", new int[] { 1, 1, 1, 1 }, new int[] { 15, 16, 17, 18 });
		mObjAlice.addAni("jumping", new int[] { 1 }, new int[] { 19 });
		mObjAlice.addAni("attacking", new int[] { 1, 1, 1, 1, 1, 1, 1, 1, 1 },
				new int[] { 20, 21, 22, 23, 24, 25, 26, 27, 28 });
		mObjAlice.addAni("jumping2", new int[] { 1 }, new int[] { 19 });
		mObjAlice.addAni("jumping3", new int[] { 1 }, new int[] { 19 });
		mObjAlice.addAni("flying", new int[] { 1, 1, 1, 1, 1, 1 },
				new int[] { 30, 31, 32, 33, 34, 35 });
		mObjAlice.addAni("die", new int[] { 1 }, new int[] { 36 });
		// One model per frame value 0 to 36 used in the animations above.
		for (int k = 0; k < mGLAlice.length; k++) {
			mGLAlice[k] = new GLModel(mObjAlice);
		}

		mGLRoad[0] = new GLModel(2048, 128);
		// Unlike the other tables, this one is not halved, so 1200 by 72 applies as written
		// inside the 2048 by 128 size.
		mGLRoad[0].imgArea = new int[] { 0, 0, 1200, 72 };

		mwarning_statusGL[0] = new GLModel(512, 256);
		mwarning_statusGL[0].imgArea = new int[] { 1, 0, 732, 380, 733, 0, 89,
				89 };
		for (int k = 0; k < mwarning_statusGL[0].imgArea.length; k++) {
			mwarning_statusGL[0].imgArea[k] = mwarning_statusGL[0].imgArea[k] / 2;
		}

		// Alice's sheet. onDrawFrame passes her current frame value as the area index, and the
		// loading screens spin area 36.
		mGLAliceSet[0] = new GLModel(1024, 1024);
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

		// The logo object sits at (0, 0), the centre of the orthographic view, because it is drawn
		// with plain draw rather than the 480x320 variants.
		mGLmenuQVQLogo = new GLModel(512, 512);
		mObjmenuQVQLogo = new worldObj(0, 0, 512, 512);
		waitingTime = 1022 - 961;
		// All fifty CSV tables are read here, on the constructor's thread, before any play begins.
		loadGameGroup(mContext);

	}

	/**
	 * Loads every texture except the logo. onDrawFrame calls it on the GL thread in state 'logo2',
	 * because textures need the live context, and the switch to 'logo3' right after keeps it from
	 * running again.
	 */
	void loadThings(GL10 gl) {

		// game background 
		mGLImage[road].loadTexture(gl, mContext, R.drawable.l1_ground);

		mGLImage[bg4Cloud1].loadTexture(gl, mContext, R.drawable.l4_cloud1);
		mGLImage[bg4Cloud2].loadTexture(gl, mContext, R.drawable.l4_cloud2);

		mGLImage[bg3Castle].loadTexture(gl, mContext, R.drawable.l3_castle);
		mGLImage[bg3Cliff].loadTexture(gl, mContext, R.drawable.l3_cliff);
		mGLImage[bg3Mountain].loadTexture(gl, mContext, R.drawable.l3_mountain);
		mGLImage[bg3mountain2]
				.loadTexture(gl, mContext, R.drawable.l3_mountain2);
		mGLImage[bg3Tree2].loadTexture(gl, mContext, R.drawable.l3_tree2);
		mGLImage[bg3Tree3].loadTexture(gl, mContext, R.drawable.l3_tree3);
		
		mGLImage[bg3house].loadTexture(gl, mContext, R.drawable.l3_house0005);

		mGLImage[bg2Chess1].loadTexture(gl, mContext, R.drawable.l2_chess1);
		mGLImage[bg2Chess2].loadTexture(gl, mContext, R.drawable.l2_chess2);
		mGLImage[bg2Flower].loadTexture(gl, mContext, R.drawable.l2_flower);
		mGLImage[bg2Tree1].loadTexture(gl, mContext, R.drawable.l2_tree1);
		mGLImage[bg2Tree2].loadTexture(gl, mContext, R.drawable.l2_tree2);
		
		mGLImage[bg2pot].loadTexture(gl, mContext, R.drawable.l2_pot0007);
		
		mGLImage[bg1Flower].loadTexture(gl, mContext, R.drawable.l1_flower);

		mGLImage[bg5Night].loadTexture(gl, mContext, R.drawable.l5_night);
		mGLImage[bg5Sun].loadTexture(gl, mContext, R.drawable.l5_sun);

		// cakes
		mGLCakes[0].loadTexture(gl, mContext, R.drawable.l_cake0001);
		mGLCakes[1].loadTexture(gl, mContext, R.drawable.l_hiddencake0001);

		// rose
		mGLRose[0].loadTexture(gl, mContext, R.drawable.rose);

		// effects
		mGLCakeEffectsGroup[0].loadTexture(gl, mContext,
				R.drawable.cake_effect_group);

		// enemies
		// c1
		mGLLv1CardStand[0].loadTexture(gl, mContext, R.drawable.c1b_idle0001);
		mGLLv1CardStand[1].loadTexture(gl, mContext, R.drawable.c1_dead);

		// c2
		mGLc2[0].loadTexture(gl, mContext, R.drawable.c2);
		
		// warning and status
		mwarning_statusGL[0].loadTexture(gl, mContext, R.drawable.warning_and_status);
		
		// hit test
		mGLHitTest.loadTexture(gl, mContext, R.drawable.hit_test_square);
		
		// c4
		mGLC4[0].loadTexture(gl, mContext, R.drawable.c4);
		
		// c3
		mGLC3[0].loadTexture(gl, mContext, R.drawable.c3);

		// menu obj 1
		mMenuObj1GL[0].loadTexture(gl, mContext, R.drawable.menuobj1);

		// no red
		mGLnoRed[0].loadTexture(gl, mContext, R.drawable.no_red);

		// no white
		mGLnoWhite[0].loadTexture(gl, mContext, R.drawable.no_white);

		// rank text
		mGLnoRank[0].loadTexture(gl, mContext, R.drawable.rank_text);

		// road set
		mGLRoadSet[0].loadTexture(gl, mContext, R.drawable.road_set);

		// instruction
		mTutGL[0].loadTexture(gl, mContext, R.drawable.tutorial_set);

		// menu 1
		mMenuBGSet[0].loadTexture(gl, mContext, R.drawable.menu_bg);

		// menu 2
		mMenu2Set[0].loadTexture(gl, mContext, R.drawable.menu3);

		// main menu
		mmenu_main_bgGL[0].loadTexture(gl, mContext, R.drawable.menu_main_bg);

		// main menu ( front )
		mmmenu_main_frontGL[0].loadTexture(gl, mContext,
				R.drawable.mmenu_main_front);

		// main menu ( alice )
		mmenu_aliceGL[0].loadTexture(gl, mContext, R.drawable.menu_alice);

		// lv1 card ( in game )
		mGLlv1Cards[0].loadTexture(gl, mContext, R.drawable.c1b_all);

		// alice
		mGLAliceSet[0].loadTexture(gl, mContext, R.drawable.alice_set);

		// road
		mGLRoad[0].loadTexture(gl, mContext, R.drawable.roadland);
	}

	/**
	 * Sets the projection once: the world is 320 units high and centred on the origin, and its
	 * width follows the screen's ratio. A 1280x720 screen shows 1280 * 320 / 720, about 568.9
	 * units across, which is wider than the 480 of game space.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// world is 320 units high; width follows the screen's aspect ratio
		float World4x3Width = ((float) screenWidth)
				* (320 / (float) screenHeight);
		showingHeight = (float) screenHeight;

		// touchEvent uses this pixel width of the 480-unit area to remove the side margins from
		// touch positions.
		showingWidth = 480 * ((float) screenHeight / 320);

		GLU.gluOrtho2D(gl, -World4x3Width / 2, World4x3Width / 2, -320 / 2,
				320 / 2);

		// Vertex and texture coordinate arrays stay enabled for all later draw calls.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);

		// Loaded here so that the logo state can draw before loadThings runs.
		mGLmenuQVQLogo.loadTexture(gl, mContext, R.drawable.qvq_logo);
	}

	/**
	 * Only the viewport follows the new size; the projection from onSurfaceCreated and the screen
	 * size given to the constructor stay as they were.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
	}

	/**
	 * Draws one frame by comparing gameStatus against groups of literals. A first chain draws the
	 * full scene for the logo, menu-transition, menu-family or play-family states; a second chain
	 * then adds overlays for pause, game over steps and tutorials. Besides drawing, it loads all
	 * textures in 'logo2' and moves 't1Int' and 't2Int' on once waitingTime is negative.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {
		
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
		// GL_REPLACE draws texture colours as they are, without mixing in the current colour.
		gl.glTexEnvx(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
		
		if(gameStatus=="logo0"||gameStatus=="logo1"||gameStatus=="logo2"||gameStatus=="logo3"){
			mGLmenuQVQLogo.draw(gl,mObjmenuQVQLogo.objPositionX,mObjmenuQVQLogo.objPositionY, 0,
    				mObjmenuQVQLogo.objRotation,1.5f,1.5f,mObjmenuQVQLogo.objAlpha);
			// Textures can be created only on the thread with the GL context, which is this one;
			// switching to 'logo3' right after keeps the load from repeating.
			if(gameStatus=="logo2"){
				loadThings(gl);
				gameStatus="logo3";
			}
		}else  if(gameStatus=="menuToLogo1"||gameStatus=="menuToLogo2"){
			// The menu transition states draw only the full-screen menu background.
			mGLImage[menuBg].draw480w320h(gl,mObjImg[menuBg]);
		}else if (gameStatus=="menu"||gameStatus=="option"||gameStatus=="rankInt1"||gameStatus=="rankInt2"||
				gameStatus=="rank"||gameStatus=="fb"||gameStatus=="ChangeName"||gameStatus=="ChangeNameSummit1"||
				gameStatus=="ChangeNameSummit2"||gameStatus=="ChangeNameSummit3"||gameStatus=="ChangeNameInt1"||
				gameStatus=="ChangeNameInt2"){
			// All menu-family screens share the main menu as a backdrop and draw their dialog over
			// it.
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
				// Each switch reads its preference on every frame: 0 draws area 2 and any other
				// value draws area 1.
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
				// The loading spinner is Alice's area 36, rotated by loadingRotation, which grows
				// by one per frame.
				mGLAliceSet[0].draw480w320hWithArea(gl, 240f, 160f, 36, 1f,1f, loadingRotation);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				loadingRotation++;
			}else if(gameStatus=="rankInt2"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mwarning_statusGL[0].draw480w320hWithArea(gl, 240f, 160f, 0);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
			}else if(gameStatus=="rank"){
				mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
				mMenuBGSet[0].draw480w320hWithArea(gl, 240f, 160f, 1);
				mMenuObj1GL[0].draw480w320h(gl, mBtnToHome,7);
				
				// Names sit 130 units left of their scores, and rows step down 26 units. The left
				// column holds places 1 to 5 from Y 143, and the right column places 6 to 10 from
				// Y 170.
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
				// The player's own score, name and position sit at the top of the right column.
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
    		
			// Layers draw from back to front: sun and night sky, clouds, far and near scenery,
			// road, Alice, then enemies, cakes and bursts, so each later draw covers the earlier
			// ones.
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
			
			// The road draws area 0 at mObjImg[road]'s position, which playingLoop wraps from
			// below 0 back to 480.
			mGLRoad[0].draw480w320h(gl,mObjImg[road],0);
			
			mGLAliceSet[0].draw480w320h(gl,mObjAlice, mObjAlice.currentAniFrameIndx);
			
			// Pools draw only in the statuses that playingLoop moves; free slots are skipped.
			for(int i=0;i<mObjc2.length;i++){
				if(mObjc2[i].objStatus=="moving"||mObjc2[i].objStatus=="dieing"){
	    			mGLc2[0].draw480w320h(gl, mObjc2[i],mObjc2[i].currentAniFrameIndx);
	    		}
			}

			for(int i=0;i<mObjLv1CardStand.length;i++){
				if(mObjLv1CardStand[i].objStatus=="moving"||mObjLv1CardStand[i].objStatus=="dieing"){
					// Stands pick their model by frame value: 0 while idle, 1 once defeated.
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
					mGLRose[0].draw480w320h(gl, mObjRose[i],0,0,128,256);
				}
			}
			for(int i=0;i<mObjRoseUpper.length;i++){
				if(mObjRoseUpper[i].objStatus=="moving"||mObjRoseUpper[i].objStatus=="dieing"){
					mGLRose[0].draw480w320h(gl, mObjRoseUpper[i],128,0,128,256);
				}
			}
			
			for(int i=0;i<mObjC4.length;i++){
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
			
			// Cakes are drawn whatever their status, and the frame index selects the model, so it
			// must stay below 15.
			for(int i=0;i<mObjCakes.length;i++){
				mGLCakes[mObjCakes[i].currentAniFrameIndx].draw480w320h(gl, mObjCakes[i]);
			}
    		
			for(int i=0;i<mObjCakeEffects.length;i++){
				if(mObjCakeEffects[i].objStatus=="moving"){
					mGLCakeEffectsGroup[0].draw480w320h(gl, mObjCakeEffects[i],mObjCakeEffects[i].currentAniFrameIndx);
				}
			}
			
			// combo count rises above Alice, then slows down near the top
			if(combo>0){
				// A pickup resets comboY to 40, so the number climbs 10 frames at 2 units to reach
				// 60, then about 20 frames at 0.1 to reach 62, and is not drawn after that.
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
				// A pickup sets doubleY to 70, so the multiplier shows for 25 frames while it
				// rises to 45. Its value is combo/10 + 1, so combo 23 shows 3, and combo 40 or
				// more shows 5.
				doubleY=doubleY-1;
				if (combo/10+1<5){
					drawmGLComboText(gl, combo/10+1,350f,doubleY);
					mGLnoRed[0].draw480w320hWithArea(gl,365f, doubleY,11);
				}else{ 
					drawmGLComboText(gl, 5,350f,doubleY);
					mGLnoRed[0].draw480w320hWithArea(gl,365f, doubleY,11);
				}
			}

			mMenuObj1GL[0].draw480w320hWithArea(gl, 340f, 40f, 0);
			// Distance is shown as gameMile/20 truncated, the same term that makes up Score.
			drawmGLWhiteText(gl, (int)(gameMile /20),  340f, 28f);
			drawmGLWhiteText(gl, cakeTaken, 340f, 48f);
			
			drawRankRoad(gl);

			mMenuObj1GL[0].draw480w320h(gl, mObjSpeedup,8);
		}

		// This chain runs after the scene is drawn, so pause and game over screens sit over the
		// frozen game. The tutorial states belong to no group in the first chain, so they draw
		// over the cleared background alone.
		if(gameStatus=="playingPause"){

			mMenu2Set[0].draw480w320hWithArea(gl, 240f, 160f, 5,50f,.8f);
			mMenuObj1GL[0].draw480w320hWithArea(gl, 240f, 110f, 6,2f,1f);
			mMenuObj1GL[0].draw480w320hWithArea(gl, 240f, 210f, 5,2f,1f);
		
		}else if(gameStatus=="gameoverInt1"){
			// gameoverInt1 to gameover reveal distance, cakes and score one at a time on the
			// board. Only the final state shows the home button that touchUp responds to.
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
			
			// t1Int switches to t1 once waitingTime is below 0, while updateMoving slides the
			// panel on each frame.
			if(waitingTime<0){
				gameStatus="t1";
			}
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
			mTutObj[0].updateMoving();
		}else if(gameStatus=="t1"){
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
				
		}else if(gameStatus=="t2Int"){
			
			if(waitingTime<0){
				gameStatus="t2";
			}
			mTutGL[0].draw480w320h(gl, mTutObj[0],0);
			// While the second panel slides in, the first stays drawn underneath it.
			mTutGL[0].draw480w320h(gl, mTutObj[1],1);
			mTutObj[1].updateMoving();
		}else if(gameStatus=="t2"){
			mTutGL[0].draw480w320h(gl, mTutObj[1],1);
		}
		if(debugMode){
			drawHitTest(gl);
		}


	}

	/**
	 * Draws a progress road for the current level: a marker slides from 90 units right and 15
	 * units up toward the level's next target as Score rises, plus a record marker while Score is
	 * below the saved record. For example, at level 1 with Score 40, (80 - 40) / 80 = 0.5, so the
	 * marker sits at (360 + 45 - 80, 295 - 7.5) = (325, 287.5).
	 */
	void drawRankRoad(GL10 gl) {
		// All road pieces are shifted 80 units left of the coordinates written below.
		float rankRoadShiftX = 80.0f;
		mGLRoadSet[0].draw480w320hWithArea(gl, 398 - rankRoadShiftX, 298, 6);// edu2 top
		if (gameLV == 1) {
			// The fraction is 1 at Score 0 and 0 at the D target of 80, so the marker moves from
			// (370, 280) to (280, 295).
			float markerOffsetX = (float) (90 * ((rankDTarget - Score)*1.0 / rankDTarget));
			float markerOffsetY = (float) (15 * ((rankDTarget - Score)*1.0 / rankDTarget));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + markerOffsetX - rankRoadShiftX, 295 - markerOffsetY, 4);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - rankRoadShiftX, 300, 5);// edu2 bottom
		} else if (gameLV == 2) {
			// The fraction runs over the 220 points between the D and C targets: Score 80 gives 1
			// and Score 300 gives 0.
			float markerOffsetX = (float) (90 * ((rankCTarget - Score)*1.0 / (rankCTarget - rankDTarget)));
			float markerOffsetY = (float) (15 * ((rankCTarget - Score)*1.0 / (rankCTarget - rankDTarget)));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + markerOffsetX - rankRoadShiftX, 295 - markerOffsetY, 3);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - rankRoadShiftX, 300, 4);// edu2 bottom
		}

		if (gameLV == 3) {
			// Same slide over the 500 points between the C and B targets.
			float markerOffsetX = (float) (90 * ((rankBTarget - Score)*1.0 / (rankBTarget - rankCTarget)));
			float markerOffsetY = (float) (15 * ((rankBTarget - Score)*1.0 / (rankBTarget - rankCTarget)));			
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + markerOffsetX - rankRoadShiftX, 295 - markerOffsetY, 2);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - rankRoadShiftX, 300, 3);// edu2 bottom
		}
		
		if (gameLV == 4) {
			// Same slide over the 800 points between the B and A targets.
			float markerOffsetX = (float) (90 * ((rankATarget - Score)*1.0 / (rankATarget - rankBTarget)));
			float markerOffsetY = (float) (15 * ((rankATarget - Score)*1.0 / (rankATarget - rankBTarget)));
			mGLRoadSet[0].draw480w320hWithArea(gl, 360 + markerOffsetX - rankRoadShiftX, 295 - markerOffsetY, 1);// edu2 current
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - rankRoadShiftX, 300, 2);// edu2 bottom
		}
		
		// Level 5 has no next target, so only the bottom piece is drawn and there is no moving
		// marker.
		if (gameLV == 5) {
			mGLRoadSet[0].draw480w320hWithArea(gl, 332 - rankRoadShiftX, 300, 1);// edu2 bottom
		} 
		mGLRoadSet[0].draw480w320hWithArea(gl, 360 - rankRoadShiftX, 290, 0);// edu2 top

		// recordRank is set to the level whose band holds the record; the checks run from A
		// downward, so the last one that matches wins. A record of 500 passes the 1600 and 800
		// checks but not 300, which gives 3; with Score 400 the marker then sits 90 * 100/500 = 18
		// right and 10 * 100/500 = 2 up.
		if (Score < ownRecordForRoad) {
			int recordRank = 5;
			int compareScore = Score;
			if (ownRecordForRoad < rankATarget) {
				recordRank = 4;
				compareScore = rankATarget;
			}
			if (ownRecordForRoad < rankBTarget) {
				recordRank = 3;
				compareScore = rankBTarget;
			}
			if (ownRecordForRoad < rankCTarget) {
				recordRank = 2;
				compareScore = rankCTarget;
			}
			if (ownRecordForRoad < rankDTarget) {
				recordRank = 1;
				compareScore = rankDTarget;
			}

			float markerOffsetX;// 剩余百分比
			float markerOffsetY;// 剩余百分比
			// recordRank 5 means a record of 1600 or more. compareScore then still equals Score,
			// so the offset is 90 * (record - Score) / (record - 1600).
			if (recordRank == 5) {
				markerOffsetX = (float) (90 * ((ownRecordForRoad - compareScore)*1.0 / (ownRecordForRoad - rankATarget)));
				markerOffsetY = (float) (15 * ((ownRecordForRoad - compareScore)*1.0 / (ownRecordForRoad - rankATarget)));
			} else {
				markerOffsetX = (float) (90 * ((ownRecordForRoad - Score)*1.0 / ownRecordForRoad));
				markerOffsetY = (float) (10 * ((ownRecordForRoad - Score)*1.0 / ownRecordForRoad));
			}
			 
		// The record marker is drawn only when the record's band is the level being played.
		if(recordRank == gameLV)mGLRoadSet[0].draw480w320hWithArea(gl, 360 + markerOffsetX - rankRoadShiftX, 295 - markerOffsetY, 8);// edu
		} else {
			// Once Score reaches the record, the marker sits fixed at (242, 270).
			mGLRoadSet[0].draw480w320hWithArea(gl, 322 - rankRoadShiftX, 270, 8);// edu
		}

	}

	/**
	 * Frees every debug box. updateWorld calls it first, so the overlay shows only the latest
	 * update's tests.
	 */
	void clearHitTest() {
		for (int i = 0; i < mObjHitTest.length; i++) {
			mObjHitTest[i].objStatus = "free";
		}
	}

	/**
	 * Nothing is recorded once all 50 slots are taken.
	 */
	void addHitTest(float inputWidth, float inputHeight, int inputX, int inputY) {
		// The first free slot keeps the box: its centre as the position, its size in the
		// original position fields that drawHitTest scales by.
		for (int i = 0; i < mObjHitTest.length; i++) {
			if (mObjHitTest[i].objStatus == "free") {
				mObjHitTest[i].objPositionX = inputX;
				mObjHitTest[i].objPositionY = inputY;
				mObjHitTest[i].objOrgPositionX = inputWidth;
				mObjHitTest[i].objOrgPositionY = inputHeight;
				mObjHitTest[i].objStatus = "moving";
				break;
			}
		}
	}

	/**
	 * Draws each recorded box at its centre, scaling the 4x4 model by the stored size divided by
	 * 4; a 51.2-wide box gets scale 12.8.
	 */
	void drawHitTest(GL10 gl) {	
		for (int i = 0; i < mObjHitTest.length; i++) {
			if (mObjHitTest[i].objStatus != "free") {
				 mGLHitTest.draw480w320h(gl, mObjHitTest[i].objPositionX,
						 mObjHitTest[i].objPositionY, 0, 0,  mObjHitTest[i].objOrgPositionX/4f, mObjHitTest[i].objOrgPositionY/4f );
			}
		}
	}

	/**
	 * Returns the name in upper case with one letter stepped up or down and wrapped within A to Z.
	 * 'AZC' at position 2 with +1 gives 'AAC', and 'A' with -1 gives 'Z'; any character that lands
	 * below 'A', such as a digit, becomes 'Z'. Positions count from 1, and inputName needs at
	 * least three characters or charAt throws.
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
		// Rebuilds exactly three characters, so anything past the third is dropped.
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
		// Advances the state machine by one tick: the logo fade-in and fade-out, the menu
		// transitions, play through playingLoop, the three-step death fall and the staged game
		// over screens. Debug boxes are cleared first so only this tick's hit tests remain.
		clearHitTest();

		if (gameStatus == "logo0") {
			 
			gameStatus = "logo1";
			// logo1 raises alpha by 0.1 per tick and hands over to logo2 after about 10 ticks;
			// onDrawFrame then loads the textures and sets logo3.
			waitingTime = 55;
			mObjmenuQVQLogo.objAlpha = 0;
		} else if (gameStatus == "logo1") {
			if (mObjmenuQVQLogo.objAlpha < 1) {
				mObjmenuQVQLogo.objAlpha += 0.1;
			} else {
				gameStatus = "logo2";

			}
		} else if (gameStatus == "logo3") {

			// logo3 fades the logo out by 0.1 per tick and opens the menu once alpha drops below
			// 0.
			mObjmenuQVQLogo.objAlpha -= 0.1;
			if (mObjmenuQVQLogo.objAlpha < 0) {
				mObjImg[menuBg].objAlpha = 1;
				gameStatus = "menu";
			}
		} else if (gameStatus == "menuToLogo1") {
			// menuToLogo1 counts waitingTime down to 0, then menuToLogo2 waits 20 more ticks
			// before the menu.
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
		 

			// dieing1 lasts one tick: it sets the death pose and a 20-tick pause. Collision code
			// only has to store 'dieing1' to start this whole sequence. dieing2 waits until the
			// count is below 0, which takes 21 ticks.
			waitingTime = 20;
			mObjAlice.changeAni(7);
			
			gameStatus = "dieing2";
		} else if (gameStatus == "dieing2") {
			waitingTime -= 1;
			if (waitingTime < 0) {
				gameStatus = "dieing3";
				// The fall starts with an upward kick of 15 units per tick that shrinks by 1 each
				// tick while Alice spins 20 degrees per tick; once her Y passes 500 the game over
				// board begins.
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
			// The record is saved and the score sent on the tick this state first sees waitingTime
			// below 0. The send runs on its own thread so a slow server cannot stall rendering,
			// and a failure is only printed.
			if (waitingTime < 0) {
				if (Score > ownRecordForRoad) {
					ownRecordForRoad = Score;
					saveData("ownRecordForRoad", ownRecordForRoad);
				}

				 
				// The score is copied into a final local that the thread can read.
				final int sentScore = Score;
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							askRankServer("score?score=" + sentScore);
						} catch (IOException e) {
							e.printStackTrace();
						}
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

	/**
	 * Counts down only while frameLeftMS is positive; it can end below 0 because a whole elapsed
	 * interval is subtracted at once. frameLeftLastMS must hold a recent time before the first
	 * call, or the first interval is measured from time 0.
	 */
	void updateFrameLeft() {
		if (frameLeftMS > 0) {
			frameLeftMS -=System.currentTimeMillis()-frameLeftLastMS;
			frameLeftLastMS = System.currentTimeMillis();
			frameLeft--;
		}
	}

	void initMenu() {

	}

	/**
	 * One play update: it advances distance and score, raises speed and level from the score,
	 * spawns groups and background layers, scrolls the sky and every layer, runs Alice's jump
	 * physics, then moves, collides and frees each pool. Collisions only write 'dieing1' into
	 * gameStatus; the rest of this update still runs, and updateWorld takes over on the next tick.
	 */
	void playingLoop() {
		gameMile = gameMile + gameSpeed;
        // For example, gameMile 400 and 5 cakes give Score 20 + 5 = 25.
        Score = (int) ((gameMile / 20) + cakeTaken);

		// The tiers are checked lowest first in an else-if chain. Once Score passes 80, the first
		// branch keeps firing until speed reaches 0.90, and only then can later branches run, so
		// at Score 900 the level reads 2 first and reaches 4 after a few more updates. Every
		// firing branch also puts the banner back at X 800.
		if (Score > rankDTarget && (gameSpeed < 0.90)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;
			gameLV = 2;

		} else if ((Score > rankCTarget) && (gameSpeed < 1.0)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			gameLV = 3;

		} else if ((Score > rankBTarget) && (gameSpeed < 1.1)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			gameLV = 4;

		} else if ((Score > rankATarget) && (gameSpeed < 1.2)) {
			gameSpeed = (float) (gameSpeed + 0.01);
			mObjSpeedup.objPositionX = 800;

			gameLV = 5;
		}

		// The group countdown moves only here. selectCallEme fires once it is below 0, and
		// callGameGroup refills it.
		emeOutputWaitingTime--;
		selectCallEme(); 
		selectCallBgObj();

		// Queued entries are handled before the sprite pools, so a sprite spawned now already
		// moves on this same update.
		updateWorldObjInLand();

		// 移动天空
		// Handle day night change
		if (dayNightStatus == "day") {
			// bg5Speed 0.5 times gameSpeed 0.8 moves the sun 0.4 units per update, so from its
			// start at 312.5 it takes about 363 updates to pass 167.5.
			mObjImg[bg5Sun].objPositionX -= bg5Speed * gameSpeed;
			mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;

			// Once the sun passes 167.5 it is pinned there and the moon is placed at 792.5. Both
			// are then handed to gotoLocationFadeInAndReturn, and the transition state only steps
			// that motion.
			if (mObjImg[bg5Sun].objPositionX < 167.5) {
				dayNightStatus = "dayToNight";
				 mObjImg[bg5Sun].objPositionX = 167.5f;
				 mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;
	             mObjImg[bg5Night].objPositionX = 792.5f;
	             mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;

	             mObjImg[bg5Sun].gotoLocationFadeInAndReturn(-513,
	                             (int) mObjImg[bg5Sun].objOrgPositionY, 10);
	             mObjImg[bg5Night].gotoLocationFadeInAndReturn(312,
	                             (int) mObjImg[bg5Night].objOrgPositionY, 10);
			}

		} else if (dayNightStatus == "dayToNight") {
            mObjImg[bg5Sun].updateMoving();
            mObjImg[bg5Night].updateMoving();

            // In both directions, the swap ends when the sun's moving counter reaches 0.
            if (mObjImg[bg5Sun].currentMovingCounter == 0) {
            	dayNightStatus = "night";
            }

		}  else if (dayNightStatus == "night") {
			mObjImg[bg5Night].objPositionX -= bg5Speed * gameSpeed;
			mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;

			if (mObjImg[bg5Night].objPositionX < 167.5) {
                dayNightStatus = "nightToDay";
                mObjImg[bg5Night].objPositionX = 167.5f;
                mObjImg[bg5Night].objPositionY = mObjImg[bg5Night].objOrgPositionY;
                mObjImg[bg5Sun].objPositionX = 792.5f;
                mObjImg[bg5Sun].objPositionY = mObjImg[bg5Sun].objOrgPositionY;

                mObjImg[bg5Night].gotoLocationFadeInAndReturn(-513,
                        (int) mObjImg[bg5Night].objOrgPositionY, 10);
                mObjImg[bg5Sun].gotoLocationFadeInAndReturn(312,
                        (int) mObjImg[bg5Sun].objOrgPositionY, 10);
			}
		} else if (dayNightStatus == "nightToDay") {
            mObjImg[bg5Sun].updateMoving();
            mObjImg[bg5Night].updateMoving();

            if (mObjImg[bg5Sun].currentMovingCounter == 0) {
                dayNightStatus = "day";
            }
		}

		// A layer moves only after selectCallBgObj marks it 'moving'. Past X -400 it jumps back to
		// 1200 and waits as 'free', so each layer is on screen at most once at a time.
		if (mObjImg[bg4Cloud1].objStatus == "moving") {
			// Clouds use bg4Speed 1: 0.8 units per update at the start speed, about 2000 updates
			// to cross from 1200 to -400.
			mObjImg[bg4Cloud1].objPositionX -= bg4Speed * gameSpeed;
			// Y follows bgOffsetY so that the layer pans with the camera when Alice is high.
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
			// The flower layer uses bg1Speed 6, which is 4.8 units per update at speed 0.8 and
			// about 334 updates to cross.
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
			// bg2 layers move at 5 * 0.8 = 4 units per update and take 400 updates to cross.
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
			// bg3 layers move at 2 * 0.8 = 1.6 units per update and take 1000 updates to cross.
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
            // With cakeSpeed 8 at speed 0.8, the road loops every 480 / 6.4 = 75 updates.
            mObjImg[road].objPositionX = 480;
        }

        // charY moves by the velocity first, and the camera offset is then derived from it, so
        // Alice's drawn Y is charY plus the same offset added to the rest of the scene.
        charY += charGravity;

        // Above height 150, the scene shifts down by a third of the excess; for example, charY 60
        // gives bgOffsetY 30.
        if (charY < 150) {
            bgOffsetY = (int) ((150.0f - charY) / 3.0f);
        } else {
            bgOffsetY = 0;
        }

        // update Alice Animation
        mObjAlice.updateAni();
        mObjAlice.objPositionY = charY + bgOffsetY;

        // Landing: any charY past 220 snaps back to the ground, clears the velocity and jump
        // count, and returns Alice to the running animation and status.
        if (charY > 220) {
            charY = 220;
            mObjAlice.objPositionY = charY + bgOffsetY;
            mObjAlice.changeAni(0); // running
            charGravity = 0;
            jumpCount = 0;
            mObjAlice.objStatus = "running";
        } else if (charY != 220) {
            // Gravity adds 1.8 per update, so the first jump's -20 stops rising after 12 updates
            // and a second jump's -15 after 9.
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
                // Only on a second jump, once falling, the velocity loses 1.5 per update and is
                // capped at 2, which gives a slow glide down; touchUp's jumpCount 3 ends the
                // glide.
                charGravity -= 1.5;
            }
            if (charGravity > 2 && jumpCount == 2) {
                charGravity = 2;
            }
        }

        // change scale of cakes
        if (cakesTuningBigger) {
            // Shared pulse for all cakes; see cakesScale.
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

        // Each status keeps its own row, reset on every update: ground and hidden ground at
        // lowerCakeY, air rows at 20, 70, 120 and 170, and card rows at lowerCakeYWithCard, all
        // plus bgOffsetY. Any cake that leaves past leftBorder uneaten resets combo, hidden ones
        // included.
        for (int i = 0; i < mObjCakes.length; i++) {
            if (mObjCakes[i].objStatus == "moving") { // 普通蛋糕
                if (mObjCakes[i].objPositionX > leftBorder) {// 若尚未離開畫面左方
                    mObjCakes[i].objPositionX = mObjCakes[i].objPositionX
                            - (cakeSpeed * gameSpeed);
                    mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
                    mObjCakes[i].objScale = cakesScale;
                } else { // 若離開畫面便設為free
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
                    mObjCakes[i].changeAni(0);
                    mObjCakes[i].objStatus = "free";
                }
            } else if (mObjCakes[i].objStatus == "movingAir1") {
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
                // Cakes on running cards move at ems1Speed to keep pace with the card; those on
                // standing cards move at cakeSpeed with the stand.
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
                // Only visible cakes within X 200 are tested, so hidden cakes cannot be eaten
                // until touchUp reveals them. The boxes shrink Alice to 20% by 10% and the cake to
                // 20% by 20%, so a 256-wide cake at scale 1 gives a 51.2-wide box.
                if (hitTest(mObjAlice, mObjCakes[i], 0.2, 0.1, 0.2, 0.2)) {
                    mObjCakes[i].objStatus = "free";
                    // The eaten cake moves to X 1000 and becomes 'free'. Cakes are drawn in every
                    // status, so it stays drawn there until reused.
                    mObjCakes[i].objPositionX = 1000;

                    // cakeEffect
                    for (int j = 0; j < mObjCakeEffects.length; j++) {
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
                    // Combos of 10 or more add combo/10 extra, so the 25th cake in a row counts as
                    // 1 + 2 = 3.
                    if (combo >= 10) {
                        cakeTaken += (int) (combo / 10);
                    }

                    cakeTaken++;
                }
            }

        }

        // 處理lv1卡片
        for (int i = 0; i < mObjlv1Cards.length; i++) {

            // Running cards animate and run at ems1Speed on the ground row, and are freed with
            // their animation reset once past leftBorder.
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
                // Defeated cards fly 15 units right and 12 up and spin 20 degrees per update until
                // X reaches 550; then their rotation and animation are reset and they are freed.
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
                // Attack window: while Alice's animation type is 3 and her frame is 2 to 5,
                // contact inside a wider 40% box defeats the card. At any other moment, contact
                // inside the normal 20% box starts the death sequence.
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
                // Stands share the loop index with cards, which is why the pools must be equally
                // long; they follow the same attack window.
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
                // C4 animates and scrolls like a ground object but always starts the death
                // sequence on contact; this loop gives it no defeated state.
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
                // C2 scrolls on the ground row and starts the death sequence on contact.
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
                // Ground roses scroll on the ground row and start the death sequence on contact.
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
                    // Upper roses are tested with 40% boxes for the rose, larger than the 20% used
                    // for ground hazards.
                    if (hitTest(mObjAlice, mObjRoseUpper[i], 0.2, 0.1, 0.4, 0.4)) {
                        gameStatus = "dieing1";
                    }
                }
            }


            // 處理flyingCard 狀態
            if (mObjC3[i].objStatus == "moving") {
                // A moving flying card steps toward Alice on X and toward a point 70 units above
                // her on Y; on contact it switches to 'attack'.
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

                if (hitTest(mObjAlice, mObjC3[i], 0.2, 0.1, 0.2, 0.2)) {
                    mObjC3[i].objStatus = "attack";
                    mObjC3[i].changeAni(2);
                }
            } else if (mObjC3[i].objStatus == "attack") {
                // While attacking, the card is pinned 70 units above Alice's current position.
                mObjC3[i].objPositionX = mObjAlice.objPositionX;
                mObjC3[i].objPositionY = mObjAlice.objPositionY - 70;
            } else if (mObjC3[i].objStatus == "pull") {

                // In 'pull' the card rises 4 units per update and drags Alice 70 units below it
                // with zero velocity; once she passes Y -100, the death sequence starts.
                if (mObjAlice.objStatus != "pull") {
                    mObjAlice.objStatus = "pull";
                    mObjAlice.changeAni(7);
                }

                mObjC3[i].objPositionY -= 4;
                mObjAlice.objPositionY = mObjC3[i].objPositionY + 70;
                charGravity = 0;

                if (mObjAlice.objPositionY < -100) {
                    gameStatus = "dieing1";
                }

            } else if (mObjC3[i].objStatus == "dieing") {
                // The negated test also frees a card whose scale is NaN, and a scale of exactly 0
                // counts as gone; nothing in playingLoop changes the scale.
                if (!(mObjC3[i].objScale > 0.0f)) {
                    mObjC3[i].objStatus = "free";
                }
            }
        }

        // 處理cake effect動畫
        for (int i = 0; i < mObjCakeEffects.length; i++) {
            if (mObjCakeEffects[i].objStatus == "moving") {

                // Bursts animate in place on Alice and free themselves at frame 11.
                mObjCakeEffects[i].updateAni();
                mObjCakeEffects[i].objPositionX = mObjAlice.objPositionX;
                mObjCakeEffects[i].objPositionY = mObjAlice.objPositionY;

                if (mObjCakeEffects[i].currentAniFrame == 11) {
                    mObjCakeEffects[i].objStatus = "free";
                }
            }

        }

        // 處理速度提升燈
        if (mObjSpeedup.objPositionX > -300) {
            // The banner moves 40 units per update but only 2 between X 200 and 280. From 800 it
            // drops to 240 in 14 updates, crawls 20 updates down to 200, then leaves until it
            // passes -300.
            if (mObjSpeedup.objPositionX > 200
                    && mObjSpeedup.objPositionX < 280) {
                mObjSpeedup.objPositionX -= 2;
            } else {
                mObjSpeedup.objPositionX -= 40;
            }
        }
    }

	/**
	 * Resets a run: it reads the sound switches (0 means on), restores speed, level, distance,
	 * cake and combo counters, the sky and Alice's height and rotation, and frees every pool and
	 * queued entry. The first playingLoop recomputes Score from the cleared counters.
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

		// The first group spawns after 11 updates, when the countdown falls below 0.
		this.emeOutputWaitingTime = 10;

		this.gameSpeed = 0.8f;
		this.highCombo = 0;
		this.combo = 0;
		this.gameLV = 1;
		this.gameMile = 0f;
		this.displayMile = 0f;
		this.cakeTaken = 0;
		this.dayNightStatus = "day";

		// The sun restarts at 312.5 along with the 'day' state.
		this.mObjImg[this.bg5Sun].objPositionX = 312.5f;
		this.charY = 220f;
		mObjAlice.objRotation = 0f;

		// The card, rose and c2 to C4 arrays share mObjlv1Cards' length.
		for (int i = 0; i < mObjlv1Cards.length; i++) {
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

		// Cakes are parked at Y 900 with the plain animation because onDrawFrame draws cakes in
		// every status.
		for (int i = 0; i < mObjCakes.length; i++) {
			this.mObjCakes[i].objPositionY = 900f;
			this.mObjCakes[i].objAlpha = 1f;
			this.mObjCakes[i].objStatus = "free";
			this.mObjCakes[i].changeAni(0);
		}

		for (int i = 0; i < worldObjs.length; i++) {
			worldObjs[i].objStatus = "free";
		}
	}

	/**
	 * Every 30 updates it draws a number from 0 to 49. Values 0 to 15 each mark one background
	 * layer 'moving', so each try starts a layer with chance 16 in 50, and a layer already moving
	 * simply stays moving.
	 */
	void selectCallBgObj() {
		// BG obj
		bgObjOutputWaitingTime--;
		if (bgObjOutputWaitingTime <= 0) {
			Random myRandom = new Random();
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
			bgObjOutputWaitingTime = 30;
		}
	}

	/**
	 * Drifts the menu Alice: each 60-tick cycle picks a target 0 to 24 units right of and below
	 * (130, 170), and updateMoving carries her there and back over the next 60 ticks.
	 */
	void menuLoop() {
		if (waitingTime > 0) {
			waitingTime--;
			mObjImg[menuAlice].updateMoving();
		} else {
			Random myRandom = new Random();
			int randX = myRandom.nextInt(25);
			int randY = myRandom.nextInt(25);
			mObjImg[menuAlice].gotoLocationFadeInAndReturn(randX + 130, randY
					+ 170, 60);
			waitingTime = 60;
		}
	}

	/**
	 * Draws a number right-aligned: the last digit at the point and each higher digit 16 units
	 * further left, after turning top-left coordinates into centred ones (x - 240, 160 - y). At
	 * most six digits are drawn, and inputNo must not be negative, or the digit becomes a negative
	 * array index.
	 */
	private void drawmGLText(GL10 gl, int inputNo, int inputXFromConer,
			int inputYFromConer) {
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;

		// Digits are split by removing the lower ones and dividing, so 4072 gives 2, 7, 0, 4. A
		// digit is drawn only up to the number's size, so 0 shows a single 0.
		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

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
	 * Same digits, but left-aligned: the highest digit goes at the point and each following one 16
	 * units to its right, so 305 covers offsets 0, 16 and 32.
	 */
	private void drawmGLTextFromLeft(GL10 gl, int inputNo,
			int inputXFromConer, int inputYFromConer) {
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;

		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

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

	/**
	 * Right-aligned with 24-unit spacing using the larger digits, but its coordinate change is
	 * centred on (160, 240) rather than (240, 160).
	 */
	private void drawmGLResultText(GL10 gl, int inputNo,
			int inputXFromConer, int inputYFromConer) {
		inputXFromConer -= 160;
		inputYFromConer = 240 - inputYFromConer;

		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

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
	 * Right-aligned red digits 14 units apart, in 480x320 coordinates. Digit d uses area d+1,
	 * because area 0 of the red sheet is the label drawn beside the combo.
	 */
	private void drawmGLComboText(GL10 gl, int inputNo,
			float inputXFromConer, float inputYFromConer) {
		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		int numSpace = 14;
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
	 * Right-aligned white digits 14 units apart; digit d uses area d.
	 */
	private void drawmGLWhiteText(GL10 gl, int inputNo,
			float inputXFromConer, float inputYFromConer) {
		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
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
	 * Right-aligned leaderboard digits 14 units apart. The placeholder -1 gives firstDig -1 and no
	 * other digit, so rows never filled from the server draw no number.
	 */
	private void drawmGLRankWhiteNo(GL10 gl, int inputNo, float inputXFromConer,
			float inputYFromConer) {
		int firstDig = inputNo % 10;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;

		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10 - thirdDig
					* 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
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

	/**
	 * Draw rank area rank number
	 */
	private void drawmGLRankRankNo(GL10 gl, int inputNo, float inputXFromConer,
			float inputYFromConer) {
		int firstDig;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;
		firstDig = inputNo % 10;
		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		int numSpace = 14;

		// Position digits come from area d+36, and -1 again draws nothing.
		if (firstDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig + 36);
		}
		if (secDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer - numSpace,
					inputYFromConer, secDig + 36);
		}
		if (thirdDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl,
					inputXFromConer - 2 * numSpace, inputYFromConer,
					thirdDig + 36);
		}
		if (fourthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl,
					inputXFromConer - 3 * numSpace, inputYFromConer, fourthDig
							+ 36);
		}
		if (fifthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl,
					inputXFromConer - 4 * numSpace, inputYFromConer, fifthDig
							+ 36);
		}
		if (sixthDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl,
					inputXFromConer - 5 * numSpace, inputYFromConer, sixthDig
							+ 36);
		}
	}

	/**
	 * Draw rank area name
	 */
	private void drawmGLRankWhiteTxt(GL10 gl, String inputString,
			float inputXFromConer, float inputYFromConer) {
		// Draws a three-letter name right to left: the third letter at the point, the first 36
		// units left. Letters map to areas 10 to 35 after upper-casing; a missing or non-letter
		// character falls back to area 26, or area 31 in the middle place.
		int firstDig = 16, secDig = 21, thirdDig = 16;
		if (inputString.length() > 2) {
			firstDig = inputString.toUpperCase().charAt(2) - 65;
			if (firstDig > 25 || firstDig < 0)
				firstDig = 16;
		}
		if (inputString.length() > 1) {
			secDig = inputString.toUpperCase().charAt(1) - 65;
			if (secDig > 25 || secDig < 0)
				secDig = 21;
		}
		if (inputString.length() > 0) {
			thirdDig = inputString.toUpperCase().charAt(0) - 65;
			if (thirdDig > 25 || thirdDig < 0)
				thirdDig = 16;
		}

		int numSpace1 = 18;

		if (firstDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig + 10);
		}
		if (secDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer - numSpace1,
					inputYFromConer, secDig + 10);
		}
		if (thirdDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace1 * 2), inputYFromConer, thirdDig + 10);
		}
	}

	/**
	 * Draw rank area name
	 */
	private void drawmGLRankWhiteTxtForChangeName(GL10 gl, String inputString,
			float inputXFromConer, float inputYFromConer) {
		int firstDig = 16, secDig = 21, thirdDig = 16;
		if (inputString.length() > 2) {
			firstDig = inputString.toUpperCase().charAt(2) - 65;
			if (firstDig > 25 || firstDig < 0)
				firstDig = 16;
		}
		if (inputString.length() > 1) {
			secDig = inputString.toUpperCase().charAt(1) - 65;
			if (secDig > 25 || secDig < 0)
				secDig = 21;
		}
		if (inputString.length() > 0) {
			thirdDig = inputString.toUpperCase().charAt(0) - 65;
			if (thirdDig > 25 || thirdDig < 0)
				thirdDig = 16;
		}

		// Same mapping with letters 50 units apart; for onDrawFrame's call at X 288, the letters
		// land at 188, 238 and 288.
		int numSpace1 = 50;

		if (firstDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer,
					inputYFromConer, firstDig + 10);
		}
		if (secDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer - numSpace1,
					inputYFromConer, secDig + 10);
		}
		if (thirdDig != -1) {
			mGLnoRank[0].draw480w320hWithArea(gl, inputXFromConer
					- (numSpace1 * 2), inputYFromConer, thirdDig + 10);
		}
	}

	/**
	 * Draw Timer number
	 */
	private void drawmGLTimerText(GL10 gl, int inputNo, int inputXFromConer,
			int inputYFromConer) {
		int firstDig;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;
		firstDig = inputNo % 10;
		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		// Digits are drawn at scale 1.3 and 23 units apart; the fixed offsets 69, 92 and 115 below
		// are 3, 4 and 5 times 23.
		int numSpace = 23;
		float numScale = 1.3f;

		if (firstDig != -1) {
			mGLText1[firstDig].draw480w320h(gl, inputXFromConer,
					inputYFromConer, 0, 0, numScale, 1);
		}
		if (secDig != -1) {
			mGLText1[secDig].draw480w320h(gl, inputXFromConer - numSpace,
					inputYFromConer, 0, 0, numScale, 1);
		}
		if (thirdDig != -1) {
			mGLText1[thirdDig].draw480w320h(gl, inputXFromConer - numSpace * 2,
					inputYFromConer, 0, 0, numScale, 1);
		}
		if (fourthDig != -1) {
			mGLText1[fourthDig].draw480w320h(gl, inputXFromConer - 69,
					inputYFromConer, 0, 0, numScale, 1);
		}
		if (fifthDig != -1) {
			mGLText1[fifthDig].draw480w320h(gl, inputXFromConer - 92,
					inputYFromConer, 0, 0, numScale, 1);
		}
		if (sixthDig != -1) {
			mGLText1[sixthDig].draw480w320h(gl, inputXFromConer - 115,
					inputYFromConer, 0, 0, numScale, 1);
		}
	}

	/**
	 * Draw Combo number
	 */
	private void drawmGLComboext(GL10 gl, int inputNo, int inputXFromConer,
			int inputYFromConer) {
		int firstDig;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;
		firstDig = inputNo % 10;
		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		// Each higher digit steps 20 units left and 6 units further along Y, rotated -18, so the
		// number runs on a slant. A lone digit is nudged 9 left and 4 along Y instead.
		int numSpaceX = 20, numSpaceY = -6;
		float numScale = 0.9f;
		int rotation = -18;
		if (firstDig != -1) {
			if (inputNo < 10) {
				mGLResultText[firstDig].draw480w320h(gl, inputXFromConer - 9,
						inputYFromConer + 4, 0, rotation, numScale, 1);
			} else {
				mGLResultText[firstDig].draw480w320h(gl, inputXFromConer,
						inputYFromConer, 0, rotation, numScale, 1);
			}
		}
		if (secDig != -1) {
			mGLResultText[secDig].draw480w320h(gl, inputXFromConer - numSpaceX,
					inputYFromConer - numSpaceY, 0, rotation, numScale, 1);
		}
		if (thirdDig != -1) {
			mGLResultText[thirdDig].draw480w320h(gl, inputXFromConer - 40,
					inputYFromConer + 12, 0, rotation, numScale, 1);
		}
		if (fourthDig != -1) {
			mGLResultText[fourthDig].draw480w320h(gl, inputXFromConer - 60,
					inputYFromConer + 18, 0, rotation, numScale, 1);
		}
		if (fifthDig != -1) {
			mGLResultText[fifthDig].draw480w320h(gl, inputXFromConer - 80,
					inputYFromConer + 24, 0, rotation, numScale, 1);
		}
		if (sixthDig != -1) {
			mGLResultText[sixthDig].draw480w320h(gl, inputXFromConer - 100,
					inputYFromConer + 30, 0, rotation, numScale, 1);
		}
	}

	/**
	 * Split leader rank number into digits (nothing is drawn)
	 */
	private void drawmGLLeaderRank(GL10 gl, int inputNo,
			int inputXFromConer, int inputYFromConer) {
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;
		int firstDig;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;
		firstDig = inputNo % 10;
		if (inputNo >= 10) {
			secDig = ((inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = ((inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = ((inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = ((inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

	}

	/**
	 * Full-size box test with no shrink and no offsets.
	 */
	public boolean hitTest(worldObj inputObj1, worldObj inputObj2) {
		return hitTest(inputObj1, inputObj2, 1, 1, 1, 1);
	}

	/**
	 * Shrinks each box by its own factors, without offsets.
	 */
	public boolean hitTest(worldObj inputObj1, worldObj inputObj2,
			double scaleAWidth, double scaleAHeight, double scaleBWidth,
			double scaleBHeight) {
		return hitTest(inputObj1, inputObj2, scaleAWidth, scaleAHeight,
				scaleBWidth, scaleBHeight, 0, 0, 0, 0);
	}

	/**
	 * Axis-aligned box test. Each box is the object's size times objScale times its factor,
	 * centred on its position plus offset, and hits need overlap on both axes. Alice at X 130 with
	 * factor 0.2 is 51.2 wide with corner 104; a 51.2-wide cake at X 150 has corner 124, and the
	 * gap of 20 is under 51.2, so X overlaps.
	 */
	public boolean hitTest(worldObj inputObj1, worldObj inputObj2,
			double scaleAWidth, double scaleAHeight, double scaleBWidth,
			double scaleBHeight, int AoffsetX, int AoffsetY, int BoffsetX,
			int BoffsetY) {
		float objAWidth = (float) (inputObj1.objPositionWidth
				* inputObj1.objScale * scaleAWidth);
		float objAHeight = (float) (inputObj1.objPositionHeight
				* inputObj1.objScale * scaleAHeight);
		float objBWidth = (float) (inputObj2.objPositionWidth
				* inputObj2.objScale * scaleBWidth);
		float objBHeight = (float) (inputObj2.objPositionHeight
				* inputObj2.objScale * scaleBHeight);
		int objAConerX = (int) (inputObj1.objPositionX - (objAWidth / 2.0f))
				+ AoffsetX;
		int objAConerY = (int) (inputObj1.objPositionY - (objAHeight / 2.0f))
				+ AoffsetY;
		int objBConerX = (int) (inputObj2.objPositionX - (objBWidth / 2.0f))
				+ BoffsetX;
		int objBConerY = (int) (inputObj2.objPositionY - (objBHeight / 2.0f))
				+ BoffsetY;
		// On each axis, the gap between the two starting corners must be smaller than the size of
		// the box that starts first.
		boolean ansX = false, ansY = false;
		if (objBConerX > objAConerX) {
			if (objBConerX - objAConerX < objAWidth)
				ansX = true;
		} else {
			if (objAConerX - objBConerX < objBWidth)
				ansX = true;
		}

		if (objBConerY > objAConerY) {
			if (objBConerY - objAConerY < objAHeight)
				ansY = true;
		} else {
			if (objAConerY - objBConerY < objBHeight)
				ansY = true;
		}

		// Both boxes are recorded for the debug overlay on every call, hit or miss.
		addHitTest(objAWidth, objAHeight, (int) inputObj1.objPositionX,
				(int) inputObj1.objPositionY);
		addHitTest(objBWidth, objBHeight, (int) inputObj2.objPositionX,
				(int) inputObj2.objPositionY);

		return (ansX && ansY);
	}

	public boolean hitTestCircle(worldObj inputObj1, worldObj inputObj2) {
		return hitTestCircle(inputObj1, inputObj2, 1, 1, 1, 1, 0, 0, 0, 0);
	}

	public boolean hitTestCircle(worldObj inputObj1, worldObj inputObj2,
			double scaleAWidth, double scaleAHeight, double scaleBWidth,
			double scaleBHeight) {
		return hitTestCircle(inputObj1, inputObj2, scaleAWidth, scaleAHeight,
				scaleBWidth, scaleBHeight, 0, 0, 0, 0);
	}

	/**
	 * Treats each object as a circle with a radius of half its scaled width, centred on its
	 * position plus offset. It hits when the squared centre distance is below the squared sum of
	 * the radii: two 100-wide objects 80 apart give 6400 < 10000, a hit.
	 */
	public boolean hitTestCircle(worldObj inputObj1, worldObj inputObj2,
			double scaleAWidth, double scaleAHeight, double scaleBWidth,
			double scaleBHeight, int AoffsetX, int AoffsetY, int BoffsetX,
			int BoffsetY) {
		float objAWidth = (float) (inputObj1.objPositionWidth
				* inputObj1.objScale * scaleAWidth);
		float objAHeight = (float) (inputObj1.objPositionHeight
				* inputObj1.objScale * scaleAHeight);
		float objBWidth = (float) (inputObj2.objPositionWidth
				* inputObj2.objScale * scaleBWidth);
		float objBHeight = (float) (inputObj2.objPositionHeight
				* inputObj2.objScale * scaleBWidth);

		// radius of each object is half its scaled width
		boolean result = false;
		float dx = (inputObj2.objPositionX + BoffsetX)
				- (inputObj1.objPositionX + AoffsetX);
		float dy = (inputObj2.objPositionY + BoffsetY)
				- (inputObj1.objPositionY + AoffsetY);
		float radii = objAWidth / 2 + objBWidth / 2;
		if ((dx * dx + dy * dy) < (radii * radii)) {
			result = true;
		}

		return result;
	}

	/**
	 * Integer box test on centres and sizes; halving an odd size truncates, so the corner lies
	 * half a unit off.
	 */
	public boolean hitTest(int objAX, int objAY, int objAWidth, int objAHeight,
			int objBX, int objBY, int objBWidth, int objBHeight) {
		int objAConerX = objAX - objAWidth / 2;
		int objAConerY = objAY - objAHeight / 2;
		int objBConerX = objBX - objBWidth / 2;
		int objBConerY = objBY - objBHeight / 2;
		boolean ansX = false, ansY = false;
		if (objBConerX > objAConerX) {
			if (objBConerX - objAConerX < objAWidth)
				ansX = true;
		} else {
			if (objAConerX - objBConerX < objBWidth)
				ansX = true;
		}

		if (objBConerY > objAConerY) {
			if (objBConerY - objAConerY < objAHeight)
				ansY = true;
		} else {
			if (objAConerY - objBConerY < objBHeight)
				ansY = true;
		}

		return (ansX && ansY);
	}

	/**
	 * Tests the point as a 1x1 box against the object's unscaled box; objScale is not applied
	 * here, unlike the worldObj overloads.
	 */
	private boolean hitTestPointToObj(int pointX, int pointY,
			worldObj inputObj2) {
		return hitTest(pointX, pointY, 1, 1, (int) inputObj2.objPositionX,
				(int) inputObj2.objPositionY,
				(int) inputObj2.objPositionWidth,
				(int) inputObj2.objPositionHeight);
	}

	/**
	 * touchUp passes 0.5, so a hidden cake counts as tapped only inside the middle half of its
	 * box, 128x128 for a 256-wide cake.
	 */
	private boolean hitTestPointToObj(int pointX, int pointY,
			worldObj inputObj2, float scaleX, float scaleY) {
		return hitTest(pointX, pointY, 1, 1, (int) inputObj2.objPositionX,
				(int) inputObj2.objPositionY,
				(int) (inputObj2.objPositionWidth * scaleX),
				(int) (inputObj2.objPositionHeight * scaleY));
	}

	/**
	 * Maps a pointer position into game units and dispatches by action code; every screen uses the
	 * same mapping. On a 1280x720 screen showingWidth is 1080, so x 640 maps to 480 * (640 - 100)
	 * / 1080 = 240 and y 360 maps to 160.
	 */
	public void touchEvent(float x, float y, int eventCode, MotionEvent event) {

		// map screen coordinates into the 480x320 game space
		float touchY_320 = 320 * (y / (float) screenHeight);
		float touchX_480 = 480
				* ((float) (x - (screenWidth - showingWidth) / 2) / (float) showingWidth);
		lastTouchX = touchX_480;
		lastTouchY = touchY_320;

		StringBuilder sb = new StringBuilder();

		// Builds the multi-pointer debug text from raw pixels, before any mapping.
		for (int i = 0; i < event.getPointerCount(); i++) {
			sb.append("#").append(i);
			sb.append("(pid ").append(event.getPointerId(i));
			sb.append(")=").append((int) event.getX(i));
			sb.append(",").append((int) event.getY(i));
			if (i + 1 < event.getPointerCount()) {
				sb.append("\n");
			}
		}
		debugTxt = sb.toString();
		
		if(event.getPointerCount() > 1 && gameStatus == "inGame") {
			isDragging = false;
		}

		// Codes other than ACTION_DOWN, ACTION_MOVE and ACTION_UP only refresh the text above.
		if (eventCode == MotionEvent.ACTION_DOWN) {
			touchDown((int) touchX_480, (int) touchY_320);
		} else if (eventCode == MotionEvent.ACTION_MOVE) {
			touchMove((int) touchX_480, (int) touchY_320);
		} else if (eventCode == MotionEvent.ACTION_UP) {
			touchUp((int) touchX_480, (int) touchY_320);
		}

	}

	/**
	 * Reads the fifty raw CSV resources into the tier tables. selectCallEme later picks one table
	 * of ten at random per group.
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
	 * Scrolls queued entries at cakeSpeed * gameSpeed. Below X 580 an entry spawns its sprite at
	 * its current X and frees itself, whether or not the spawn found a free slot. Types must match
	 * exactly, case included; an unknown type is freed with no spawn, and the entry's Y is not
	 * passed on.
	 */
	private void updateWorldObjInLand() {

		for (int i = 0; i < worldObjs.length; i++) {
			if (worldObjs[i].objStatus == "moving") {
				worldObjs[i].objPositionX -= cakeSpeed * gameSpeed;
				// once the object reaches the screen, spawn the matching visible object
				if (worldObjs[i].objPositionX < 580) {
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

					worldObjs[i].objStatus = "free";

				}
			}

		}
	}

	/**
	 * Spawns a flying card 0 to 99 units right of the given X on the ground row, 220 plus
	 * bgOffsetY; when every slot is busy, nothing spawns.
	 */
	private void callC3(int inputOffsetX) {
		for (int i = 0; i < mObjC3.length; i++) {
			if (mObjC3[i].objStatus == "free") {
				Random randomGenerator = new Random();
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

	/**
	 * Spawns at exactly the given X on the ground row; playingLoop keeps resetting the row from
	 * then on.
	 */
	private void callC2(int inputOffsetX) {
		for (int i = 0; i < mObjc2.length; i++) {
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
	 * Only X and alpha are set, because playingLoop sets the Y of -20 plus bgOffsetY on the next
	 * move.
	 */
	private void callRoseUpper(int inputOffsetX) {
		for (int i = 0; i < mObjRoseUpper.length; i++) {
			if (mObjRoseUpper[i].objStatus == "free") {
				mObjRoseUpper[i].objPositionX = inputOffsetX;
				mObjRoseUpper[i].objAlpha = 1;
				mObjRoseUpper[i].objStatus = "moving";
				break;
			}
		}
	}

	/**
	 * Only X and alpha are set; playingLoop places C4 at 200 plus bgOffsetY as it moves.
	 */
	private void callC4(int inputOffsetX) {
		for (int i = 0; i < mObjC4.length; i++) {
			if (mObjC4[i].objStatus == "free") {
				mObjC4[i].objPositionX = inputOffsetX;
				mObjC4[i].objAlpha = 1;
				mObjC4[i].objStatus = "moving";
				break;
			}
		}
	}

	/**
	 * Only X and alpha are set; playingLoop places the rose on the ground row as it moves.
	 */
	private void callRoseDown(int inputOffsetX) {
		for (int i = 0; i < mObjRose.length; i++) {
			if (mObjRose[i].objStatus == "free") {
				mObjRose[i].objPositionX = inputOffsetX;
				mObjRose[i].objAlpha = 1;
				mObjRose[i].objStatus = "moving";

				break;
			}
		}
	}

	/**
	 * Takes the first free card and, if one is found, a free cake 29 units right of it as
	 * 'movingWithCard', so the cake rides with the card at ems1Speed. With no free card, no cake
	 * spawns either.
	 */
	private void callRunningCard(int inputOffsetX) {
		Log.v("runningCard", "runningCardStart");
		for (int i = 0; i < mObjlv1Cards.length; i++) {

			if (mObjlv1Cards[i].objStatus == "free") {
				mObjlv1Cards[i].objPositionX = inputOffsetX;
				mObjlv1Cards[i].objPositionY = bgOffsetY + 220;
				mObjlv1Cards[i].objAlpha = 1;
				mObjlv1Cards[i].objStatus = "moving";
				Log.v("runningCard", "runningCard");
				// put a cake into the world
				for (int i2 = 0; i2 < mObjCakes.length; i2++) {
					if (mObjCakes[i2].objStatus == "free") {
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
	 * Same pairing as callRunningCard, but for a stand; its cake is marked 'movingWithCardStand'
	 * and moves at cakeSpeed.
	 */
	private void callStandingCard(int inputOffsetX) {
		for (int i = 0; i < mObjLv1CardStand.length; i++) {
			if (mObjLv1CardStand[i].objStatus == "free") {
				mObjLv1CardStand[i].objPositionX = inputOffsetX;
				mObjLv1CardStand[i].objPositionY = bgOffsetY + 220;
				mObjLv1CardStand[i].objAlpha = 1;
				mObjLv1CardStand[i].objStatus = "moving";
				// put a cake into the world
				for (int i2 = 0; i2 < mObjCakes.length; i2++) {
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
		// Each cake spawn takes the first free slot and drops the cake when all 12 are busy. Only
		// the status decides the row, since playingLoop resets Y on every update.
		for (int i = 0; i < mObjCakes.length; i++) {
			if (mObjCakes[i].objStatus == "free") {
				mObjCakes[i].objPositionX = inputOffsetX;
				mObjCakes[i].objPositionY = lowerCakeY + bgOffsetY;
				mObjCakes[i].objAlpha = 1;
				mObjCakes[i].objStatus = "moving";

				break;
			}
		}
	}

	/**
	 * Y starts at lowerCakeY and jumps to the Air1 row of 20 on the cake's first move; Air2 to
	 * Air4 below work the same with 70, 120 and 170.
	 */
	private void callCakeAir1(int inputOffsetX) {
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		// Hidden spawns also switch to animation 1; touchUp switches back to 0 when the cake is
		// tapped.
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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
		for (int i = 0; i < mObjCakes.length; i++) {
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

		// Queues every row of the group, then uses the last row's Y column as the wait before the
		// next group. Each row needs three columns, with columns 1 and 2 as integer text, or
		// parsing throws on the render thread. An empty group leaves the countdown negative, so
		// another group is picked on the next update.
		for (int i2 = 0; i2 < inputGroup.size(); i2++) {
			Log.v("Group", String.valueOf(i2));
			String[] tempStrings = (String[]) inputGroup.get(i2);
			Log.v("Group", tempStrings[1]);
			Log.v("Group", tempStrings[2]);
			Log.v("Group", (tempStrings[0]));
			addToWorld(Integer.valueOf(tempStrings[1]),
					Integer.valueOf(tempStrings[2]), tempStrings[0].trim());

			// For example, a last row "cake,700,90" queues a cake at X 700 and sets the wait to 90
			// updates.
			if (i2 == inputGroup.size() - 1) {
				Log.v("Group", String.valueOf("Last, " + tempStrings[2]));
				emeOutputWaitingTime = Integer.valueOf(tempStrings[2]);
			}
		}
	}

	/**
	 * Copies the row into the first free queue slot; when all 50 slots are busy, the row is
	 * dropped.
	 */
	private void addToWorld(int inputX, int inputY, String inputType) {
		for (int i = 0; i < worldObjs.length; i++) {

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
	 * In play, a drag more than 30 units above the touch start triggers one jump per gesture.
	 * jumpCount 1 sets velocity -20, 2 sets -15, and higher counts only switch the animation and
	 * status.
	 */
	private void touchMove(int inputX, int inputY) {
		if (gameStatus == "playing") {
			if ((firstTouchY - inputY) > 30) {
				if (!touchActionTaken) {
					jumpCount++;
					touchActionTaken = true;
					mObjAlice.changeAni(1);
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

	/**
	 * During play, a tap that did not become a jump first tries the flying cards, then hidden
	 * cakes, and acts on Alice by her status only if neither was hit. On other screens it checks
	 * that screen's buttons; ChangeName steps letters, and the tutorial screens advance.
	 */
	private void touchUp(int inputX,int inputY){
		if(gameStatus=="playing"){
			boolean hitedFlying = false;
			if(touchActionTaken==false){
				// hitTest for flying cards
				for(int i=0;i<mObjC3.length;i++){
					
					// Every card under the tap is hit; the loop does not stop at the first one.
					if(mObjC3[i].objStatus=="moving"){
						if(hitTestPointToObj(inputX,inputY,mObjC3[i])){
							mObjC3[i].changeAni(1);
							mObjC3[i].objStatus="dieing";
							hitedFlying = true;
						}
					}else if(mObjC3[i].objStatus=="attack"){
						if(hitTestPointToObj(inputX,inputY,mObjC3[i])){
							mObjC3[i].changeAni(1);
							mObjC3[i].objStatus="dieing";
							// Freeing a card that grabbed Alice sets her status to 'free', so the
							// next tap only returns her to 'running' instead of attacking.
							mObjAlice.objStatus="free";
							hitedFlying = true;
						}
					}else if(mObjC3[i].objStatus=="pull"){
						if(hitTestPointToObj(inputX,inputY,mObjC3[i])){
							mObjC3[i].changeAni(1);
							mObjC3[i].objStatus="dieing";
							mObjAlice.objStatus="jumping";
							mObjAlice.changeAni(4);
							hitedFlying = true;
						}
					}
				
				
				}
				// hitTest for cakes
				
				if(touchActionTaken==false){
					for(int i=0;i<mObjCakes.length;i++){
						if(mObjCakes[i].objStatus=="moving_hidden"){
							// A tapped hidden cake turns into the matching visible status and can
							// then be eaten.
							if(hitTestPointToObj(inputX,inputY,mObjCakes[i],0.5f,0.5f)){
								mObjCakes[i].changeAni(0);
								mObjCakes[i].objStatus="moving";
								hitedFlying = true;
							}
						}else if(mObjCakes[i].objStatus=="moving_hidden_air1"){
							if(hitTestPointToObj(inputX,inputY,mObjCakes[i],0.5f,0.5f)){
								mObjCakes[i].changeAni(0);
								mObjCakes[i].objStatus="movingAir1";
								hitedFlying = true;
							}
						}else if(mObjCakes[i].objStatus=="moving_hidden_air2"){
							if(hitTestPointToObj(inputX,inputY,mObjCakes[i],0.5f,0.5f)){
								mObjCakes[i].changeAni(0);
								mObjCakes[i].objStatus="movingAir2";
								hitedFlying = true;
							}
						}else if(mObjCakes[i].objStatus=="moving_hidden_air3"){
							if(hitTestPointToObj(inputX,inputY,mObjCakes[i],0.5f,0.5f)){
								mObjCakes[i].changeAni(0);
								mObjCakes[i].objStatus="movingAir3";
								hitedFlying = true;
							}
						}else if(mObjCakes[i].objStatus=="moving_hidden_air4"){
							if(hitTestPointToObj(inputX,inputY,mObjCakes[i],0.5f,0.5f)){
								mObjCakes[i].changeAni(0);
								mObjCakes[i].objStatus="movingAir4";
								hitedFlying = true;
							}
						}
					}
					
				}
				
				
				
				Log.v("Touch", "Flying "+String.valueOf(hitedFlying)+" Taken "+String.valueOf(touchActionTaken)+" Alice Status: "+ mObjAlice.objStatus+" Alice frame: "+mObjAlice.currentAniFrame);
				
				
				// Alice acts only on a tap that hit nothing. Running starts an attack, an attack
				// past frame 5 restarts, and a second jump is marked with jumpCount 3, which ends
				// the glide and makes later swipes add no lift.
				if((hitedFlying==false)&&(touchActionTaken==false)){
					// alice action
					 
					if(mObjAlice.objStatus == "free"){
						mObjAlice.objStatus = "running";
					}else if(mObjAlice.objStatus == "running"){
						Log.v("Touch", "Att");
						mObjAlice.changeAni(3);
						mObjAlice.objStatus = "attacking";
						if(readData("SEOn",0)==0){
						}
					}else if(mObjAlice.objStatus == "attacking"){
						if(mObjAlice.currentAniFrame>5){
							mObjAlice.changeAni(3);
							mObjAlice.objStatus = "attacking";
						}
					}else if(mObjAlice.objStatus == "jumping"){
						if(jumpCount==2){
							mObjAlice.changeAni(1);
							jumpCount=3;
						}
					}
				}
			}
		}else if(gameStatus == "gameover"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}	
		}else if(gameStatus == "playingPause"){
			// The pause buttons are rebuilt on each tap as 149x50 boxes centred at Y 110 and 210,
			// where onDrawFrame draws areas 6 and 5.
			worldAniObj resumeBtn = new worldAniObj(240,110,149,50);
			worldAniObj gooutBtn = new worldAniObj(240,210,149,50);
			if(hitTestPointToObj(inputX,inputY,resumeBtn)){
				gameStatus = "playing";
			}else if(hitTestPointToObj(inputX,inputY,gooutBtn)){
				gameStatus = "menu";
			}
		}else if(gameStatus == "option"){
			// Each switch flips its preference between 0 and 1. onDrawFrame reads it on every
			// frame, while initGame reads it only when a run starts.
			worldAniObj soundBtn = new worldAniObj(335,145,141,30);
			worldAniObj musicBtn = new worldAniObj(335,195,141,30);
			
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}else if(hitTestPointToObj(inputX,inputY,soundBtn)){
				if(readData("SEOn",0)==0){
					saveData("SEOn",1);
					
				}else{
					saveData("SEOn", 0);
				}
			}else if(hitTestPointToObj(inputX,inputY,musicBtn)){
				if(readData("MusicOn",0)==0){
					saveData("MusicOn",1);
				}else{
					saveData("MusicOn", 0);
				}
			}
			
		}else if(gameStatus == "rank"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}
		}else if(gameStatus == "rankInt1"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}	
		}else if(gameStatus == "rankInt2"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}
		}else 	if(gameStatus == "ChangeNameInt1"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
			}	
		}else if(gameStatus == "ChangeNameInt2"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
			}
		}else if(gameStatus == "ChangeName"){
				// Up buttons sit on row Y 121 and down buttons on row 201, one column per letter
				// at X 174, 244 and 314.
				worldAniObj up1 = new worldAniObj(174,121,80,80);
				worldAniObj up2 = new worldAniObj(244,121,60,80);
				worldAniObj up3 = new worldAniObj(314,121,80,80);
				worldAniObj down1 = new worldAniObj(174,201,80,80);
				worldAniObj down2 = new worldAniObj(244,201,60,80);
				worldAniObj down3 = new worldAniObj(314,201,80,80);
				
				if(hitTestPointToObj(inputX,inputY,up1)){
					input_own_name = NameChangeChar(input_own_name,1,1);
				}else if(hitTestPointToObj(inputX,inputY,up2)){
					input_own_name = NameChangeChar(input_own_name,2,1);
				}else if(hitTestPointToObj(inputX,inputY,up3)){
					input_own_name = NameChangeChar(input_own_name,3,1);
				}else if(hitTestPointToObj(inputX,inputY,down1)){
					input_own_name = NameChangeChar(input_own_name,1,-1);
				}else if(hitTestPointToObj(inputX,inputY,down2)){
					input_own_name = NameChangeChar(input_own_name,2,-1);
				}else if(hitTestPointToObj(inputX,inputY,down3)){
					input_own_name = NameChangeChar(input_own_name,3,-1);
				}
			}else if(gameStatus == "t1"){
				gameStatus = "t2Int";
				// The second tutorial panel restarts at x 720 before gotoLocationFadeIn runs, so it
				// enters from the same place every time.
				mTutObj[1].updatePosition(720,160);
				mTutObj[1].gotoLocationFadeIn(240, 160, 1, 0, 1, 10);
				waitingTime = 15;
			}else if(gameStatus == "t2"){
				gameStatus = "menu";
			}
	
	}

    /**
     * Records where the gesture started and clears touchActionTaken, then handles the menu and
     * name screen buttons on press rather than release.
     */
    private void touchDown(int inputX,int inputY){
    	firstTouchX = inputX;
    	firstTouchY = inputY;
		touchActionTaken = false;
    	if(gameStatus=="menu"){
	    	if(hitTestPointToObj(inputX,inputY,mObjImg[btnMenuToPlay])){
				// initGame runs before the state switch, so playingLoop never sees the previous
				// run's pools.
				initGame();
				
				gameStatus = "playing";
				
			}else if(hitTestPointToObj(inputX,inputY,mObjImg[btnMenuToCredit])){
				// Starts the first tutorial panel at X 720 and slides it to the centre;
				// onDrawFrame moves to t1 once waitingTime is below 0.
				gameStatus = "t1Int";
				mTutObj[0].updatePosition(720,160);
				mTutObj[0].gotoLocationFadeIn(240, 160, 1, 0, 1, 10);
				waitingTime = 15;
			}else if(hitTestPointToObj(inputX,inputY,mBtnToFB)){
				// The loading screen is set first, so that the answer finds it; an answer that
				// comes after the player left it changes nothing.
				gameStatus = "ChangeNameInt1";
		    	new Thread(new Runnable() {
				    public void run() {
				    	try {
				    		// NameChangeChar reads three characters, so the answer is expected to
				    		// hold at least three after trimming.
				    		input_own_name = askRankServer("name").trim();
				    		if(gameStatus == "ChangeNameInt1"){
				    			gameStatus = "ChangeName";
				    		}
				    	} catch (IOException e) {
				    		if(gameStatus == "ChangeNameInt1"){
				    			gameStatus = "ChangeNameInt2";
				    		}
				    	}
				    }
				}).start();
				
			}else if(hitTestPointToObj(inputX,inputY,mBtnToRank)){
				// Any exception, including a short or malformed answer rejected by readRank, ends
				// in rankInt2; the state checks keep a late answer from changing a screen the
				// player has left.
				gameStatus = "rankInt1";
		    	new Thread(new Runnable() {
				    public void run() {
				    	try {
				    		readRank(askRankServer("rank"));
				    		if(gameStatus == "rankInt1"){
				    			gameStatus = "rank";
				    		}
				    	} catch (Exception e) {
				    		if(gameStatus == "rankInt1"){
				    			gameStatus = "rankInt2";
				    		}
				    	}
				    }
				}).start();
				
			}
    	}else if(gameStatus == "ChangeName"){
    		if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
    			// The name is copied before the thread starts, and the state returns to the menu
    			// at once without waiting for the answer.
    			final String sentName = input_own_name;
    			new Thread(new Runnable() {
				    public void run() {
				    	try {
				    		askRankServer("name?name=" + URLEncoder.encode(sentName, "UTF-8"));
				    	} catch (IOException e) {
				    		e.printStackTrace();
				    	}
				    }
    			}).start();
				gameStatus = "menu";
			}
    	}else 	if(gameStatus == "ChangeNameInt1"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}	
		}else if(gameStatus == "ChangeNameInt2"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}
		}
    }

	/**
	 * Asks the leaderboard server, whose address is the "rankServer" preference, and returns its
	 * plain-text answer. The request is a path with its own parameters; the player id is added.
	 */
	String askRankServer(String request) throws IOException {
		// The id is joined with '&' when the request already has a query and with '?' otherwise,
		// so "score?score=25" gets "&id=" followed by the encoded device id.
		URL address = new URL(prefs.getString("rankServer", "http://127.0.0.1:8765/") + request
				+ (request.contains("?") ? "&" : "?") + "id=" + URLEncoder.encode(android_id, "UTF-8"));
		HttpURLConnection connection = (HttpURLConnection) address.openConnection();
		// Five-second connect and read limits bound how long a background thread waits.
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(5000);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			String line;
			// Each line is joined back with '\n', so the answer always ends in a newline and
			// readRank can split on it.
			while ((line = reader.readLine()) != null) {
				answer.append(line).append('\n');
			}
			return answer.toString();
		} finally {
			// The connection is released whether reading succeeds or throws.
			connection.disconnect();
		}
	}

	/**
	 * Takes the rank server's answer: ten lines NAME,SCORE, then NAME,SCORE,POSITION for this
	 * player. Every score is checked to be integer text before any field changes, since the rank
	 * screen parses them on every frame.
	 */
	void readRank(String answer) {
		String[] lines = answer.split("\n");
		String[][] r = new String[11][];
		for (int i = 0; i < 11; i++) {
			r[i] = lines[i].split(",");
			// Parsed only so that bad text throws here; the value itself is dropped.
			Integer.valueOf(r[i][1]);
		}
		Integer.valueOf(r[10][2]);
		rankName1 = r[0][0]; rank1 = r[0][1];
		rankName2 = r[1][0]; rank2 = r[1][1];
		rankName3 = r[2][0]; rank3 = r[2][1];
		rankName4 = r[3][0]; rank4 = r[3][1];
		rankName5 = r[4][0]; rank5 = r[4][1];
		rankName6 = r[5][0]; rank6 = r[5][1];
		rankName7 = r[6][0]; rank7 = r[6][1];
		rankName8 = r[7][0]; rank8 = r[7][1];
		rankName9 = r[8][0]; rank9 = r[8][1];
		rankName10 = r[9][0]; rank10 = r[9][1];
		rank_own_name = r[10][0]; rank_own = r[10][1]; rank_own_position = r[10][2];
	}

	public void setSize(int x,int y){
		width=x;
		height=y;
	}

    // =============== Input ===============
	public boolean keyPress(String code){
		// Returns true for back on the menu, the volume keys, home outside play and any other
		// code, and false otherwise. Codes are compared with ==, so callers must pass the literal
		// strings. Leaving the pause with back or menu resets frameLeftLastMS, so paused time is
		// not counted.
		boolean return_result = false;
		
		if(code=="back"){
			if(gameStatus == "playing"){
				gameStatus = "playingPause";
			}else if(gameStatus == "playingPause"){
				frameLeftLastMS = System.currentTimeMillis();
				gameStatus = "playing";
			}else if(gameStatus == "option"){
				gameStatus = "menu";
			}else if(gameStatus == "menu"){
				return_result = true;
			}else{
				// Back from any other screen, including game over, the leaderboard and the
				// tutorials, returns to the menu.
				gameStatus = "menu";
			}
		}else if(code=="volUp"){
			
			return_result = true;
		}else if(code=="volDown"){
			
			return_result = true;
		}else if(code=="menu"){
			if(gameStatus == "playing"){
				gameStatus = "playingPause";
			}else if(gameStatus == "playingPause"){
				frameLeftLastMS = System.currentTimeMillis();
				gameStatus = "playing";
			}else if(gameStatus == "menu"){
				gameStatus = "option";
			}else if(gameStatus == "option"){
				gameStatus = "menu";
			}
		}else if(code=="home"){
			if(gameStatus == "playing"){
				gameStatus = "playingPause";
			}else{
				return_result = true;
			}
		}else{
			return_result = true;
		}
		return return_result;
	}

	/**
	 * Writes one int preference synchronously with commit, on the calling thread, which may be the
	 * GL thread.
	 */
	void saveData(String inputKey,int valueInput){
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putInt(inputKey, valueInput);
	 
	    // Commit the edits!
	    editor.commit();
	    
	}

    /**
     * Reads an int preference; the sound keys use 0 for on.
     */
    int readData(String inputKey,int defValue){
    	return prefs.getInt(inputKey, defValue);
	    
	}

	///////////////////////////////////
	//following are tools====================
    private void convertToBitmap(GL10 mGL,int mWidth, int mHeight){
        // Reads the framebuffer as RGBA bytes, flips the rows, and writes a timestamp-named PNG to
        // external storage, only printing a failure. It must run on the GL thread while the
        // context is current.
        IntBuffer ib = IntBuffer.allocate(mWidth*mHeight);
        IntBuffer ibt = IntBuffer.allocate(mWidth*mHeight);
        
        // Read the pixels
        mGL.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        // flip the rows, GL reads them bottom-up
        for (int i = 0; i < mHeight; i++) {
            for (int j = 0; j < mWidth; j++){
            	// Row i of the GL image becomes row mHeight - 1 - i, because GL returns the bottom
            	// row first; with height 4, row 0 goes to row 3.
            	ibt.put((mHeight-i-1)*mWidth+j, ib.get(i*mWidth+j));
            }
        }
        
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        mBitmap.copyPixelsFromBuffer(ibt);
        
            try {
            	File f = new File("/sdcard/ExampleStudio/Ikuika/");
            	f.mkdirs();
                String FileName = "/sdcard/ExampleStudio/Ikuika/"+String.valueOf(System.currentTimeMillis())+".png";
                FileOutputStream out = new FileOutputStream(FileName);
                mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            } catch (Exception e) {
                 e.printStackTrace();
            }

    }

    /**
     * Finds the highest level below 100 whose threshold lvToExp(i) the EXP reaches, scanning
     * upward and stopping at the first miss. Thresholds are 0 for level 0, 50 for 1, 100 + 20 =
     * 120 for 2 and 150 + 60 = 210 for 3, so 130 EXP gives level 2; negative EXP gives 0.
     */
    int expToLV(int input_exp){
    	int outLV = 0;
    	
    		for(int i = 0;i<100;i++){
    			if(input_exp>=(i*50+(i-1)*(i*20/2))){
    				outLV=i;
    			}else{
    				break;
    			}
    		}
    	
    	return outLV;
    }

    /**
     * Threshold for a level, the same formula expToLV tests: level 4 needs 200 + 3 * 40 = 320.
     */
    int lvToExp(int inputLV){
    	return inputLV*50+(inputLV-1)*(inputLV*20/2);
    }

    /**
     * When the group countdown is negative, draws 0 to 9 with a fresh Random. 0 to 8 pick tables 1
     * to 9 and 9 picks table 10, each with chance 1 in 10; levels 1 to 4 use the E to B sets, and
     * any other level uses A.
     */
    void selectCallEme(){
    	
    	if(emeOutputWaitingTime<0){
    		Random randgenerator = new Random();
    		int randNo = randgenerator.nextInt(10);
    		Log.v("CallGroup", gameLV+"   "+String.valueOf(randNo));
    		if(gameLV == 1){
    			if(randNo==0){
        			callGameGroup(groupSetE1);
        		}else if(randNo==1){
        			callGameGroup(groupSetE2);
        		}else if(randNo==2){
        			callGameGroup(groupSetE3);
        		}else if(randNo==3){
        			callGameGroup(groupSetE4);
        		}else if(randNo==4){
        			callGameGroup(groupSetE5);
        		}else if(randNo==5){
        			callGameGroup(groupSetE6);
        		}else if(randNo==6){
        			callGameGroup(groupSetE7);
        		}else if(randNo==7){
        			callGameGroup(groupSetE8);
        		}else if(randNo==8){
        			callGameGroup(groupSetE9);
        		}else{
        			callGameGroup(groupSetE10);
        		}
    		}else if(gameLV == 2){
    			if(randNo==0){
        			callGameGroup(groupSetD1);
        		}else if(randNo==1){
        			callGameGroup(groupSetD2);
        		}else if(randNo==2){
        			callGameGroup(groupSetD3);
        		}else if(randNo==3){
        			callGameGroup(groupSetD4);
        		}else if(randNo==4){
        			callGameGroup(groupSetD5);
        		}else if(randNo==5){
        			callGameGroup(groupSetD6);
        		}else if(randNo==6){
        			callGameGroup(groupSetD7);
        		}else if(randNo==7){
        			callGameGroup(groupSetD8);
        		}else if(randNo==8){
        			callGameGroup(groupSetD9);
        		}else{
        			callGameGroup(groupSetD10);
        		}
        	}else if(gameLV == 3){
        		if(randNo==0){
        			callGameGroup(groupSetC1);
        		}else if(randNo==1){
        			callGameGroup(groupSetC2);
        		}else if(randNo==2){
        			callGameGroup(groupSetC3);
        		}else if(randNo==3){
        			callGameGroup(groupSetC4);
        		}else if(randNo==4){
        			callGameGroup(groupSetC5);
        		}else if(randNo==5){
        			callGameGroup(groupSetC6);
        		}else if(randNo==6){
        			callGameGroup(groupSetC7);
        		}else if(randNo==7){
        			callGameGroup(groupSetC8);
        		}else if(randNo==8){
        			callGameGroup(groupSetC9);
        		}else{
        			callGameGroup(groupSetC10);
        		}
        	}else if(gameLV == 4){
        		if(randNo==0){
        			callGameGroup(groupSetB1);
        		}else if(randNo==1){
        			callGameGroup(groupSetB2);
        		}else if(randNo==2){
        			callGameGroup(groupSetB3);
        		}else if(randNo==3){
        			callGameGroup(groupSetB4);
        		}else if(randNo==4){
        			callGameGroup(groupSetB5);
        		}else if(randNo==5){
        			callGameGroup(groupSetB6);
        		}else if(randNo==6){
        			callGameGroup(groupSetB7);
        		}else if(randNo==7){
        			callGameGroup(groupSetB8);
        		}else if(randNo==8){
        			callGameGroup(groupSetB9);
        		}else{
        			callGameGroup(groupSetB10);
        		}
        	}else{
        		if(randNo==0){
        			callGameGroup(groupSetA1);
        		}else if(randNo==1){
        			callGameGroup(groupSetA2);
        		}else if(randNo==2){
        			callGameGroup(groupSetA3);
        		}else if(randNo==3){
        			callGameGroup(groupSetA4);
        		}else if(randNo==4){
        			callGameGroup(groupSetA5);
        		}else if(randNo==5){
        			callGameGroup(groupSetA6);
        		}else if(randNo==6){
        			callGameGroup(groupSetA7);
        		}else if(randNo==7){
        			callGameGroup(groupSetA8);
        		}else if(randNo==8){
        			callGameGroup(groupSetA9);
        		}else{
        			callGameGroup(groupSetA10);
        		}
        	}
    	}
    }

    /**
     * Reads a raw resource line by line, skips the first line, and returns each later line split
     * on commas. A read error is printed, and the rows read so far are returned. split drops
     * trailing empty fields, so a line ending in commas yields fewer columns.
     */
    ArrayList loadCSV(Context givenContext,int inputResID){
    	InputStream is = givenContext.getResources().openRawResource(inputResID);
    	BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    	String line = "";
    	int lineNo = 0;
    	ArrayList inputGroup= new ArrayList();
    	
    	try {
			while ((line = reader.readLine()) != null) {
				// the first line is the header
				if(lineNo>0){
    				// Values stay as raw strings; the numeric columns are parsed only when
    				// callGameGroup queues the group.
    				String[] values = line.split(",");
    				Log.d("TAG",String.valueOf(values[0]));
    				inputGroup.add(values);
    			}
    			lineNo = lineNo+1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    	try {
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return inputGroup;
    }

    /**
     * inputPosition counts from 1. With "ABC" and position 2 this gives 'B'-65 = 1. The result is
     * only returned when it lies between 1 and 25; anything else, or a string of two chars or
     * fewer, gives 16. A position past the string's end throws.
     */
    int getCharFromString(String inputString,int inputPosition){
    	// The switch has only a default branch, so every position takes the same path.
    	int outChar = 16;
    	switch(inputPosition){
    	
    	
    	default:
    		
    		if(inputString.length()>2){
    			outChar = inputString.toUpperCase().charAt(inputPosition-1)-65;
    			if(outChar>0){
    				if(outChar<26){
    				}else{
    					outChar = 16;
    				}
    			}else{
    				outChar = 16;
    			}
    		}
    	}
    	return outChar;
	    
    }
}
