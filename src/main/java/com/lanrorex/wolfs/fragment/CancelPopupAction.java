/*
 * Runs once the popup's slide-out animation ends after the cancel choice, and only hides the popup
 * window.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.util.EndCallback;

class CancelPopupAction implements EndCallback {

	final DiyBikeFragment fragment;

	CancelPopupAction(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished() {
		fragment.popupWindow.dismiss();
	}
}
