/*
 * Reports the verification-code request to FindPasswordHandler. Message 1 on success saves the
 * phone number and starts the countdown, and 2 on failure shows the error and re-enables the
 * button.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * 发送验证码回调
 */
class SendCodeCallback implements ResponseCallback {

	final FindPasswordAcitivity activity;

	SendCodeCallback(FindPasswordAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(2);

	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(1);	
	}


}
