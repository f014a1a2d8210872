package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.util.Animations;

class BrandGridItemClickListener implements AdapterView.OnItemClickListener {
	final BikeBrandSelectActivity activity;
	
	BrandGridItemClickListener(BikeBrandSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity,
				BikeTypeActivity.class);
		// The intent carries the item's ID, while the static selectedBrandName gets its Brand; both
		// come from the same position in brandRequest.
		intent.putExtra("ID", activity.brandRequest
				.getList().get(position).getID());
		intent.putExtra("position", position);
		activity.startActivity(intent);
		BikeDetailListSelectActivity.selectedBrandName = activity.brandRequest
				.getList().get(position).getBrand();
		Animations.applyForwardTransition(activity);

	}

}
