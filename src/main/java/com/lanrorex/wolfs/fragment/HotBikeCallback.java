package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * Relays the hot-bike request result to the home fragment's handler: 15 on success, 16 on failure.
 */
class HotBikeCallback implements ResponseCallback {
	final HomeFragment owner;

	HotBikeCallback(HomeFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String s) {
		owner.handler.sendEmptyMessage(15);
	}

	@Override
	public void onFailure(Exception e) {
		owner.handler.sendEmptyMessage(16);
	}
}
