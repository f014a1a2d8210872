package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class BikeDetailDismissAdapter implements EndCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailDismissAdapter(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		this.activity.selectorWindow.dismiss();
	}
}
