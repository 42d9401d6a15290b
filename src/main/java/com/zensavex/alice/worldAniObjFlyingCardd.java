/*
 * Animation player for a flying card whose wrap-around depends on objStatus. Finishing animation 1
 * frees the card, and first returns it to animation 0 if it was dieing. Finishing another
 * animation during attack switches the card to pull and animation 3. Wait times and frame indices
 * are reloaded and logged only while the card isn't free.
 */
package com.zensavex.alice;

import android.util.Log;

public class worldAniObjFlyingCardd  extends worldAniObj{

    worldAniObjFlyingCardd(float inputX,float inputY, int inputWidth, int inputHeight ) {
        super(inputX, inputY, inputWidth, inputHeight);

    }

    void updateAni(){
        if( aniWaitingTime >0){
            aniWaitingTime -=1;
        }else{
            currentAniFrame ++;
            if ( currentAniFrame >= (int) ani1.get(currentAniType)){
                currentAniFrame =0;
                //change current animation
                if (currentAniType == 1) {
                    if (objStatus =="dieing") {
                        changeAni(0);
                    }
                    objStatus ="free";
                }else{
                    if (objStatus =="attack") {
                        objStatus = "pull";
                        changeAni(3);
                    }
                }

            }
            // A free card keeps its last frame index, and because the wait isn't reloaded it stays
            // at or below 0, so each later call advances currentAniFrame.
            if (objStatus !="free"){
                Log.v("currentAniType", "currentAniType:"+String.valueOf(currentAniType));
                Log.v("currentAniFrame", "currentAniFrame:"+String.valueOf(currentAniFrame));

                aniWaitingTime = ((int[]) aniWaitingTime1.get(currentAniType))[currentAniFrame];

                int[] tempInt2 = (int[]) aniIndx1.get(currentAniType);
                currentAniFrameIndx = tempInt2[currentAniFrame];

                Log.v("tempInt2 Size", "tempInt2:"+String.valueOf(tempInt2.length));

            }
        }
    }
}
