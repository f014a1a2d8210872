/*
 * Applies a type-list result on the handler's thread. On 33 it points the activity's typeList at
 * the model's list before notifying the adapter, then shows the list, or the notice layout when
 * the list is empty. On 34 the notice layout always replaces the list.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BikeTypeHandler extends Handler {
	final BikeTypeActivity activity;

	BikeTypeHandler(BikeTypeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			this.activity.typeList = this.activity.typeModel.getList();
			this.activity.adapter.notifyDataSetChanged();
			if (this.activity.typeModel.getList().size() == 0) {
				this.activity.listView.setVisibility(View.GONE);
				this.activity.noticeLayout.setVisibility(View.VISIBLE);
			} else {
				this.activity.listView.setVisibility(View.VISIBLE);
				this.activity.noticeLayout.setVisibility(View.GONE);
			}
			break;
		case 34:
			this.activity.listView.setVisibility(View.GONE);
			this.activity.noticeLayout.setVisibility(View.VISIBLE);
		}
	}
}
