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
	public void onItemClick(AdapterView<?> adapterView, View arg1, int i,
			long arg3) {
		
		Intent intent = new Intent();
		intent.putExtra("location", activity.poiItems.get(i).getTitle());
		intent.putExtra("Lng", activity.poiItems.get(i).getLatLonPoint()
				.getLongitude());
		intent.putExtra("Lat", activity.poiItems.get(i).getLatLonPoint()
				.getLatitude());
		intent.putExtra("Area", activity.poiItems.get(i).getAdName());
		intent.putExtra("City", activity.poiItems.get(i).getCityName());
		BorrowFragment.cityName = (activity.poiItems.get(i).getCityName());
		BorrowFragment.areaName = (activity.poiItems.get(i).getAdName());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
