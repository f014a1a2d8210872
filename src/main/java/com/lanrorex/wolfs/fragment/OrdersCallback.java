/*
 * Forwards the order request's outcome to OrdersFragment's handler: message 0 on success, 1 on
 * failure.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class OrdersCallback implements ResponseCallback {
	final OrdersFragment owner;

	OrdersCallback(OrdersFragment fragment) {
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
