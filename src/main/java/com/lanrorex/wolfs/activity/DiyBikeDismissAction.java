/*
 * Popup end callback that only closes the photo popup, launching neither the camera nor the
 * gallery.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class DiyBikeDismissAction implements EndCallback {
	final DiyBikeActivity activity;

	DiyBikeDismissAction(DiyBikeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		this.activity.photoPopup.dismiss();
	}
}
