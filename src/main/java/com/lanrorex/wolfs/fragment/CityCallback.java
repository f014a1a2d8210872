/*
 * Relays the city-open check result to the home fragment's handler: message 17 when the request
 * succeeds, 18 when it fails.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class CityCallback implements ResponseCallback {
	final HomeFragment homeFragment;

	CityCallback(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onFailure(Exception error) {
		homeFragment.handler.sendEmptyMessage(18);
	}

	@Override
	public void onSuccess(String response) {
		homeFragment.handler.sendEmptyMessage(17);

	}
}
