/*
 * Holds a sprite's position, rotation, alpha and scale, plus a queue of per-frame deltas that
 * moves them over time. Each builder (gotoLocationFadeIn, gotoLocationFadeInAndReturn and the
 * makeAniByArray forms) replaces the five parallel delta lists, stores a destination and sets
 * currentMovingCounter. The deltas are computed from the state at build time. updateMoving, called
 * once per frame, first runs down movingWaitingTime, then applies one entry per call from the end
 * of the lists toward index 0. It snaps to the stored destination when the last entry is applied.
 */
package com.zensavex.alice;

import java.util.ArrayList;

public class worldObj
{
    public float objOrgPositionX,objOrgPositionY;
    public float objPositionX,objPositionY;
    /**
     * Only objAlpha gets a default here; the constructors set rotation and scale but never alpha,
     * so alpha starts at 1.
     */
    float objRotation, objScale, objAlpha = 1;
    public float objPositionWidth, objPositionHeight;
    String objStatus;
    /**
     * Frames updateMoving waits before applying steps; any value at or below 0 means no wait.
     */
    public int movingWaitingTime=0;
	/**
	 * Per-frame deltas, read by updateMoving from the last index down to 0; each builder fills all
	 * five to the same length.
	 */
	ArrayList<Float> movingX ;
	ArrayList<Float> movingY ;
	ArrayList<Float> movingRotation;
	ArrayList<Float> movingAlpha;
	ArrayList<Float> movingScale;
	/**
	 * Destination values assigned exactly when the final step is applied, replacing whatever the
	 * summed float deltas reached.
	 */
	int movingDesX;
	int movingDesY;
	float movingDesRotation; 
	float movingDesAlpha;
    float movingDesScale;
	/**
	 * Steps still to apply, which is also one more than the index of the next entry.
	 */
	int currentMovingCounter;
	String movingStatus;
	

	worldObj()
	{
        objOrgPositionX =0;
        objOrgPositionY =0;
	    objPositionX =0;
	    objPositionY =0;
	    objRotation =0;
	    objScale =1;
	    objPositionWidth=0;
	    objPositionHeight=0;
	    objStatus="free";
	}

	worldObj(float inputX,float inputY, int inputWidth, int inputHeight )
	{
        objOrgPositionX =inputX;
        objOrgPositionY =inputY;
		objPositionX =inputX;
		objPositionY =inputY;
		objRotation =0;
		objScale =1;
		objPositionWidth=inputWidth;
		objPositionHeight=inputHeight;
		objStatus="free";
	}

	/**
	 * Restores start position and rotation but not alpha or scale, and keeps any queued steps, so
	 * a pending movement resumes from the start position with no wait.
	 */
	void resetObj()
	{
		objRotation =0;
		objPositionX = objOrgPositionX;
		objPositionY = objOrgPositionY;
		objStatus="free";
        movingWaitingTime = -1;

    }

    /**
     * Queues a move to (desX, desY) that overshoots by 2% of the distance and settles back over
     * the final 5 frames; rotation, alpha and scale stay as they are.
     */
    public void gotoLocationFadeInAndReturn (int desX, int desY, int frameInput){
        movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();
        float throughDesX;
        float throughDesY;
        movingDesX = desX;
        movingDesY = desY;
        movingDesRotation = objRotation;
        movingDesAlpha = objAlpha;
        movingDesScale = objScale;
        // The overshoot is -0.02 times the distance: from x=0 to desX=100 it is -2, so the main
        // phase travels 102 and five final steps of -0.4 bring x back to 100.
        throughDesX =(float)((desX - objPositionX)/5*(-0.1));
        throughDesY =(float)((desY - objPositionY)/5*(-0.1));

        // These five entries sit at indices 0 to 4 and so are applied last.
        for(int m1 = 0;m1 < 5;m1++){
            movingRotation.add(0f);
            movingX.add(throughDesX/5);
            movingY .add(throughDesY/5);
            movingAlpha.add(0f);
            movingScale.add(0f);
        }

        int totalCount =0;
        // Weights run from 6 to frameInput+5 and totalCount is their sum, so the main deltas add
        // up to the full overshot distance; played from the end, the largest step comes first.
        for(int m1 = 5;m1 < frameInput+5;m1++){
            totalCount +=m1+1;
        }
        for(int m1 = 5;m1 < frameInput+5;m1++){
            movingRotation.add(0f);
            movingX.add( ((desX-throughDesX-objPositionX) * (m1+1) /totalCount ) );
            movingY .add( ((desY-throughDesY-objPositionY) * (m1+1) /totalCount ) );
            movingAlpha.add(0f);
            movingScale.add(0f);
        }
        currentMovingCounter = frameInput+5;

    }

	/**
	 * Queues an ease-out tween to the given position, alpha, rotation and scale over frameInput
	 * frames, measured from the current state at call time.
	 */
	public void gotoLocationFadeIn(int desX, int desY, int desA, int desRotation, int desScale , int frameInput)
	{
        movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();

        movingDesX = desX;
		movingDesY = desY;
		movingDesRotation = desRotation;
        movingDesAlpha = desA;
        movingDesScale = desScale;

        // With frameInput 0 no entries are made and the counter is 0, so nothing moves and the
        // destination is never applied.
        int totalCount =0;
        for(int m1 = 0;m1 < frameInput;m1++){
            totalCount +=m1+1;
        }

        //total = (1+frameInput)*frameInput/2
        for(int m1 = 0;m1 < frameInput;m1++)
        {
            // Entry m1 gets weight (m1+1)/totalCount: for frameInput 3 and a distance of 60 the
            // entries are 10, 20, 30, and playback applies 30, 20, 10.
            movingRotation.add( (desRotation-objRotation) * (m1+1) /totalCount );
		    movingX.add( (desX-objPositionX) * (m1+1) /totalCount );
		    movingY  .add( (desY-objPositionY) * (m1+1) /totalCount  );
            movingAlpha.add( (desA-objAlpha) * (m1+1) /totalCount  );
            movingScale.add( (desScale-objScale) * (m1+1) /totalCount );
        }
		currentMovingCounter = frameInput;
	}
	

	/**
	 * Keeps the current rotation, alpha and scale.
	 */
	public void setObj(int inputX, int inputY){
		setObj(inputX, inputY, objRotation, objAlpha, objScale );
	}

	/**
	 * Sets the state directly without clearing queued steps, which updateMoving keeps adding on
	 * top.
	 */
	public void setObj(int inputX, int inputY, float inputRotation, float inputAlpha, float inputScale){
		objPositionX = inputX;
		objPositionY = inputY;
        objRotation = inputRotation;
        objAlpha = inputAlpha;
        objScale = inputScale;
	}//public void setObj(int inputX, int inputY, float inputRotation, float inputAlpha, float inputScale)

	public void updateMoving()
	{
        if (movingWaitingTime>0) {
            movingWaitingTime-=1;

        }else
        {
		    if (currentMovingCounter >0){
			    // Reading at counter-1 plays the lists back to front, so builders store their
			    // first step last.
			    objPositionX = objPositionX+movingX.get(currentMovingCounter -1);
                objPositionY = objPositionY+movingY.get(currentMovingCounter -1);
                objRotation = objRotation + movingRotation.get(currentMovingCounter -1);
                objAlpha = objAlpha + movingAlpha.get(currentMovingCounter - 1);
                objScale = objScale + movingScale.get(currentMovingCounter - 1);

                currentMovingCounter -=1; 
                //end of a moving
                if (currentMovingCounter ==0) {
                    objPositionX=movingDesX;
                    objPositionY=movingDesY;
                    objRotation = movingDesRotation;
                    objAlpha = movingDesAlpha;
                    objScale = movingDesScale;
                }
            }
        }//movingWaitingTime
	}//public void updateMoving()

    public void updatePosition(float input_x, float input_y)
    {
        objPositionX = input_x ;
        objPositionY = input_y ;
    }

    /**
     * Plays a path given as offsets from the current position, where arrX[k] is the offset after
     * k+1 frames, by converting it to per-frame differences; arrX and arrY need frameInput+1
     * elements because the destination reads index frameInput.
     */
    public void makeAniByArray(double[] arrX, double[] arrY, int frameInput){
        movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();
        // The cast applies before /2, so this halves the truncated value as an integer: 301.7
        // gives 150, and this absolute value replaces the accumulated position on the final step.
        movingDesX = (int)arrX[frameInput]/2;
        movingDesY = (int)arrY[frameInput]/2;
        movingDesRotation = objRotation;
        movingDesAlpha = objAlpha;
        movingDesScale = objScale;

        int m1;

        // Looping downward appends the last difference first, so updateMoving, reading from the
        // end, starts with arrX[0].
        for(m1 = frameInput-1;m1 >= 0;m1--){

            if (m1 ==0)
            {
                movingRotation.add(0f);
                movingX.add( (float)(arrX[m1]));
                movingY  .add( (float)(arrY[m1]));
                movingAlpha.add(0f);
                movingScale.add(0f);
            }else{
                movingRotation.add(0f);
                movingX.add( (float)(arrX[m1]-arrX[m1-1]));
                movingY  .add( (float)(arrY[m1]-arrY[m1-1]));
                movingAlpha.add(0f);
                movingScale.add(0f);
            }
        }
        currentMovingCounter = frameInput;
    }

    /**
     * Builds rotation differences from arrRotate the same way as positions; the final rotation is
     * arrRotate[frameInput] truncated to an int.
     */
    public void makeAniByArray(double[] arrX, double[] arrY, double[] arrRotate, int frameInput){
        movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();
        movingDesX = (int)arrX[frameInput]/2;
        movingDesY = (int)arrY[frameInput]/2;
        movingDesRotation = (int) arrRotate[frameInput];
        movingDesAlpha = objAlpha;
        movingDesScale = objScale;

        int m1;

        for(m1 = frameInput-1;m1 >= 0;m1--){

            if (m1 ==0)
            {
                movingRotation.add((float) arrRotate[m1]);
                movingX.add( (float)(arrX[m1]));
                movingY  .add( (float)(arrY[m1]));
                movingAlpha.add(0f);
                movingScale.add(0f);
            }else{
                movingRotation.add((float) (arrRotate[m1]-arrRotate[m1-1]));
                movingX.add( (float)(arrX[m1]-arrX[m1-1]));
                movingY  .add( (float)(arrY[m1]-arrY[m1-1]));
                movingAlpha.add(0f);
                movingScale.add(0f);
            }
        }
        currentMovingCounter = frameInput;
    }

    /**
     * Reads the destination from index frameInput-1 and adds it to the current position, which
     * equals the summed offsets; scale follows arrScale as absolute values, its first delta being
     * arrScale[0] minus the current scale.
     */
    public void makeAniByArray(double[] arrX, double[] arrY, double[] arrRotate, double[] arrScale, int frameInput){
        movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();
        movingDesX = (int)(objPositionX+arrX[frameInput-1]);
        movingDesY = (int)(objPositionY+arrY[frameInput-1]);
        // Rotation snaps to the truncated last entry, while its deltas add the arrRotate values
        // onto the current rotation.
        movingDesRotation = (int) arrRotate[frameInput-1];
        movingDesAlpha = objAlpha;
        movingDesScale = (float)arrScale[frameInput-1];

        int m1;

        for(m1 = frameInput-1;m1 >= 0;m1--){

            if (m1 ==0)
            {
                movingRotation.add((float) arrRotate[m1]);
                movingX.add( (float)(arrX[m1]));
                movingY  .add( (float)(arrY[m1]));
                movingAlpha.add(0f);
                movingScale.add((float)(arrScale[m1]-objScale));
            }else{
                movingRotation.add((float) (arrRotate[m1]-arrRotate[m1-1]));
                movingX.add( (float)(arrX[m1]-arrX[m1-1]));
                movingY  .add( (float)(arrY[m1]-arrY[m1-1]));
                movingAlpha.add(0f);
                movingScale.add((float)(arrScale[m1]-arrScale[m1-1]));
            }
        }
        currentMovingCounter = frameInput;
    }
	
    // same as makeAniByArray(arrX, arrY, frameInput), but each step is halved
    public void makeAniByArrayFor960(double[] arrX, double[] arrY, int frameInput){
	    movingX = new ArrayList();
        movingY  = new ArrayList();
        movingRotation = new ArrayList();
        movingAlpha = new ArrayList();
        movingScale  = new ArrayList();
        // The destination uses the same halved arrX[frameInput] as the two-array makeAniByArray.
        movingDesX = (int)arrX[frameInput]/2;
        movingDesY = (int)arrY[frameInput]/2;
        movingDesRotation = objRotation;
        movingDesAlpha = objAlpha;
        movingDesScale = objScale;


        int m1;
        for(m1 = (frameInput-1);m1 >= 0;m1--){
	        if (m1 ==0)
            {
                movingRotation.add(0f) ;
                movingX.add(  (float) (arrX[m1]/2.0f)) ;
                movingY  .add( (float)(arrY[m1]/2.0f)) ;
                movingAlpha.add(0f);
                movingScale.add(0f);
            }else{
                movingRotation.add(0f) ;
                movingX.add(  (float)(arrX[m1]-arrX[m1-1])/2) ;
                movingY  .add(  (float)(arrY[m1]-arrY[m1-1])/2);
                movingAlpha.add(0f);
                movingScale.add(0f);
            }
        }
        currentMovingCounter = frameInput;
    }
}
