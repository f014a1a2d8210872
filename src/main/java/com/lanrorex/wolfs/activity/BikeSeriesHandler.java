package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class BikeSeriesHandler extends Handler {
	final BikeSeriesActivity activity;

	BikeSeriesHandler(BikeSeriesActivity activity) {
		this.activity = activity;
	}

	/**
	 * On 33 the grid is refreshed, and an empty list swaps the grid for the "no data" notice. On
	 * 34 the error notice always replaces the grid.
	 */
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			this.activity.adapter.notifyDataSetChanged();
			if (this.activity.seriesModel.getList().size() == 0) {
				this.activity.gridTypes.setVisibility(View.GONE);
				this.activity.noticeView.setVisibility(View.VISIBLE);
				this.activity.noticeView.setText("暂无数据");
			} else {
				this.activity.gridTypes.setVisibility(View.VISIBLE);
				this.activity.noticeView.setVisibility(View.GONE);
			}
			break;
		case 34:
			this.activity.gridTypes.setVisibility(View.GONE);
			this.activity.noticeView.setVisibility(View.VISIBLE);
			this.activity.noticeView.setText("数据异常\n返回加载");
		}
	}
}
