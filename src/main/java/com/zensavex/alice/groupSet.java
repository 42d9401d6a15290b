/*
 * Holds one string with two integer counts, assigned together by setThings.
 */
package com.zensavex.alice;

public class groupSet {
  String useChar;
  int addTime;
  int totalTime;

  void setThings(String input_use_type,int input_addTime,int input_totalTime)
  {
    useChar=input_use_type;
    addTime=input_addTime;
    totalTime=input_totalTime;
  }
}
