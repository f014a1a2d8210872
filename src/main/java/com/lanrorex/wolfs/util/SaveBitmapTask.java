package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes one bitmap as PNG to CacheDir.cachePath under the given key, for BitmapCache's disk
 * level. A failed write leaves only the memory copy.
 */
class SaveBitmapTask implements Runnable {
	final BitmapCache cache;
	private final String key;
	private final Bitmap bitmap;

	SaveBitmapTask(BitmapCache cache, String key, Bitmap bitmap) {
		this.cache = cache;
		this.key = key;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		File dir = new File(CacheDir.cachePath);
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, key))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
