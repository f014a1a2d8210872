/*
 * Sends what 33 on success and 34 on failure to the order confirm screen's handler; the result
 * text and the exception are dropped.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class OrderCallback implements ResponseCallback {
	final ZC_BikeOrderConfirmActivity activity;

	OrderCallback(ZC_BikeOrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String result) {
		activity.handler.sendEmptyMessage(33);
	}
}
