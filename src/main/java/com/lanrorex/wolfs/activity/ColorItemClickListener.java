/*
 * Handles a tap on a color choice by recording the chosen index, loading the bike image for that
 * color, and redrawing the color choices.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

class ColorItemClickListener implements View.OnClickListener {
	private final int index;
	final BikeBuyDetailActivity activity;
	
	ColorItemClickListener(BikeBuyDetailActivity activity,int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		activity.colorIndex = index;
		// 如果内部有相应的colorindex的颜色，就加载，没有就加载默认的
		if(activity.bikeDetail.getImages().length >= index + 1){
			activity.bikeImage.asyncLoadBitmapFromUrl("http://img.example/"+activity.bikeDetail.getImages()[activity.colorIndex]);
		}else{
			// An index past the image array falls back to image 0; with 2 images, index 2 fails
			// the length >= 3 test.
			activity.bikeImage.asyncLoadBitmapFromUrl("http://img.example/"+activity.bikeDetail.getImages()[0]);
		}
		activity.showColors();
	}
}
