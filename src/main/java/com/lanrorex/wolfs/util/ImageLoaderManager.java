package com.lanrorex.wolfs.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * One shared instance, created on the first getInstance call.
 */
public class ImageLoaderManager {
	private static ImageLoaderManager instance = null;
	private com.a.a.s requestQueue;
	private com.a.a.a.m imageLoader;

	private ImageLoaderManager(Context context) {
		this.requestQueue = com.a.a.a.x.a(context);
		this.imageLoader = new com.a.a.a.m(this.requestQueue,new BitmapCache());

	}

	/**
	 * Only the first call's context builds the instance; contexts passed on later calls are
	 * ignored.
	 */
	public static ImageLoaderManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoaderManager(context);
		}
		return instance;
	}


	/**
	 * May create the shared instance itself, through getInstance.
	 */
	public static void display(Context context, ImageView imageView, String url, int defaultIcon, int failIcon) {
		com.a.a.a.u listener = com.a.a.a.m.a(
				imageView, defaultIcon, failIcon);
		
		getInstance(context).getImageLoader().a(url, listener);
	}
	
	public com.a.a.a.m getImageLoader() {
		return imageLoader;
	}

	
}
