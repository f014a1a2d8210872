/*
 * Passes the request's outcome to BikePropertyActivity's handler as an empty message: 34 on
 * failure and 33 on success. Both the exception and the response text are dropped.
 */
package com.lanrorex.wolfs.activity;

class BikePropertyCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final BikePropertyActivity activity;

	BikePropertyCallback(BikePropertyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(33);
	}
}
