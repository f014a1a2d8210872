/*
 * Opens the buy detail screen for a tapped hot bike, passing a hot flag, the city-district area
 * text and the item's position within the data list.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrorex.wolfs.util.Animations;

/**
 * Opens the buy detail screen for the tapped hot bike; the list's one header is skipped.
 */
class HotBikeItemClickListener implements AdapterView.OnItemClickListener {
	final BikeBrandSelectActivity activity;

	HotBikeItemClickListener(BikeBrandSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows come first in the list, so taps on them are ignored and other positions
		// shift down; with 1 header, position 3 becomes 2.
		int headers = ((ListView) parent).getHeaderViewsCount();
		if (position < headers) {
			return;
		}
		Intent intent = new Intent(activity, BikeBuyDetailActivity.class);
		intent.putExtra("isHot", true);
		intent.putExtra("Area", BikeBrandSelectActivity.cityName + "-"
				+ BikeBrandSelectActivity.districtName);
		intent.putExtra("position", position - headers);
		activity.startActivity(intent);
		Animations.applyForwardTransition(activity);
	}
}
