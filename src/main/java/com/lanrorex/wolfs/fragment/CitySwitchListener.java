/*
 * Confirm action of the city-switch prompt: shows the located area, reloads hot bikes and stores
 * city and area in preferences. It relies on HomeHandler having copied the located city and area
 * into HomeFragment's static fields first.
 */
package com.lanrorex.wolfs.fragment;

import android.content.DialogInterface;

import com.lanrorex.wolfs.util.PreferenceUtil;

/**
 * 定位切换监听器
 */
class CitySwitchListener implements DialogInterface.OnClickListener  {
	final HomeHandler handler;
	CitySwitchListener(HomeHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		handler.homeFragment.cityText.setText(HomeFragment.areaName);
		handler.homeFragment.loadHotBikes(HomeFragment.cityName,HomeFragment.areaName);
		PreferenceUtil.putString("curCity", HomeFragment.cityName);
		PreferenceUtil.putString("curArea", HomeFragment.areaName);
		dialog.dismiss();
	}

}
