/*
 * Reports the order-cancel request to GCOrderDetailActivity's handler as message 0 on success or 1
 * on failure. OrderDetailHandler turns these into closing the screen or toasting cancelRequest's
 * error.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * 取消订单回调
 */
class OrderCancelCallback implements ResponseCallback {

	final GCOrderDetailActivity activity ;

	OrderCancelCallback(GCOrderDetailActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);	
	}

	@Override
	public void onSuccess(String response) { 
		activity.handler.sendEmptyMessage(0);
	}
}
