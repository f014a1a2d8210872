/*
 * Reports a request to BikeBrandSelectActivity's handler as 33 on success or 34 on failure, codes
 * apart from the 1 and 2 of BikeBrandSelectResultCallback.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class HotBikesResultCallback implements ResponseCallback {
	final BikeBrandSelectActivity activity;

	HotBikesResultCallback(BikeBrandSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);

	}

	@Override
	public void onSuccess(String result) {
		activity.handler.sendEmptyMessage(33);
	}

}
