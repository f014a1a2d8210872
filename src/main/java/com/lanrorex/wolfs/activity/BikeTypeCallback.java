package com.lanrorex.wolfs.activity;

/**
 * Maps the request outcome to handler messages: 33 for success and 34 for failure.
 */
class BikeTypeCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final BikeTypeActivity activity;

	BikeTypeCallback(BikeTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception paramException) {
		this.activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String paramString) {
		this.activity.handler.sendEmptyMessage(33);
	}
}
