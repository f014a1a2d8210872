/*
 * Keeps one Volley request queue and ImageLoader for the process and loads URLs into ImageViews
 * through them. display builds a listener for the view and hands the URL to the shared loader,
 * which is created on first use.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoaderManager {
	private static ImageLoaderManager instance = null;
	private com.android.volley.RequestQueue requestQueue;
	private com.android.volley.toolbox.ImageLoader imageLoader;

	private ImageLoaderManager(Context context) {
		this.requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context);
		this.imageLoader = new com.android.volley.toolbox.ImageLoader(this.requestQueue,new BitmapCache());

	}

	/**
	 * Only the first call's context builds the queue; any context passed later is ignored.
	 */
	public static ImageLoaderManager getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoaderManager(context);
		}
		return instance;
	}


	public static void display(Context context, ImageView imageView, String url, int defaultIcon, int failIcon) {
		// Volley's listener shows defaultIcon while loading, shows failIcon if the request fails,
		// and sets the bitmap once it arrives.
		com.android.volley.toolbox.ImageLoader.ImageListener listener = com.android.volley.toolbox.ImageLoader.getImageListener(
				imageView, defaultIcon, failIcon);
		
		// ImageLoader.get must run on the main thread, so display has to be called from it.
		getInstance(context).getImageLoader().get(url, listener);
	}
	
	public com.android.volley.toolbox.ImageLoader getImageLoader() {
		return imageLoader;
	}

	
}
