package com.lanrorex.wolfs.util;

import android.graphics.Bitmap;

/**
 * 图片装载侦听器
 */
public interface ImageLoadListener
{

	/**
	 * 图片加载完毕
	 * 
	 * @param image
	 *        图片
	 * @param position
	 *        位置
	 */
	public void imageLoaded(Bitmap image, int position);
}
