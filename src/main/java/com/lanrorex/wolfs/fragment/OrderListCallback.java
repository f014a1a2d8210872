/*
 * Turns the order-list request outcome into handler messages, 0 on success and 1 on failure, so
 * the UI update runs on the handler's looper.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.controll.ResponseCallback;

class OrderListCallback implements ResponseCallback {

	final OrderListFragment fragment;

	OrderListCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFailure(Exception exception) {
		fragment.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String response) {
		fragment.handler.sendEmptyMessage(0);
	}
}
