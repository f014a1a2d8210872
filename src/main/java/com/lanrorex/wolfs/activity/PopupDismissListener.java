/*
 * Closes ServiceActivity's image popup when the view it is set on is clicked.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
	final ServiceActivity activity;

	PopupDismissListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.imagePopup.dismiss();
	}
}
