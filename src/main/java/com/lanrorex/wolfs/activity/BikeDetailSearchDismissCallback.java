/*
 * Closes the list select screen's selector window when the end callback fires, with no other
 * effect.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class BikeDetailSearchDismissCallback implements EndCallback {
	final BikeDetailListSelectActivity activity;

	BikeDetailSearchDismissCallback(BikeDetailListSelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		this.activity.selectorWindow.dismiss();
	}
}
