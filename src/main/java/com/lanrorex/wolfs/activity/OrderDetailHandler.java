/*
 * Handles order-detail request outcomes after dismissing loadingDialog for every message. Codes 0
 * and 1 belong to the cancel request, and 2 and 3 to the confirm request, whose error is read from
 * confirmRequest. Each success returns RESULT_OK and closes the screen, and only cancellation also
 * shows a toast.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class OrderDetailHandler extends Handler {
	final GCOrderDetailActivity activity ;

	OrderDetailHandler(GCOrderDetailActivity activity) {
		this.activity = activity;
		
	}
	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
	
		switch (msg.what) {
		/* 请求成功 */
		case 0: 
			activity.setResult(Activity.RESULT_OK);
			Dialogs.showToast("订单取消成功！");
			activity.finish();
			Animations.applyBackTransition(activity);
			break;
		case 1:
			Dialogs.showToast(activity.cancelRequest.getError());
			break;
		/* 请求成功 */
		case 2: 
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			Animations.applyBackTransition(activity);
			break;
		case 3:
			Dialogs.showToast(activity.confirmRequest.getError());
			break;
		}
	}
}
