/*
 * Opens BikeTypeActivity for the tapped brand, passing the brand's ID and list position, and
 * stores the brand's name in a static field of BikeDetailListSelectActivity.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lanrorex.wolfs.activity.BikeDetailListSelectActivity;
import com.lanrorex.wolfs.activity.BikeTypeActivity;
import com.lanrorex.wolfs.util.Animations;

class BrandItemClickListener implements OnItemClickListener {
	final BrandFragment owner;

	BrandItemClickListener(BrandFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent it = new Intent(owner.getActivity(), BikeTypeActivity.class);
		it.putExtra("ID", owner.brandRequest.getList().get(position).getID());
		it.putExtra("position", position);
		owner.startActivity(it);
		BikeDetailListSelectActivity.selectedBrandName = owner.brandRequest.getList().get(position).getBrand();
		Animations.applyForwardTransition(owner.getActivity());
	}
}
