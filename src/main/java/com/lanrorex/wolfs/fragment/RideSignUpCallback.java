/*
 * Forwards the sign-up outcome to RideDetailFragment's handler: message 0 on success, 1 on
 * failure, which RideHandler turns into an alert or a toast.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RideSignUpCallback implements ResponseCallback {
	final RideDetailFragment owner;

	RideSignUpCallback(RideDetailFragment fragment) {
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
