/*
 * Fixed paths under external storage; CACHE_DIR lies inside ROOT_DIR, and both end with a slash.
 */
package com.lanrorex.wolfs.util;

public class StoragePaths {	
	public final static String ROOT_DIR = android.os.Environment.getExternalStorageDirectory().getPath()+"/Wolfs/";
	public final static String CACHE_DIR = android.os.Environment.getExternalStorageDirectory().getPath()+"/Wolfs/cache/";
}
