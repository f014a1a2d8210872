/*
 * Maps the place-order response to DiyBikeHandler codes: 3 on success, which resets the form and
 * opens payment, and 4 on failure, which shows the model's error.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class PlaceOrderCallback implements ResponseCallback {

	final DiyBikeFragment fragment;

	PlaceOrderCallback(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Exception exception) {
		fragment.handler.sendEmptyMessage(4);
	}

	@Override
	public void onSuccess(String response) {
		fragment.handler.sendEmptyMessage(3);
	}
}
