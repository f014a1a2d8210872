/*
 * Forwards a request's outcome to PersonalBikeBorrowActivity's handler as a bare message code: 0
 * on success, 1 on failure, with no payload.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BikeBorrowCallback implements ResponseCallback {
	final PersonalBikeBorrowActivity activity;
	
	BikeBorrowCallback(PersonalBikeBorrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String msg) {
		activity.handler.sendEmptyMessage(0);
	}

}
