/*
 * Background thread that fetches one URL, posts a non-null bitmap to the handler, then saves it to
 * the caches.
 */
package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 异步加载图片
 */
class LoadThread extends Thread
{
	/** 图片装载 */
	final ImageLoader loader;

	/** 图片路径 */
	private final String url;

	/** 处理器 */
	private final Handler handler;

	/** 申请 */
	LoadThread(ImageLoader loader, String url, Handler handler)
	{
		super();
		this.loader = loader;
		this.url = url;
		this.handler = handler;
	}

	/** 线程启动 */
	@Override
	public void run()
	{
		Bitmap bitmap = loader.fetchBitmap(url);
		if (bitmap != null)
		{
			// Posting comes before saveBitmap, so the listener may get the image before it is
			// cached; a failed fetch posts nothing.
			Message msg = handler.obtainMessage(0, bitmap);
			handler.sendMessage(msg);
			loader.saveBitmap(url, bitmap);
		}
	}
}
