/*
 * Opens BikeTypeActivity for a tapped brand row. It passes that brand's ID and its list position
 * as extras, and stores the brand name in a static field of BikeDetailListSelectActivity before
 * starting the screen.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Animations;

class BikeBrandItemClickListener implements AdapterView.OnItemClickListener {
	final BikeBrandListActivity activity ;
	
	BikeBrandItemClickListener (BikeBrandListActivity activity) {
		this.activity = activity ;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				BikeTypeActivity.class);
		// The row position indexes brandRequest's list directly, so the adapter's rows must keep
		// that list's order.
		intent.putExtra("ID", activity.brandRequest.getList().get(position)
				.getID());
		intent.putExtra("position", position);
		BikeDetailListSelectActivity.selectedBrandName = activity.brandRequest.getList().get(position).getBrand();
		activity.startActivity(intent);
		Animations.applyForwardTransition(activity);
	}

}
