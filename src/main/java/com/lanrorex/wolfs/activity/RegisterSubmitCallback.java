/*
 * Relays the registration request's result to RegisterActivity's handler. Code 3 on success clears
 * saved login data and closes the screen, and code 4 on failure shows the error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class RegisterSubmitCallback implements ResponseCallback {
	final RegisterActivity activity;
	
	RegisterSubmitCallback(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(4);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(3);
	}

}
