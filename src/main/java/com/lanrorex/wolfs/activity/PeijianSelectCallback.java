/*
 * Relays a load result to PeijianSelectActivity's handler as 33 on success or 34 on failure.
 * PeijianSelectHandler filters and shows the data on 33 and toasts peijianData's error on 34.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PeijianSelectCallback implements ResponseCallback {
	final PeijianSelectActivity activity;

	PeijianSelectCallback(PeijianSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(33);
	}

}
