/*
 * Posts what 3 to the service screen's handler when a request succeeds and what 4 when it fails,
 * discarding the result and the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeRequestCallback implements ResponseCallback {
	final ServiceActivity activity;

	BikeRequestCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(4);
	}

	@Override
	public void onSuccess(String result) {
		activity.handler.sendEmptyMessage(3);
	}
}
