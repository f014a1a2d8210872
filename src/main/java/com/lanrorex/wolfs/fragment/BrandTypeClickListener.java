/*
 * Does what the brand list click does, but for a brand shown on HomeFragment. It opens
 * BikeTypeActivity with the brand's ID and position from HomeFragment.brandModel and stores the
 * brand's name in a static field.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.BikeDetailListSelectActivity;
import com.lanrorex.wolfs.activity.BikeTypeActivity;
import com.lanrorex.wolfs.util.Animations;

class BrandTypeClickListener implements OnClickListener {
	private final int position;
	final HomeFragment owner;

	/**
	 * The position is fixed when the listener is built, so it must match brandModel's list at the
	 * time of the click.
	 */
	BrandTypeClickListener(HomeFragment fragment, int pos) {
		owner = fragment;
		position = pos;
	}

	@Override
	public void onClick(View v) {
		Intent it = new Intent(owner.getActivity(), BikeTypeActivity.class);
		it.putExtra("ID", owner.brandModel.getList().get(position).getID());
		it.putExtra("position", position);
		owner.startActivity(it);
		BikeDetailListSelectActivity.selectedBrandName = owner.brandModel.getList().get(position).getBrand();
		Animations.applyForwardTransition(owner.getActivity());
	}
}
