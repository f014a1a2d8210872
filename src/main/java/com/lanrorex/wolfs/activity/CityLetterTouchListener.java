/*
 * Scrolls the city list to the first row of a touched side-bar letter. The adapter's section
 * lookup maps the letter's first character to a row, and a result of -1 leaves the list where it
 * is.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;

import com.lanrorex.wolfs.widget.SideBar;

/**
 * 城市选择列表字母索引触摸事件
 */
class CityLetterTouchListener implements SideBar.OnTouchingLetterChangedListener {

	final GCCitySelectActivity activity;

	CityLetterTouchListener(GCCitySelectActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onTouchingLetterChanged(String s) {
		int position = activity.cityAdapter.getPositionForSection(s.charAt(0));
		if (position != -1) {
			activity.cityListView.setSelection(position);
		}

	}

}
