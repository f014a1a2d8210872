/*
 * Forwards every click on the view it is set on to ServiceActivity.onClick, along with that view.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
	final ServiceActivity activity;

	PhotoClickListener(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onClick(v);
	}
}
