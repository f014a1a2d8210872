/*
 * Forwards the shop request's outcome to BorrowFragment's handler as message 0 on success or 1 on
 * failure, so all view changes go through that handler.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class BorrowLocationCallback implements ResponseCallback {
	final BorrowFragment owner;

	BorrowLocationCallback(BorrowFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSuccess(String s) {
		owner.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailure(Exception e) {
		owner.handler.sendEmptyMessage(1);
	}
}
