package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MyYuyueDetailOrderCallback implements ResponseCallback {
	final MyYuyueDetailActitivty activity;

	MyYuyueDetailOrderCallback(MyYuyueDetailActitivty activity) {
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
