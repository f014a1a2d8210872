/*
 * Closes commentDialog for any message. On 33 it flags both the shown order and the matching row
 * of the orders list as commented, using the "position" extra with a default of 0, then sets
 * isRefreshNeeded and finishes. On 34 it toasts the comment request's error.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.model.DiyBikeOrderModel;
import com.lanrorex.wolfs.util.Dialogs;

class DiyOrderDetailHandler extends Handler {
	final DiyOrderDetailActivity activity;

	DiyOrderDetailHandler(DiyOrderDetailActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		this.activity.commentDialog.dismiss();
		switch (msg.what) {
		case 33:
			this.activity.order.setFlag("已评论");
			((DiyBikeOrderModel) this.activity.ordersRequest
					.getList()
					.get(this.activity.getIntent().getIntExtra("position", 0)))
					.setFlag("已评论");
			this.activity.showOrderDetail();
			DiyOrderDetailActivity.isRefreshNeeded = true;
			this.activity.finish();
			break;
		case 34:
			Dialogs.showToast(this.activity.commentRequest.getError());
		}
	}
}
