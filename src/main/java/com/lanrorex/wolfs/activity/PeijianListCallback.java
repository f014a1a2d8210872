/*
 * Relays a load result to PeijianTypeActivity's handler: 33 on success and 34 on failure.
 * PeijianTypeHandler filters and shows the items on 33 and toasts peijiansModel's error on 34.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PeijianListCallback implements ResponseCallback {
	final PeijianTypeActivity activity;
	
	PeijianListCallback(PeijianTypeActivity activity) {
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
