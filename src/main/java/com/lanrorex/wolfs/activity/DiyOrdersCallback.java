/*
 * Closes the loading dialog directly in the callback. It then posts 33 on success or 34 on
 * failure, so that DiyOrdersHandler refreshes the list or toasts the error.
 */
package com.lanrorex.wolfs.activity;

class DiyOrdersCallback implements com.lanrorex.wolfs.controll.ResponseCallback {
	final DiyOrdersActivity activity;

	DiyOrdersCallback(DiyOrdersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		this.activity.loadingDialog.dismiss();
		this.activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String response) {
		this.activity.loadingDialog.dismiss();
		this.activity.handler.sendEmptyMessage(33);
	}
}
