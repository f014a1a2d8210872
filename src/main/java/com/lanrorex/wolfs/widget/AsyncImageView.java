package com.lanrorex.wolfs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanrorex.wolfs.util.ImageLoaderManager;

/**
 * A frame holding one ImageView that shows a picture fetched by URL through ImageLoaderManager.
 * Whatever the view shows stays until the picture arrives.
 */
public class AsyncImageView extends FrameLayout {
	private ImageView imageView;

	public AsyncImageView(Context context) {
		super(context);
		initView(context);
	}

	public AsyncImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public ImageView getView() {
		return imageView;
	}

	public void setFitXY() {
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void setMatrix() {
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
	}

	public void setImageById(int resId) {
		imageView.setImageResource(resId);
	}

	public void asyncLoadBitmapFromUrl(String url) {
		ImageLoaderManager.display(getContext(), imageView, url, 0, 0);
	}
}
