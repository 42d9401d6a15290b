package com.zensavex.alice;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer whose touch and key handlers drive a string state machine held in gameStatus. States
 * are compared with ==, so gameStatus must only ever hold string literals for any branch to match.
 */
public class Alice2GLRender implements GLSurfaceView.Renderer {

	boolean touchActionTaken = false;

	public String gameStatus = "logo0";
	public int waitingTime = 0;

	/**
	 * Indices into mObjImg, so both must stay below totalImageCount.
	 */
	private int btnMenuToPlay = 23;
	private int btnMenuToCredit = 25;
	private worldAniObj mBtnToHome;

	private worldAniObj mBtnToFB;
	private worldAniObj mBtnToRank;
	
	private worldAniObj[] mObjCakes = new worldAniObj[12];
	
	private worldAniObj[] mObjImg = new worldAniObj[totalImageCount];
	
	private worldAniObjFlyingCardd[] mObjC3 = new worldAniObjFlyingCardd[4];
	
	private worldAniObj[] mTutObj = new worldAniObj[2];
	
	private String input_own_name = "ABC";
	
	private worldAniObjAlice mObjAlice ;
	
	int jumpCount;
	
	public long frameLeftLastMS = 0;
	
	private int width;
	private int height;
	
	float firstTouchX;
	float firstTouchY;
	
	/**
	 * Acts on the finger lifting. In "playing" it does nothing unless touchActionTaken is still
	 * false from the matching touchDown.
	 */
	private void touchUp(int inputX,int inputY){
		if(gameStatus=="playing"){
			boolean hitedFlying = false;
			if(touchActionTaken==false){
				// hitTest for flying cards
				for(int i=0;i<mObjC3.length;i++){
					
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
					// A hidden cake is revealed into the moving state that matches its hidden
					// variant, e.g. "moving_hidden_air2" becomes "movingAir2".
					for(int i=0;i<12;i++){
						if(mObjCakes[i].objStatus=="moving_hidden"){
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
				
				
				// Alice reacts only when the tap hit no card or cake.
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
						// A new attack can only restart once the current attack animation is past
						// frame 5.
						if(mObjAlice.currentAniFrame>5){
							mObjAlice.changeAni(3);
							mObjAlice.objStatus = "attacking";
						}
					}else if(mObjAlice.objStatus == "jumping"){
						// Only the tap that finds jumpCount at 2 changes the animation; setting it
						// to 3 stops later taps from repeating it.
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
			// Pause buttons are built fresh on each tap from fixed values and do not depend on
			// width or height.
			worldAniObj resumeBtn = new worldAniObj(240,110,149,50);
			worldAniObj gooutBtn = new worldAniObj(240,210,149,50);
			if(hitTestPointToObj(inputX,inputY,resumeBtn)){
				gameStatus = "playing";
			}else if(hitTestPointToObj(inputX,inputY,gooutBtn)){
				gameStatus = "menu";
			}
		}else if(gameStatus == "option"){
			worldAniObj soundBtn = new worldAniObj(335,145,141,30);
			worldAniObj musicBtn = new worldAniObj(335,195,141,30);
			
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
				gameStatus = "menu";
			}else if(hitTestPointToObj(inputX,inputY,soundBtn)){
				// A missing key reads as 0, so the first tap stores 1.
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
			// Both ChangeNameInt states leave the screen on touchDown; the touchUp branches do
			// nothing.
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
			}	
		}else if(gameStatus == "ChangeNameInt2"){
			if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
			}
		}else if(gameStatus == "ChangeName"){
				worldAniObj up1 = new worldAniObj(174,121,80,80);
				worldAniObj up2 = new worldAniObj(244,121,60,80);
				worldAniObj up3 = new worldAniObj(314,121,80,80);
				worldAniObj down1 = new worldAniObj(174,201,80,80);
				worldAniObj down2 = new worldAniObj(244,201,60,80);
				worldAniObj down3 = new worldAniObj(314,201,80,80);
				
				// Each column passes its number (1 to 3) and +1 for up or -1 for down.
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
				// The second tutorial panel restarts at x 720 before gotoLocationFadIn runs, so it
				// enters from the same place every time.
				mTutObj[1].updatePosition(720,160);
				mTutObj[1].gotoLocationFadIn(240, 160, 1, 0, 1, 10);
				waitingTime = 15;
			}else if(gameStatus == "t2"){
				gameStatus = "menu";
			}
	
	}
	
    /**
     * Resets touchActionTaken for the gesture that touchUp finishes. Menu and ChangeName buttons
     * act on press; the other screens act on release.
     */
    private void touchDown(int inputX,int inputY){
    	firstTouchX = inputX;
    	firstTouchY = inputY;
		touchActionTaken = false;
    	if(gameStatus=="menu"){
	    	if(hitTestPointToObj(inputX,inputY,mObjImg[btnMenuToPlay])){
				// initGame runs before the state becomes "playing", so the first playing frame
				// sees fresh objects.
				initGame();
				new Thread(new Runnable() {
				    public void run() {
				    }
				}).start();
				
				gameStatus = "playing";
				
			}else if(hitTestPointToObj(inputX,inputY,mObjImg[btnMenuToCredit])){
				gameStatus = "t1Int";
				mTutObj[0].updatePosition(720,160);
				mTutObj[0].gotoLocationFadIn(240, 160, 1, 0, 1, 10);
				waitingTime = 15;
			}else if(hitTestPointToObj(inputX,inputY,mBtnToFB)){
		    	new Thread(new Runnable() {
				    public void run() {
				    }
				}).start();
				gameStatus = "ChangeNameInt1";
				
			}else if(hitTestPointToObj(inputX,inputY,mBtnToRank)){
		    	new Thread(new Runnable() {
				    public void run() {
				    }
				}).start();
				gameStatus = "rankInt1";
				
			}
    	}else if(gameStatus == "ChangeName"){
    		if(hitTestPointToObj(inputX,inputY,mBtnToHome)){
    			new Thread(new Runnable() {
				    public void run() {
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
    
	public void setSize(int x,int y){
		width=x;
		height=y;
	}
    // =============== Input ===============
	public boolean keyPress(String code){
		boolean return_result = false;
		
		if(code=="back"){
			if(gameStatus == "playing"){
				gameStatus = "playingPause";
			}else if(gameStatus == "playingPause"){
				// Resuming through a key restarts frameLeftLastMS at the current time.
				frameLeftLastMS = System.currentTimeMillis();
				gameStatus = "playing";
			}else if(gameStatus == "option"){
				gameStatus = "menu";
			}else if(gameStatus == "menu"){
				return_result = true;
			}else{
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
	
	SharedPreferences prefs;
	
	/**
	 * commit writes to storage on the calling thread before it returns.
	 */
	void saveData(String inputKey,int valueInput){
		SharedPreferences.Editor editor = prefs.edit();
	    editor.putInt(inputKey, valueInput);
	 
	    // Commit the edits!
	    editor.commit();
	    
	}
    int readData(String inputKey,int defValue){
    	int ddd= prefs.getInt(inputKey, defValue);
    	return ddd;
	    
	}
    
	///////////////////////////////////
	//following are tools====================
    private void convertToBitmap(GL10 mGL,int mWidth, int mHeight){
        IntBuffer ib = IntBuffer.allocate(mWidth*mHeight);
        IntBuffer ibt = IntBuffer.allocate(mWidth*mHeight);
        
        // Read the pixels
        mGL.glReadPixels(0, 0, mWidth, mHeight, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
        // flip the rows, GL reads them bottom-up
        for (int i = 0; i < mHeight; i++) {
            for (int j = 0; j < mWidth; j++){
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
                // PNG is lossless, so the quality value 90 has no effect.
                mBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            } catch (Exception e) {
                 e.printStackTrace();
            }

    }
    
    /**
     * Level i needs i*50 + (i-1)*i*10 exp: level 1 needs 50, level 2 needs 120, level 3 needs 210.
     * So 209 exp gives 2. The threshold for i=0 is 0, so negative input gives 0. The result never
     * exceeds 99.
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
     * Exact inverse of a level threshold in expToLV: lvToExp(3) is 210, and expToLV(210) is 3.
     */
    int lvToExp(int inputLV){
    	int outExp = 0;
    	outExp = inputLV*50+(inputLV-1)*(inputLV*20/2);
    	return outExp;
    }
    
    ArrayList groupSetA1;
    ArrayList groupSetA2;
    ArrayList groupSetA3;
    ArrayList groupSetA4;
    ArrayList groupSetA5;
    ArrayList groupSetA6;
    ArrayList groupSetA7;
    ArrayList groupSetA9;
    ArrayList groupSetA10;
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
    
    int emeOutputWaitingTime;
    int gameLV;
    /**
     * Spawns nothing until emeOutputWaitingTime drops below 0. Then randNo (0 to 9) picks one of
     * ten groups. gameLV 1 uses the E groups, 2 D, 3 C and 4 B. Any other level, including 0,
     * falls to the A branch.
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
        			callGameGroup(groupSetE8);
        		}else if(randNo==8){
        			callGameGroup(groupSetA9);
        		}else{
        			callGameGroup(groupSetA10);
        		}
        	}
    	}
    }
    
    
    /**
     * Returns one String[] per line after the header, split on commas. Trailing empty fields are
     * dropped by split. An empty line still gives one element, so values[0] exists. On an
     * IOException the rows read so far are returned.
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
    				String[] values = line.split(",");
    				Log.d("TAG",String.valueOf(values[0]));
    				inputGroup.add(values);
    			}
    			lineNo = lineNo+1;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    	
    	return inputGroup;
    }
    
    /**
     * inputPositiion counts from 1. With "ABC" and position 2 this gives 'B'-65 = 1. The result is
     * only returned when it lies between 1 and 25; anything else, or a string of two chars or
     * fewer, gives 16. A position past the string's end throws.
     */
    int getCharFromString(String inputString,int inputPositiion){
    	int outChar = 16;
    	switch(inputPositiion){
    	
    	
    	default:
    		
    		if(inputString.length()>2){
    			outChar = inputString.toUpperCase().charAt(inputPositiion-1)-65;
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
