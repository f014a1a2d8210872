/*
 * Dismisses BikeDetailListSelectActivity's selectorWindow once onFinished is called, as
 * BikeDetailListCloseCallback also does.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class BikeDetailListDismissCallback implements EndCallback {
	final BikeDetailListSelectActivity activity;
	
	BikeDetailListDismissCallback(BikeDetailListSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.selectorWindow.dismiss();
	}

}
