/*
 * Reacts to ZcOrderDetailActivity's request results: 0 closes the screen after a successful
 * cancel, 1 shows the cancel error, 33 fills in the order detail and 34 shows its error.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class ZcOrderDetailHandler extends Handler{
	final ZcOrderDetailActivity activity;
	
	ZcOrderDetailHandler(ZcOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Dialogs.showToast("订单取消成功！");
			// RESULT_OK is set before finish so the calling screen receives it.
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			Animations.applyBackTransition(activity);
			break;
		case 1:
			Dialogs.showToast(activity.cancelOrderModel.getError());
			break;
		case 33:
			activity.fillOrderDetail();
			break;
		case 34:
			Dialogs.showToast(activity.orderDetailModel.getError());
			break;
		default:
			break;
		}
	}
}
