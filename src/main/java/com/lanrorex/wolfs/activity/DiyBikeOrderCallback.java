/*
 * Maps the order upload's outcome to DiyBikeHandler codes. 3 on success resets the form and moves
 * on, and 4 on failure toasts the error.
 */
package com.lanrorex.wolfs.activity;

class DiyBikeOrderCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final DiyBikeActivity activity;

	DiyBikeOrderCallback(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(4);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(3);
	}
}
