/*
 * Reads screen sizes in pixels. The status bar height comes from the platform's status_bar_height
 * dimension, and is 0 when no resource id is found.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;

/**
 * Screen and status bar sizes in px.
 */
public class ScreenUtils {

	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
