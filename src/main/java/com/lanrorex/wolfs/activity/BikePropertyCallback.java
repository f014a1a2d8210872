package com.lanrorex.wolfs.activity;

/**
 * Forwards the request outcome to the activity's handler as message 33 on success and 34 on
 * failure.
 */
class BikePropertyCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final BikePropertyActivity activity;

	BikePropertyCallback(BikePropertyActivity activity) {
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
