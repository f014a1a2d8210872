/*
 * Relays the banner image request result to the home fragment's handler: message 11 on success, 12
 * on failure, both handled there.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BannerCallback implements ResponseCallback {
	final HomeFragment homeFragment;

	BannerCallback(HomeFragment homeFragment) {
		this.homeFragment = homeFragment;
	}

	@Override
	public void onFailure(Exception error) {
		// 请求失败消息
		homeFragment.handler.sendEmptyMessage(12);
	}

	@Override
	public void onSuccess(String response) {
		homeFragment.handler.sendEmptyMessage(11);
	}
}
