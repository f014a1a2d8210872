/*
 * Opens the bike-buy detail screen for one fixed list position from the home fragment, passing a
 * constant "isHot" flag, a combined area label and the position.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.BikeBuyDetailActivity;
import com.lanrorex.wolfs.util.Animations;

class BikeBuyDetailClickListener implements OnClickListener {
	final HomeFragment owner;
	private final int position;

	BikeBuyDetailClickListener(HomeFragment fragment, int pos) {
		owner = fragment;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(owner.getActivity(), BikeBuyDetailActivity.class);
		it.putExtra("isHot", true);
		// The label joins HomeFragment's static city and area names with a hyphen, so city "A" and
		// area "B" give "A-B".
		it.putExtra("Area", HomeFragment.cityName + "-" + HomeFragment.areaName);
		it.putExtra("position", position);
		// Because the fragment starts it, the result for request code 12 goes to
		// HomeFragment.onActivityResult.
		owner.startActivityForResult(it, 12);
		Animations.applyForwardTransition(owner.getActivity());
	}
}
