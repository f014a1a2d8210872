/*
 * External-storage folder that BitmapCache lists and reads cached image files from.
 */
package com.lanrorex.wolfs.util;

import android.os.Environment;

public class CacheDir {
	public static String cachePath =  Environment.getExternalStorageDirectory().getPath()+ "/carcleancache";
}
