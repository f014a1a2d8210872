/*
 * Reports the trip-detail request outcome to TripDetailActivity's handler as message 0 on success
 * or 1 on failure, without the data or the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class TripDetailCallback implements ResponseCallback {
	final TripDetailActivity activity;

	TripDetailCallback(TripDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(0);
	}
}
