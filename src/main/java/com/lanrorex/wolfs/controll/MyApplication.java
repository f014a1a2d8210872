/*
 * Keeps the running Application in a static field set in onCreate, so getInstance returns null
 * before then.
 */
package com.lanrorex.wolfs.controll;

import android.app.Application;

public class MyApplication extends Application{

	private static MyApplication instance;
	
	public static MyApplication getInstance() {
		return instance;
	}
	
	@Override
	public void onCreate() {
		instance=this;
	}
}
