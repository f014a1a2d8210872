/*
 * Relays a request's result to PeijianTypeActivity's handler: 0 on success, which
 * PeijianTypeHandler handles by selecting the first type, and 1 on failure.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PeijianTypeListCallback implements ResponseCallback {
	final PeijianTypeActivity activity;
	
	PeijianTypeListCallback(PeijianTypeActivity activity) {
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
