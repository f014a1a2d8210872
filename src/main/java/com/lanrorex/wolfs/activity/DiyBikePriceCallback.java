/*
 * Reports the price request to the DIY handler. 5 on success loads the first price and the bike
 * picture, and 7 on failure toasts the error.
 */
package com.lanrorex.wolfs.activity;

class DiyBikePriceCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final DiyBikeActivity activity;

	DiyBikePriceCallback(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(7);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(5);
	}
}
