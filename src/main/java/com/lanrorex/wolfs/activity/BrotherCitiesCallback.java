/*
 * Hands the request's outcome to BrotherCitiesActivity's handler as 33 on success or 34 on
 * failure, keeping neither the response nor the exception.
 */
package com.lanrorex.wolfs.activity;

class BrotherCitiesCallback implements
		com.lanrorex.wolfs.controll.ResponseCallback {
	final BrotherCitiesActivity activity;

	BrotherCitiesCallback(BrotherCitiesActivity activity) {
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
