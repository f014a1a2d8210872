/*
 * Reacts to the gift-list request. The loading dialog is dismissed for any message. Message 33
 * then makes the adapter redraw from its data, and 34 shows giftsManage's error as a toast.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class GiftsManageHandler extends Handler {
	final GiftsManageActivity activity ;

	GiftsManageHandler(GiftsManageActivity act) {
		this.activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.giftsLoadingDialog.dismiss();
		switch (msg.what) {
		/* 请求礼品管理成功 */
		case 33:
			activity.giftsAdapter.notifyDataSetChanged();
			break;
			
		/* 请求礼品管理失败 */
		case 34:
			Dialogs.showToast(activity.giftsManage.getError());
			break;
		}
	}

}
