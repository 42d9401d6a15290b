package com.zensavex.alice;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import java.util.ArrayList;

/**
 * Renderer for the game's GL surface. GLSurfaceView calls the Renderer callbacks on its own
 * rendering thread rather than the UI thread, so any field here that is also touched from the UI
 * thread is shared between two threads.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer {
    /**
     * Sound ids run 0 to 6 with no gaps, which matches the seven entries of STREAM_ID. A new id
     * needs that array grown as well.
     */
    private static final int SOUND_DIE=0;
    private static final int SOUND_SCORE=1;
    private static final int SOUND_GAMEOVER=2;
    private static final int SOUND_PHOTON=3;
    private static final int SOUND_HIT=4;
    private static final int SOUND_JUMP=5;
    private static final int SOUND_ATTACK=6;

    boolean isCapture=false;

    float gameSpeed=0.8f;

    int loadingRotation=0;

    private int height,width;
    public  int screenWidth, screenHeight;

    worldObjInLand[] worldObjs=new worldObjInLand[50] ;

    private float startX=0,startY=0,endX=0,endY=0;

    public float senserX=0,senserY=0;

    public String startTime="0",endTime="0";

    private String MenuStarStatus;

    int Score;
    int bgObjOutputWaitingTime;
    int bgOffsetY;
    int cakeTaken;
    float comboY;
    int currentPlayingStepUsed;
    float displayMile;
    int doubleY;
    int emeOutputWaitingTime;
    float firstTouchX;
    float firstTouchY;
    int gameLV;
    float gameMile;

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

    int jumpCount;
    int jumpDownSpeed;
    float lastTouchX;
    float lastTouchY;
    String rollingDirection;
    int rollingNum;
    int tempOffsetXorY;

    int leftBorder=-120;
    float charY=220.0f;
    int SyosyuRotation=0;
    public float showingWidth=0.0f;
    public float showingHeight=0.0f;

    /**
     * Score targets per rank, descending from A to D (1600 > 800 > 300 > 80).
     */
    int rankATaget=1600;
    int rankBTaget=800;
    int rankCTaget=300;
    int rankDTaget=80;

    public int stepLeft=0;
    public int combo=0;
    public int sco=0;
    public int totalSco=0;
    public int highCombo=0;
    public int perfectCount=0;
    public int frameLeft=0;
    public long frameLeftMS=0L;
    public long frameLeftLastMS=0L;
    boolean debugMode=true;
    float charGravity=0.0f;
    boolean touchActionTaken=false;
    int perfect_step=0;
    float cakesScale=1.0f;
    boolean cakesTuningBigger=true;
    int cakeSpeed=8;
    int ems1Speed=12;
    int bgLayer1Speed=12;
    int bgLayer2Speed=12;
    int flyingCardSpeed=2;
    /**
     * Values fall from bg1 (6.0) to bg5 (0.5), so each higher-numbered layer moves slower than the
     * one before it.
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
    public String debugTxt="";
    boolean showScoreLoop=false;
    boolean summitScoreLoop=false;
    boolean isDragging=false;
    int score=0;
    boolean isDebugMode=true;
    private GLModel[] mwarning_statusGL=new GLModel[1];
    long lastFrameTime=0L;

    int frameCounter=0;
    int FPSCounter=0;
    int FPS=0;
    int frameCounterFor30=0;
    float foodSpeed=1;

    public String gameStatus="logo0";

    public int waitingTime=0;

    int totalOnStageEm=0;

    int lowerCakeYWithCard=196;
    int lowerCakeY=230;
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
    String dayNightStatus="day";

    // slots in mGLImage / mObjImg
    private int menuBg=0;
    private int menuAlice=1;
    private int menuFount=2;
    private int gameoverBg=3;
    private int btnGameoverToHome=4;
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
     * This must stay one more than the last slot above (bg2pot is 27, so 28). It sizes both
     * mGLImage and mObjImg, so a slot added without raising it would index past the end of both
     * arrays.
     */
    private int totalImageCount=28;

    private GLModel[] mGLCakes=new GLModel[15];
    private worldAniObj[] mObjCakes=new worldAniObj[12];
    private GLModel[] mGLCakeEffectsGroup=new GLModel[1];
    private worldAniObj[] mObjCakeEffects=new worldAniObj[6];
    /**
     * totalImageCount has to be declared above this line. Instance field initializers run top to
     * bottom, and a forward reference to it here would not compile.
     */
    private GLModel[] mGLImage=new GLModel[totalImageCount];
    private worldAniObj[] mObjImg=new worldAniObj[totalImageCount];
    private GLModel[] mGLAlice=new GLModel[37];
    private GLModel[] mGLAliceSet=new GLModel[1];
    private GLModel[] mGLRoad=new GLModel[1];
    private GLModel[] mGLLv1CardStand=new GLModel[2];
    private worldAniObj[] mObjLv1CardStand=new worldAniObj[4];
    private GLModel[] mGLlv1Cards=new GLModel[1];
    private worldAniObj[] mObjlv1Cards=new worldAniObj[4];
    private GLModel[] mGLc2=new GLModel[1];
    private worldAniObj[] mObjc2=new worldAniObj[4];
    private GLModel[] mGLRose=new GLModel[1];
    private worldAniObj[] mObjRose=new worldAniObj[4];
    private worldAniObj[] mObjRoseUpper=new worldAniObj[4];
    private GLModel[] mGLC4=new GLModel[1];
    private worldAniObj[] mObjC4=new worldAniObj[4];
    private GLModel[] mGLC3=new GLModel[1];
    private worldAniObjFlyingCardd[] mObjC3=new worldAniObjFlyingCardd[4];
    private GLModel[] mMenuObj1GL=new GLModel[1];
    private GLModel[] mGLnoRed=new GLModel[1];
    private GLModel[] mGLnoWhite=new GLModel[1];
    private GLModel[] mGLnoRank=new GLModel[1];
    private GLModel[] mGLRoadSet=new GLModel[1];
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
    private String input_own_name="XyZ";
    private String rank_own="-1";
    private String rank_own_position="-1";

    private GLModel[] mGLText1=new GLModel[10];
    private GLModel[] mGLResultText=new GLModel[10];
    private worldAniObj[] mObjHitTest=new worldAniObj[50];
    /**
     * One stream slot per SOUND_ id, indices 0 to 6.
     */
    private int[] STREAM_ID=new int[7];

    private Context mContext;
    /**
     * android_id is final and has no initializer, so every constructor must assign it exactly
     * once.
     */
    final String android_id;
    SharedPreferences prefs;
    int ownRecordForRoad;
    int worldRecordForRoad;
    private worldAniObj mObjSpeedup;
    private worldAniObj mBtnToHome;
    private worldAniObj mBtnToFB;
    private worldAniObj mBtnToRank;
    private GLModel mGLHitTest;
    private worldAniObjAlice mObjAlice;
    private GLModel mGLmenuQVQLogo;
    private worldObj mObjmenuQVQLogo;
}
