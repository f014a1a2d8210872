/*
 * Scrolls the city list to the adapter's position for the letter touched on the side bar, using
 * only the first character of s. A result of -1 means no such section, and the list stays where it
 * is.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;

import com.lanrorex.wolfs.widget.SideBar;

class CitySideBarListener implements SideBar.OnTouchingLetterChangedListener {
	final CitySelectActivity activity;

	CitySideBarListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	@SuppressLint({ "NewApi" })
	public void onTouchingLetterChanged(String s) {
		int position = this.activity.adapter.getPositionForSection(s.charAt(0));
		if (position != -1)
			this.activity.cityListView.setSelection(position);
	}
}
