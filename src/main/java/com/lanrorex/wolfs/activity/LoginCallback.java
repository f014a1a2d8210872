/*
 * Turns the login request's outcome into handler messages, 0 on success and 1 on failure, and
 * leaves the UI reaction to LoginHandler.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class LoginCallback implements ResponseCallback {

	final LoginActivity activity;

	LoginCallback(LoginActivity activity) {
		this.activity = activity;
		
	}
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(0);
	}

}
