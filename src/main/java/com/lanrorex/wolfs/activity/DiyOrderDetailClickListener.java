/*
 * Click handler that only calls the activity's submitComment, so the comment logic stays in the
 * activity.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

class DiyOrderDetailClickListener implements View.OnClickListener {
	final DiyOrderDetailActivity activity;

	DiyOrderDetailClickListener(DiyOrderDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		this.activity.submitComment();
	}
}
