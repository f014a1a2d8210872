/*
 * Forwards the ride list request's outcome to RideDetailFragment's handler: message 2 on success,
 * 3 on failure.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RideListCallback implements ResponseCallback {
	final RideDetailFragment owner;

	RideListCallback(RideDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String s) {
		owner.handler.sendEmptyMessage(2);
	}

	@Override
	public void onFailure(Exception e) {
		owner.handler.sendEmptyMessage(3);
	}
}
