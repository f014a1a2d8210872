/*
 * Opens BikeBuyDetailActivity for a tapped bike row. It passes the row position and an area string
 * joined from HomeFragment's static city and area names with "-", e.g. city A and area B give
 * "A-B". It starts the activity for a result with request code 11, then applies the forward
 * transition.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.BikeBuyDetailActivity;
import com.lanrorex.wolfs.fragment.HomeFragment;
import com.lanrorex.wolfs.util.Animations;

class BikeDetailItemListener implements OnClickListener {
	final BikeDetailAdapter adapter;
	private final int position;

	BikeDetailItemListener(BikeDetailAdapter adapter,
			int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				BikeBuyDetailActivity.class);
		intent.putExtra("position",position);
		intent.putExtra("Area", HomeFragment.cityName+"-"+HomeFragment.areaName);
		adapter.activity.startActivityForResult(intent,11);
		Animations.applyForwardTransition(adapter.activity);																
	}

}
