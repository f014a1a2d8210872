/*
 * Returns the tapped place to the calling screen. Its title, longitude, latitude, district and
 * city go into the result intent, which is set with RESULT_OK before the screen finishes. Every
 * value is read from the same poiItems entry, so the list rows must keep poiItems' order.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanrorex.wolfs.fragment.BorrowFragment;

/**
 * 地址列表选择事件，获取选择的地址，返回上一个页面
 * 
 */
class PoiItemClickListener implements AdapterView.OnItemClickListener {

	final GetMyLocaionActvity activity;

	PoiItemClickListener(GetMyLocaionActvity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent();
		intent.putExtra("location", activity.poiItems.get(position).getTitle());
		intent.putExtra("Lng", activity.poiItems.get(position).getLatLonPoint()
				.getLongitude());
		intent.putExtra("Lat", activity.poiItems.get(position).getLatLonPoint()
				.getLatitude());
		intent.putExtra("Area", activity.poiItems.get(position).getAdName());
		intent.putExtra("City", activity.poiItems.get(position).getCityName());
		// City and district are also copied into BorrowFragment's static fields. They outlive this
		// result and are overwritten by each later pick.
		BorrowFragment.cityName = (activity.poiItems.get(position).getCityName());
		BorrowFragment.areaName = (activity.poiItems.get(position).getAdName());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
