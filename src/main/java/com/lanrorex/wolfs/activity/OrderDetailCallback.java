package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

/**
 * 取消订单回调
 */
class OrderDetailCallback implements ResponseCallback {

	final GCOrderDetailActivity activity ;

	OrderDetailCallback(GCOrderDetailActivity activity) {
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
