/*
 * Closes GCCitySelectActivity's city popup window when the attached view is clicked, and changes
 * nothing else.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

/**
 * 关闭城市选择弹窗
 */
class CitySelectDismissListener implements View.OnClickListener {

	final GCCitySelectActivity activity;

	CitySelectDismissListener(GCCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.popupWindow.dismiss();
	}

}
