/*
 * Confirm action of the service-not-open prompt: opens the city picker with request code 11, so
 * HomeFragment.onActivityResult applies the chosen city and area.
 */
package com.lanrorex.wolfs.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrorex.wolfs.activity.GCCitySelectActivity;

/**
 * 选择城市监听器
 */
class SelectCityListener implements DialogInterface.OnClickListener {
	final HomeHandler handler;
	SelectCityListener(HomeHandler handler){
		this.handler=handler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(handler.homeFragment.getActivity(),
				GCCitySelectActivity.class);
		handler.homeFragment.startActivityForResult(intent, 11);
		dialog.dismiss();
	}

}
