/*
 * Reports a request outcome to the list select screen's handler as what 2 on success or 3 on
 * failure; the exception and the response are dropped.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailTypesCallback implements ResponseCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailTypesCallback(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler
				.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler
				.sendEmptyMessage(2);
	}

}
