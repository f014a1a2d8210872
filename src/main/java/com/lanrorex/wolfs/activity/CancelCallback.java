/*
 * Closes the service screen's camera popup when its end callback runs, and does nothing else.
 */
package com.lanrorex.wolfs.activity;

import com.lanrorex.wolfs.util.EndCallback;

class CancelCallback implements EndCallback {
	final ServiceActivity activity;

	CancelCallback(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished() {
		activity.cameraPopup.dismiss();
	}
}
