/*
 * Posts what 33 on success and 34 on failure to the list select screen's handler, apart from the 0
 * to 7 codes its other callbacks send, dropping response and exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailBikesCallback implements ResponseCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailBikesCallback(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(33);
	}
}
