/*
 * Delivers a bitmap posted by a load thread to the listener on the thread whose Looper created
 * this handler, tagged with the position fixed at construction.
 */
package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

/**
 * 图片消息处理器
 */
class ImageHandler extends Handler
{
	/** 图片装载 */
	final ImageLoader loader;

	/** 回调 */
	private final ImageLoadListener callback;

	/** 图片位置 */
	private final int position;

	/** 申请 */
	ImageHandler(ImageLoader loader, ImageLoadListener callback, int position)
	{
		super();
		this.loader = loader;
		this.callback = callback;
		this.position = position;
	}

	/** 处理消息 */
	@Override
	public void handleMessage(Message msg)
	{
		callback.imageLoaded((Bitmap) msg.obj, position);
	}
}
