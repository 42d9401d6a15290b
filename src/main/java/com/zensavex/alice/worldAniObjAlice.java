/*
 * Plays Alice's animations like worldAniObj.updateAni, except on wrap-around: animation 3 hands
 * over to animation 0 and sets the status to running, and animation 1 chains into animation 4.
 */
package com.zensavex.alice;

public class worldAniObjAlice extends worldAniObj{

    worldAniObjAlice(float inputX,float inputY, int inputWidth, int inputHeight ) {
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
                if (currentAniType == 3) {
                    objStatus = "running" ;
                    changeAni(0);
                }
                if (currentAniType == 1) {
                    changeAni(4);
                }
            }
            // After a switch these lines reload frame 0 of the new animation, repeating what
            // changeAni just did.
            aniWaitingTime = ((int[]) aniWaitingTime1.get(currentAniType))[currentAniFrame];
            currentAniFrameIndx = ((int[]) aniIndx1.get(currentAniType))[currentAniFrame];
        }
    }
}
