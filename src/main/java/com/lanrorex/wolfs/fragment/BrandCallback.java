package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * Relays the brand request result to the home fragment's handler: 13 on success, 14 on failure.
 */
class BrandCallback implements ResponseCallback {
	final HomeFragment owner;

	BrandCallback(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String s) {
		owner.handler.sendEmptyMessage(13);
	}

	@Override
	public void onFailure(Exception e) {
		owner.handler.sendEmptyMessage(14);
	}
}
