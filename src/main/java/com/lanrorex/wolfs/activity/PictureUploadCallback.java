/*
 * Relays an upload result to PictureActivity's handler as 0 on success or 1 on failure.
 * PictureUploadHandler answers by closing the screen or by toasting the error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PictureUploadCallback implements ResponseCallback {
	final PictureActivity activity;
	
	PictureUploadCallback(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(0);
	}

}
