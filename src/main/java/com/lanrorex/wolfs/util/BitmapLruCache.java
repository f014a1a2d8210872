package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * BitmapCache's memory level, sized in bytes of bitmap data.
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache cache;

	BitmapLruCache(BitmapCache cache, int maxSize) {
		super(maxSize);
		this.cache = cache;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}
}
