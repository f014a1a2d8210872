/*
 * Reports the type request's result to BikeTypeActivity's handler. Success sends 33, which
 * BikeTypeHandler uses to reload the list, and failure sends 34.
 */
package com.lanrorex.wolfs.activity;

class BikeTypeCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final BikeTypeActivity activity;

	BikeTypeCallback(BikeTypeActivity activity) {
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
