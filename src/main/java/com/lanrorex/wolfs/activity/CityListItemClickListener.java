package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 城市选择列表点击事件
 */
class CityListItemClickListener implements AdapterView.OnItemClickListener {

	final GCCitySelectActivity activity;

	CityListItemClickListener(GCCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {

		activity.pendingCity = activity.sortedCities.get(i).getCityName();
		activity.currentIndex = 1;
		activity.selectedIndex = activity.sortedCities.get(i).getID();
		activity.selectCity(activity.sortedCities.get(i).getID());
	}

}
