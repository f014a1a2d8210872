package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

import java.util.List;

class OrderHandler extends Handler {
	final ZC_BikeOrderConfirmActivity activity;

	OrderHandler(ZC_BikeOrderConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 33:
			activity.startActivity(new Intent(activity, MyOrderActivity.class));
			for (Activity a : (List<Activity>) ZC_BikeOrderConfirmActivity.activities)
				a.finish();
			Animations.applyForwardTransition(activity);
			activity.finish();
			break;
		case 34:
			Dialogs.showToast(activity.orderRequest.getError());
			break;
		default:
			break;
		}
	}
}
