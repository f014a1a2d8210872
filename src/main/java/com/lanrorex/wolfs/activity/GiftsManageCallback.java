/*
 * Reports the gift-list request to GiftsManageActivity's handler as message 33 on success or 34 on
 * failure, the codes GiftsManageHandler expects.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class GiftsManageCallback implements ResponseCallback {

	final GiftsManageActivity activity ;

	GiftsManageCallback(GiftsManageActivity act) {
		this.activity = act;
	}
	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(33);
	}

}
