package com.zensavex.alice;

import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import javax.microedition.khronos.opengles.GL10;

/**
 * This renderer lays out glyphs and hit boxes in a fixed 480x320 game space and maps touches into
 * that space.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer {
	public float showingWidth = 0;
	public int screenWidth, screenHeight;
	public String debugTxt = "";
	boolean isDragging = false;
	public String gameStatus = "logo0";

	private GLModel[] mGLnoRank = new GLModel[1];
	private GLModel[] mGLText1 = new GLModel[10];
	private GLModel[] mGLResultText = new GLModel[10];


	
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
		// Digits are split from the right. 4072 gives first 2, second 7, third 0 and fourth 4.
		// Unused places stay -1 and are skipped. Only six places exist, so a seventh digit is
		// never drawn. inputNo is expected to be zero or more.
		firstDig = (int) Math.round(inputNo) % 10;
		if (inputNo >= 10) {
			secDig = (int) (((int) inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((int) inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((int) inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		int numSpace = 14;

		if (firstDig != -1) {
			// The least significant digit sits at the anchor and each higher digit is 14 units
			// further left. Digit d uses frame d + 36 on the same sheet as the letters.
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
		// Up to three letters are drawn right to left, so charAt(2) lands at the anchor and
		// charAt(0) lands furthest left. A missing character, or one outside A to Z after
		// upper-casing, falls back to index 16 or 21. Characters after the third are ignored.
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
			// A letter maps to frame index + 10, so 'A' is frame 10 and 'Z' is frame 35.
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

		// This is the same mapping as drawmGLRankWhiteTxt, with letters spaced 50 apart instead of
		// 18.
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
		firstDig = (int) Math.round(inputNo) % 10;
		if (inputNo >= 10) {
			secDig = (int) (((int) inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((int) inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((int) inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		int numSpace = 23;
		float numScale = 1.3f;

		if (firstDig != -1) {
			// mGLText1 is indexed by the digit itself, so every drawn digit must be 0 to 9.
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
			// 69, 92 and 115 are 3, 4 and 5 times numSpace (23), so all six digits keep an even
			// spacing.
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
		firstDig = (int) Math.round(inputNo) % 10;
		if (inputNo >= 10) {
			secDig = (int) (((int) inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((int) inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((int) inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

		int numSpaceX = 20, numSpaceY = -6;
		float numScale = 0.9f;
		int rotation = -18;
		if (firstDig != -1) {
			// A lone digit is nudged 9 left and 4 down so it sits where a two-digit number would
			// be centered.
			if (inputNo < 10) {
				mGLResultText[firstDig].draw480w320h(gl, inputXFromConer - 9,
						inputYFromConer + 4, 0, rotation, numScale, 1);
			} else {
				mGLResultText[firstDig].draw480w320h(gl, inputXFromConer,
						inputYFromConer, 0, rotation, numScale, 1);
			}
		}
		if (secDig != -1) {
			// numSpaceY is negative, so subtracting it moves each higher digit 6 down. With 20 to
			// the left per place, the digits follow the -18 degree slant: the third digit is at
			// (-40, +12), the fourth at (-60, +18), and so on.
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
		// This converts from the 480x320 top-left space to a center-origin space with y pointing
		// up. (240, 160) becomes (0, 0), and (0, 0) becomes (-240, 160).
		inputXFromConer -= 240;
		inputYFromConer = 160 - inputYFromConer;
		int firstDig;
		int secDig = -1;
		int thirdDig = -1;
		int fourthDig = -1;
		int fifthDig = -1;
		int sixthDig = -1;
		firstDig = (int) Math.round(inputNo) % 10;
		if (inputNo >= 10) {
			secDig = (int) (((int) inputNo - firstDig) / 10) % 10;
		}
		if (inputNo >= 100) {
			thirdDig = (int) (((int) inputNo - firstDig - secDig * 10) / 100) % 10;
		}
		if (inputNo >= 1000) {
			fourthDig = (int) (((int) inputNo - firstDig - secDig * 10 - thirdDig * 100) / 1000) % 10;
		}
		if (inputNo >= 10000) {
			fifthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000) / 10000) % 10;
		}
		if (inputNo >= 100000) {
			sixthDig = (int) (((int) inputNo - firstDig - secDig * 10
					- thirdDig * 100 - fourthDig * 1000 - fifthDig * 10000) / 100000) % 10;
		}

	}

	public boolean hitTest(worldObj inputObj1, worldObj inputObj2) {
		return hitTest(inputObj1, inputObj2, 1, 1, 1, 1);
	}

	public boolean hitTest(worldObj inputObj1, worldObj inputObj2,
			double scaleAWidth, double scaleAHeight, double scaleBWidth,
			double scaleBHeight) {
		return hitTest(inputObj1, inputObj2, scaleAWidth, scaleAHeight,
				scaleBWidth, scaleBHeight, 0, 0, 0, 0);
	}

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
		// Corners are the center minus half the scaled size, truncated to int before the offsets
		// are added.
		int objAConerX = (int) (inputObj1.objPositionX - (objAWidth / 2.0f))
				+ AoffsetX;
		int objAConerY = (int) (inputObj1.objPositionY - (objAHeight / 2.0f))
				+ AoffsetY;
		int objBConerX = (int) (inputObj2.objPositionX - (objBWidth / 2.0f))
				+ BoffsetX;
		int objBConerY = (int) (inputObj2.objPositionY - (objBHeight / 2.0f))
				+ BoffsetY;
		boolean ansX = false, ansY = false;
		// Overlap is strict on each axis. Boxes that only share an edge (the gap equals the width)
		// do not count as a hit.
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

		// Both boxes are recorded at their centers without the offsets, whatever the result.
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
		// Squared distances are compared so no square root is needed. Circles that only touch do
		// not hit.
		if ((dx * dx + dy * dy) < (radii * radii)) {
			result = true;
		}

		return result;
	}

	public boolean hitTest(int objAX, int objAY, int objAWidth, int objAHeight,
			int objBX, int objBY, int objBWidth, int objBHeight) {
		// Integer halving rounds down, so a width-5 box centered at x = 10 spans 8 to 12
		// inclusive.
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

	private boolean hitTestPointToObj(int pointX, int pointY,
			worldObj inputObj2) {
		// The point is treated as a 1x1 box. objScale is not applied to the object here, unlike
		// the worldObj hitTest.
		return hitTest(pointX, pointY, 1, 1, (int) inputObj2.objPositionX,
				(int) inputObj2.objPositionY,
				(int) inputObj2.objPositionWidth,
				(int) inputObj2.objPositionHeight);
	}

	private boolean hitTestPointToObj(int pointX, int pointY,
			worldObj inputObj2, float scaleX, float scaleY) {
		// Only scaleX and scaleY resize the object's box. objScale is still not applied.
		return hitTest(pointX, pointY, 1, 1, (int) inputObj2.objPositionX,
				(int) inputObj2.objPositionY,
				(int) (inputObj2.objPositionWidth * scaleX),
				(int) (inputObj2.objPositionHeight * scaleY));
	}

	float lastTouchX, lastTouchY;

	public void touchEvent(float x, float y, int eventCode, MotionEvent event) {

		// map screen coordinates into the 480x320 game space
		float touchY_320 = 320 * (y / (float) screenHeight);
		// The drawn area is showingWidth wide and centered, so the left bar (screenWidth -
		// showingWidth) / 2 is removed first. With screenWidth 800 and showingWidth 720 the bar is
		// 40, so x = 400 maps to 480 * 360 / 720 = 240. showingWidth and screenHeight must be
		// non-zero, or the result becomes Infinity or NaN.
		float touchX_480 = 480
				* ((float) (x - (screenWidth - showingWidth) / 2) / (float) showingWidth);
		// These store the game-space position before dispatch, so the handlers see the latest
		// touch.
		lastTouchX = touchX_480;
		lastTouchY = touchY_320;

		StringBuilder sb = new StringBuilder();

		// This lists every pointer in raw screen pixels, not game space.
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
		
		// While in game, a second finger ends any drag in progress.
		if(event.getPointerCount() > 1 && gameStatus == "inGame") {
			isDragging = false;
		}

		// eventCode is used rather than the event's own action. Any other code is ignored,
		// including pointer down/up for extra fingers. Coordinates are truncated to int.
		if (eventCode == MotionEvent.ACTION_DOWN) {
			touchDown((int) touchX_480, (int) touchY_320);
		} else if (eventCode == MotionEvent.ACTION_MOVE) {
			touchMove((int) touchX_480, (int) touchY_320);
		} else if (eventCode == MotionEvent.ACTION_UP) {
			touchUp((int) touchX_480, (int) touchY_320);
		}

	}

}
