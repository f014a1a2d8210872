package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeDetailLoadCallback implements ResponseCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailLoadCallback(BikeDetailListSelectActivity activity) {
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
