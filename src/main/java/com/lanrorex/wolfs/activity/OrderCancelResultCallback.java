/*
 * Reports the order cancel request to ZcOrderDetailActivity's handler as 0 on success or 1 on
 * failure, which ZcOrderDetailHandler handles.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class OrderCancelResultCallback implements ResponseCallback {
	final ZcOrderDetailActivity activity;
	
	OrderCancelResultCallback(ZcOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
		
	}

	@Override
	public void onSuccess(String result) {
		activity.handler.sendEmptyMessage(0);
	}

}
