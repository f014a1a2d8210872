/*
 * Reports trip registration to TripDetailActivity's handler as message 2 on success, which starts
 * payment there, or 3 on failure.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class TripRegisterCallback implements ResponseCallback {
	final TripDetailActivity activity;

	TripRegisterCallback(TripDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(2);
	}
}
