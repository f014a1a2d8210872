/*
 * Starts BikeBuyDetailActivity with isHot set, the home area and a row index, then plays the
 * forward transition. The position is fixed in the constructor rather than read at click time, so
 * each row needs its own listener for the right index to be sent.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;

import com.lanrorex.wolfs.fragment.HomeFragment;
import com.lanrorex.wolfs.util.Animations;

class BikeTypeBuyClickListener implements View.OnClickListener {
	final BikeTypeActivity activity;
	private final int position;

	BikeTypeBuyClickListener(BikeTypeActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	public void onClick(View v) {
		Intent intent = new Intent(this.activity,
				BikeBuyDetailActivity.class);
		intent.putExtra("isHot", true);
		// Area is built as cityName-areaName. A null value is written as the text "null".
		intent.putExtra("Area", HomeFragment.cityName + "-" + HomeFragment.areaName);
		intent.putExtra("position", this.position);
		this.activity.startActivity(intent);
		Animations.applyForwardTransition(this.activity);
	}
}
