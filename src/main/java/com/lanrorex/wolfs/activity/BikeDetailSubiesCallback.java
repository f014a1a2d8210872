/*
 * Sends what 4 on success or 5 on failure to the list select screen's handler, distinct from the
 * 0/1, 2/3, 6/7 and 33/34 pairs its other callbacks send.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailSubiesCallback implements ResponseCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailSubiesCallback(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(5);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(4);
	}

}
