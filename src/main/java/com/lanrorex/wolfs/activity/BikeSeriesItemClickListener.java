package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.model.SeriesModel;

class BikeSeriesItemClickListener implements AdapterView.OnItemClickListener {
	final BikeSeriesActivity activity;

	BikeSeriesItemClickListener(BikeSeriesActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		Intent localIntent = new Intent(this.activity,
				BikeDetailListSelectActivity.class);
		// The click position indexes seriesModel's list directly, so the adapter must show that
		// list in the same order with no header rows.
		localIntent.putExtra("SeriesID",
				((SeriesModel) this.activity.seriesModel.getList().get(paramInt)).getID());
		this.activity.startActivity(localIntent);
	}
}
