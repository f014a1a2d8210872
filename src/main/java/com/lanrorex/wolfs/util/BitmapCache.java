/*
 * Two-level image cache for Volley's ImageLoader. Memory is keyed by URL and disk by the
 * upper-case MD5 hex of the URL under CacheDir.cachePath. getBitmap tries memory, then a file of
 * that name, and puts a decoded file back into memory; putBitmap fills memory at once and writes
 * the file on a new thread through SaveBitmapTask.
 */
package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.text.TextUtils;
import android.util.LruCache;

import java.io.File;

public class BitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
	private LruCache memoryCache = new BitmapLruCache(this,1024 * 1024 * 10);
	private Bitmap decodeBitmapFile(String fileName){
		Options options = new Options();
		options.inTempStorage = new byte[1024*1024];
		options.inPreferredConfig = Config.ARGB_8888;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 1;
		return BitmapFactory.decodeFile(fileName, options);
	}
	private void saveBitmapAsync(final String key, final Bitmap bitmap) {
		new Thread(new SaveBitmapTask(this,key,bitmap)).start();
	}
	@Override
	public Bitmap getBitmap(final String url) {
		Bitmap bitmap = (Bitmap) memoryCache.get(url);
		if(bitmap == null){
			// Md5Util returns lower case, so this upper-casing must match the key used when saving
			// in putBitmap.
			String hex = Md5Util.md5Hex(url.getBytes()).toUpperCase();
			// The directory is listed and scanned on every memory miss; a null listing means the
			// path is not a readable directory, so the miss returns null.
			File[]files = new File(CacheDir.cachePath).listFiles();
			if(null == files) return bitmap;
			int i = 0;
			for(;i < files.length; i ++){
				if(TextUtils.equals(hex, files[i].getName()))
					break;
			}
			// i stops below the length only on a name match.
			if(i < files.length){
				bitmap = decodeBitmapFile(CacheDir.cachePath+"/"+hex);
				if(bitmap != null)
					memoryCache.put(url, bitmap);
			}
		}
		return bitmap;
	}
	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		memoryCache.put(url, bitmap);
		saveBitmapAsync(Md5Util.md5Hex(url.getBytes()).toUpperCase(), bitmap);
		
	}
}
