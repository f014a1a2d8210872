/*
 * Relays the verification SMS request's result to RegisterActivity's handler. Code 1 on success
 * starts RegisterHandler's countdown, and code 2 on failure shows smsSender's error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RegisterCodeCallback implements ResponseCallback {
	final RegisterActivity activity;
	
	RegisterCodeCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(1);
	}

}
