/*
 * Posts what 9 to the home screen's handler when the request succeeds and 5 when it fails; the
 * exception is dropped.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class HomeVersionCallback implements ResponseCallback {

	final HomeActivity activity ;

	HomeVersionCallback (HomeActivity activity) {
		this.activity = activity ;
	}
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(5);
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(9);
	}

}
