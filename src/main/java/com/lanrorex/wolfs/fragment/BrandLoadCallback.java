/*
 * Maps the brand request's outcome to BrandFragment's handler: message 0 on success, 1 on failure.
 * BrandHandler then updates the views.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BrandLoadCallback implements ResponseCallback {
	final BrandFragment owner;

	BrandLoadCallback(BrandFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String s) {
		owner.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(Exception e) {
		owner.handler.sendEmptyMessage(1);
	}
}
