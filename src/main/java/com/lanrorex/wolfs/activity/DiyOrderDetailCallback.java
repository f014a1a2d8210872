/*
 * Relays a request's outcome to DiyOrderDetailActivity's handler. 33 on success marks the order as
 * commented, and 34 on failure toasts the comment error.
 */
package com.lanrorex.wolfs.activity;

class DiyOrderDetailCallback implements com.lanrorex.wolfs.controll.ResponseCallback  {
	final DiyOrderDetailActivity activity;

	DiyOrderDetailCallback(DiyOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.handler.sendEmptyMessage(33);
	}
}
