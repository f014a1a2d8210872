/*
 * Reports the review submission to the detail screen's handler as 2 on success or 3 on failure.
 * These codes stay apart from the detail load's 33 and 34, which share the same handler.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MyYuyueDetailReviewCallback implements ResponseCallback {

	final MyYuyueDetailActitivty activity;

	MyYuyueDetailReviewCallback(MyYuyueDetailActitivty activity) {
		this.activity = activity;
		
	}
	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(String data) {
		activity.handler.sendEmptyMessage(2);
	}

}
