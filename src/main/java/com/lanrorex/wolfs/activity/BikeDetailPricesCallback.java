/*
 * Reports a request outcome to the list select screen's handler as what 0 on success or 1 on
 * failure; neither the response text nor the exception is passed on.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailPricesCallback implements ResponseCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailPricesCallback(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler
				.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler
				.sendEmptyMessage(0);
	}

}
