package com.zensavex.alice;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Alice2GLRender implements GLSurfaceView.Renderer {

	/**
	 * Set in onSurfaceCreated; both are pixel sizes, not world units.
	 */
	public float showingWidth = 0, showingHeight = 0;

	private GLModel[] mwarning_statusGL = new GLModel[1];
	
	public int screenWidth;
	public int screenHeight;
	
	private GLModel mGLHitTest;
	private Context mContext;

	// **********
	// Background
	// **********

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

	/**
	 * Only slots 0 and 1 get a texture in loadThings.
	 */
	private GLModel[] mGLCakes = new GLModel[15];
	private GLModel[] mGLCakeEffectsGroup = new GLModel[1];
	private GLModel[] mGLImage = new GLModel[totalImageCount];
	private GLModel[] mGLAliceSet = new GLModel[1];
	private GLModel[] mGLRoad = new GLModel[1];
	private GLModel[] mGLLv1CardStand = new GLModel[2];
	private GLModel[] mGLlv1Cards = new GLModel[1];

	private GLModel[] mGLc2 = new GLModel[1];

	private GLModel mGLmenuQVQLogo;

	private GLModel[] mGLRose = new GLModel[1];

	private GLModel[] mGLC4 = new GLModel[1];
	private GLModel[] mGLC3 = new GLModel[1];

	private GLModel[] mMenuObj1GL = new GLModel[1];
	private GLModel[] mGLnoRed = new GLModel[1];
	private GLModel[] mGLnoWhite = new GLModel[1];
	private GLModel[] mGLnoRank = new GLModel[1];

	private GLModel[] mGLRoadSet = new GLModel[1];

	private GLModel[] mTutGL = new GLModel[1];

	private GLModel[] mMenuBGSet = new GLModel[1];
	private GLModel[] mMenu2Set = new GLModel[1];
	private GLModel[] mmenu_main_bgGL = new GLModel[1];

	private GLModel[] mmmenu_main_frontGL = new GLModel[1];
	private GLModel[] mmenu_aliceGL = new GLModel[1];

	/**
	 * Needs the GL context to be current, and every slot used below must already hold a GLModel.
	 * Slot numbers into mGLImage must stay below totalImageCount.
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

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {

		// world is 320 units high; width follows the screen's aspect ratio
		float World4x3Width = ((float) screenWidth)
				* (320 / (float) screenHeight);
		showingHeight = (float) screenHeight;

		// Pixel width of a 480x320 design scaled to the screen height; for a 480-pixel-high screen
		// it is 480 * 1.5 = 720.
		showingWidth = 480 * ((float) screenHeight / 320);

		// The visible area spans x from -width/2 to +width/2 and y from -160 to +160, so (0, 0) is
		// the screen centre. -320 / 2 is exact integer division.
		GLU.gluOrtho2D(gl, -World4x3Width / 2, World4x3Width / 2, -320 / 2,
				320 / 2);

		// Draw calls read vertex and texture coordinates from client arrays, so both states must
		// be enabled first.
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_REPEAT);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_REPEAT);

		// Textures belong to the GL context, so this runs on every new surface to reload the logo.
		mGLmenuQVQLogo.loadTexture(gl, mContext, R.drawable.qvq_logo);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		// Only the viewport follows a size change; the projection keeps the size read from
		// screenWidth and screenHeight in onSurfaceCreated.
		gl.glViewport(0, 0, width, height);
	}
}
