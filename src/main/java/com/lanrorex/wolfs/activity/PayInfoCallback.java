/*
 * Reports a request's result to PayActivity's handler as code 10 on success or 11 on failure.
 * PayResultHandler answers 10 with startWxYuyuePay and 11 with wxPrepayYuyue's error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PayInfoCallback implements ResponseCallback {
	final PayActivity activity;
	
	PayInfoCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(10);
	}

}
