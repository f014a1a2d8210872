/*
 * Reports a request's result to PayActivity's handler as code 8 on success or 9 on failure.
 * PayResultHandler answers 8 with startWxPay and 9 with wxPrepay's error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PayCheckCallback implements ResponseCallback {
	final PayActivity activity;
	
	PayCheckCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(9);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(8);
	}

}
