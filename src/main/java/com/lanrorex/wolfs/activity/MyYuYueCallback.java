package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.controll.ResponseCallback;

class MyYuYueCallback implements ResponseCallback {

	final MyYuYueActivity activity;

	MyYuYueCallback(MyYuYueActivity activity2) {
		activity	=	activity2;
		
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
