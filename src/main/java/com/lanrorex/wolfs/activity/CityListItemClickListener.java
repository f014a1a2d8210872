/*
 * Handles a tap on a first-level city. It records the city's name as pendingCity, sets cityLevel
 * to 1, keeps the city's ID as parentCityId, then passes that ID to selectCity.
 */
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
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// CityResultItemClickListener later reads pendingCity and parentCityId to build the
		// screen's result.
		activity.pendingCity = activity.sortedCities.get(position).getCityName();
		activity.cityLevel = 1;
		activity.parentCityId = activity.sortedCities.get(position).getID();
		activity.selectCity(activity.sortedCities.get(position).getID());
	}

}
