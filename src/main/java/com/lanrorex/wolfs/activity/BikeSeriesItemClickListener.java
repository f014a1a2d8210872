/*
 * Opens BikeDetailListSelectActivity for the tapped series and passes its ID as "SeriesID". The
 * position indexes the series model's list directly, so the grid must show that list unchanged and
 * in the same order.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BikeSeriesItemClickListener implements AdapterView.OnItemClickListener {
	final BikeSeriesActivity activity;

	BikeSeriesItemClickListener(BikeSeriesActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.activity,
				BikeDetailListSelectActivity.class);
		intent.putExtra("SeriesID",
				this.activity.seriesModel.getList().get(position).getID());
		this.activity.startActivity(intent);
	}
}
