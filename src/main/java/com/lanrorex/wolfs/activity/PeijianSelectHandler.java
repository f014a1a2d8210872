/*
 * Reacts to codes 33 and 34 from PeijianSelectCallback after dismissing the loading dialog. On
 * success it filters by type, refreshes the adapter and shows the notice view when nothing
 * matched.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lanrorex.wolfs.util.Dialogs;

class PeijianSelectHandler extends Handler {
	final PeijianSelectActivity activity;

	PeijianSelectHandler(PeijianSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 33:
			// 加载数据成功
			activity.filterByType();

			activity.adapter.notifyDataSetChanged();
			if (activity.selectedList.size() == 0) {
				activity.listView.setVisibility(View.GONE);
				activity.noticeView.setVisibility(View.VISIBLE);
			}
			break;
		case 34:
			// 加载数据失败
			Dialogs.showToast(activity.peijianData.getError());
			break;
		}
	}
}
