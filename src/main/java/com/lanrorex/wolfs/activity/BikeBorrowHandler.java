/*
 * Updates PersonalBikeBorrowActivity's store list when a load result arrives as code 0 or 1, as
 * BikeBorrowCallback sends them. A success with stores sorts them by BikeStoreDistanceComparator
 * and refreshes the adapter. A success with no stores, or a failure, hides the list and shows the
 * notice layout instead.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lanrorex.wolfs.util.BikeStoreDistanceComparator;

import java.util.Collections;

class BikeBorrowHandler extends Handler {
	final PersonalBikeBorrowActivity activity;

	BikeBorrowHandler(PersonalBikeBorrowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The loading layout is hidden before the switch, so it goes away for every code,
		// including any code that has no case.
		activity.loadingLayout.setVisibility(View.GONE);
		switch (msg.what) {
		case 0:
			// 加载门店列表成功
			if (activity.shopModel.getList().size() == 0) {
				activity.storeListView.setVisibility(View.GONE);
				activity.noticeLayout.setVisibility(View.VISIBLE);
				activity.noticeLayout.setClickable(false);

			} else {
				activity.storeListView.setVisibility(View.VISIBLE);
				activity.noticeLayout.setVisibility(View.GONE);
				BikeStoreDistanceComparator comparator = new BikeStoreDistanceComparator();
				Collections.sort(activity.shopModel.getList(), comparator);
				activity.storeAdapter.notifyDataSetChanged();
			}

			break;
		case 1:
			// 加载门店列表失败
			activity.storeListView.setVisibility(View.GONE);
			activity.noticeLayout.setVisibility(View.VISIBLE);

			((TextView) activity.noticeLayout.getChildAt(0))
					.setText("加载数据失败\n点我重新加载");
			break;
		}
	}
}
