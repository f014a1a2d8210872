/*
 * Caches the title, phone and code views of one gift row, and its adapter.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

class GiftManageHolder {
	final GiftManageAdapter adapter;
	TextView title;
	TextView phone;
	TextView keyword;

	GiftManageHolder(GiftManageAdapter adapter) {
		this.adapter = adapter;
	}
}
