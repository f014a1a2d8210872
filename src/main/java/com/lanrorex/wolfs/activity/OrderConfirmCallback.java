/*
 * Posts what 2 to the order detail screen's handler on success and 3 on failure; neither the
 * response nor the exception is passed along.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * 确认订单回调
 * 
 */
class OrderConfirmCallback implements ResponseCallback {

	final GCOrderDetailActivity activity ;

	OrderConfirmCallback(GCOrderDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(String response) {
		activity.handler.sendEmptyMessage(2);
	}

}
