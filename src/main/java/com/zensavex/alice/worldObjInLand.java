/*
 * A worldObj at the origin with an objType label that starts as free.
 */
package com.zensavex.alice;

public class worldObjInLand extends worldObj{
	String objType;
	worldObjInLand()
	{
		super();
		objType="free";
	}

}
