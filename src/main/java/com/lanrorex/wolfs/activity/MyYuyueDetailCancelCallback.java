/*
 * Reports the request outcome to the detail screen's handler as what 0 on success or 1 on failure,
 * without the response data or the exception.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MyYuyueDetailCancelCallback implements ResponseCallback {
	final MyYuyueDetailActitivty activity;

	MyYuyueDetailCancelCallback(MyYuyueDetailActitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(1);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(0);
	}

}
