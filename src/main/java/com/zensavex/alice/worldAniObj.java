/*
 * Frame-based animation state on top of worldObj. Each added animation is stored as a frame count,
 * an array of per-frame wait ticks and, with the three-argument addAni, an array of frame indices,
 * all at the same list position, which serves as the animation type. changeAni selects an
 * animation and loads its first frame. updateAni, called once per tick, counts the wait down, then
 * steps to the next frame, wrapping to 0, and publishes that frame's index in currentAniFrameIndx.
 */
package com.zensavex.alice;

import java.util.ArrayList;

public class worldAniObj extends worldObj
{
	int currentAniFrame;
	public int currentAniFrameIndx;
	int currentAniTotalFrame;
	int currentAniType;

    float aniWaitingTime;
	ArrayList ani1;
    ArrayList aniWaitingTime1;
    ArrayList aniIndx1;

	worldAniObj(float inputX,float inputY, int inputWidth, int inputHeight ) {
		super(inputX, inputY, inputWidth, inputHeight);
		initAni();
	}

	void  initAni(){
		ani1 = new ArrayList();
		aniWaitingTime1 = new ArrayList();
		aniIndx1 = new ArrayList();
		currentAniType = 0;
		currentAniFrame = 0;
		currentAniFrameIndx = 0;
	}

    void addAni(String input_aniName,  int totalAniFrame )
    {
        int[] tempWaitingTime = new int[totalAniFrame];

        for (int m1=0; m1 < totalAniFrame; m1++){
            // A wait of 1 makes each frame last two updateAni calls.
            tempWaitingTime[m1] = 1;
        }
        addAni(input_aniName, tempWaitingTime);
    }

     void addAni(String input_aniName,  int[] input_waitingTimeArray ) {
      	// The position in ani1 and aniWaitingTime1 becomes the animation type that changeAni and
      	// updateAni use to look it up.
      	ani1.add(input_waitingTimeArray.length);
    	aniWaitingTime1.add(input_waitingTimeArray);
    	currentAniFrame =0;
    	aniWaitingTime = 1;
    }

     void addAni(String input_aniName,  int[] input_waitingTimeArray, int[] input_indx_array ) {
      	ani1.add(input_waitingTimeArray.length);
    	aniWaitingTime1.add(input_waitingTimeArray);
        aniIndx1.add(input_indx_array);
    	currentAniFrame =0;
    	aniWaitingTime = 1;
    }

	void addAni_bk(String input_aniName,  int totalAniFrame ) {
	    ani1.add(totalAniFrame);
	    currentAniFrame =0;
	    aniWaitingTime = 1;
    }

	void changeAni(int inputAniType){
		currentAniFrame = 0;
		currentAniType = inputAniType;

        aniWaitingTime = ((int[]) aniWaitingTime1.get(currentAniType))[currentAniFrame];
        currentAniFrameIndx = ((int[]) aniIndx1.get(currentAniType))[currentAniFrame];
	}

	void updateAni(){
	    // A frame with wait w stays for w+1 calls: with waits {2,1}, the third call moves to frame
	    // 1 and the fifth wraps back to frame 0.
	    if( aniWaitingTime >0){
	        aniWaitingTime -=1;
        }else{
            currentAniFrame ++;
            if ( currentAniFrame >= (int) ani1.get(currentAniType)){
                currentAniFrame =0;
            }
            aniWaitingTime = ((int[]) aniWaitingTime1.get(currentAniType))[currentAniFrame];
            currentAniFrameIndx = ((int[]) aniIndx1.get(currentAniType))[currentAniFrame];
        }
    }

	void updateAni_bk(){
		if( aniWaitingTime >0){
			aniWaitingTime -=1;
		}else{
			currentAniFrame ++;
			if ( currentAniFrame >= (int) ani1.get(currentAniType)){
				currentAniFrame =0;
			}
			// Uses a fixed wait of 1 and leaves currentAniFrameIndx unchanged.
			aniWaitingTime = 1;
		}

    }

	int currentIndx(){
		return 1;

    }

	int getTotalAniCount(){
	    // Counts every animation added by any addAni form, addAni_bk included.
	    return ani1.size();
    }

}
