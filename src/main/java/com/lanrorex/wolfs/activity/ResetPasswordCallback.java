/*
 * Reports the password reset to FindPasswordHandler as message 3 on success, which clears the
 * login flags and closes the screen, or 4 on failure, which shows the error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class ResetPasswordCallback implements ResponseCallback {

	final FindPasswordAcitivity activity ;

	ResetPasswordCallback(FindPasswordAcitivity activity){
		this.activity = activity;
	}
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(4);
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(3);
	}

}
