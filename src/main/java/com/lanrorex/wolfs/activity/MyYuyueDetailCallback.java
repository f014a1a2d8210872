/*
 * Forwards the booking detail load to the detail screen's handler as 33 on success or 34 on
 * failure, so binding happens on the handler's thread.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MyYuyueDetailCallback implements ResponseCallback {
	final MyYuyueDetailActitivty activity;

	MyYuyueDetailCallback(MyYuyueDetailActitivty activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(34);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(33);
	}

}
