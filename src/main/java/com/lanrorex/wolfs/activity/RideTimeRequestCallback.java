/*
 * Reports the ride-time request outcome to RideTimeActivity's handler as message 0 on success or 1
 * on failure, without passing the response text or the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RideTimeRequestCallback implements ResponseCallback {
	final RideTimeActivity activity;

	RideTimeRequestCallback(RideTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(0);
	}

}
