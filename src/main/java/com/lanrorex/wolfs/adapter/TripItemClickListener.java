/*
 * Opens TripDetailActivity from the adapter's activity, putting the trip's ID into the intent
 * under the extra key "ID".
 */
package com.lanrorex.wolfs.adapter;

import android.content.Intent;
import android.view.View;

import com.lanrorex.wolfs.activity.TripDetailActivity;
import com.lanrorex.wolfs.model.TravelModel;

class TripItemClickListener implements View.OnClickListener {
	final TripAdapter owner;
	private final TravelModel trip;

	TripItemClickListener(TripAdapter owner, TravelModel trip) {
		this.owner = owner;
		this.trip = trip;
	}

	@Override
	public void onClick(View view) {
		Intent it = new Intent(owner.activity, TripDetailActivity.class);
		it.putExtra("ID", trip.getID());
		owner.activity.startActivity(it);
	}
}
