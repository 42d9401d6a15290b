/*
 * Advances a frame animation whose frame count per animation type comes from ani1. Both update
 * methods step currentAniFrame after a wait and wrap it to 0. When type 1 wraps, they set objAlpha
 * to 0 and return to type 0.
 */
package com.zensavex.alice;

public class cake extends worldAniObj {

  cake(float inputX,float inputY,int inputWidth,int inputHeight)
  {
    super(inputX,inputY,inputWidth,inputHeight);
  }

  @Override
  void updateAni()
  {
    if(aniWaitingTime>0)
      aniWaitingTime--;
    else {
      currentAniFrame++;
      if(currentAniFrame>=(Integer)ani1.get(currentAniType))
        {currentAniFrame=0;
          if(currentAniType==1)
          {
        	  currentAniType=0;
        	  this.objAlpha=0;
          }
        }
      aniWaitingTime=1;
    }
  }

  void updateAniWithSpeed(float inputSpeed)
  {
    float diffWaitingTime;
    // Consumes the speed as whole steps plus a final fractional step, so a speed of 2.5 subtracts
    // 1, 1, then 0.5 from aniWaitingTime.
    while(inputSpeed>0)
    {
      if(inputSpeed>=1)
      {inputSpeed--;
        diffWaitingTime=1;}
      else
      {
        diffWaitingTime=inputSpeed;
        inputSpeed=0;
      }
    aniWaitingTime-=diffWaitingTime;
    if(aniWaitingTime<=0)
      {
        currentAniFrame++;
        if(currentAniFrame>=(Integer)ani1.get(currentAniType))
        {
          currentAniFrame=0;
            if(currentAniType==1)
            {
          	  this.objAlpha=0;
          	  currentAniType=0;
          	  this.objStatus="free";
            }
        }
        aniWaitingTime+=2;
      }
    }
  }

}
