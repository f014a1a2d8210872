/*
 * Caches the views of one order row, including the status text and the icon, together with the
 * owning adapter.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GCOrderHolder {
	final GCOrderAdapter adapter;
	TextView orderNo;
	TextView status;
	TextView money;
	TextView time;
	ImageView icon;

	GCOrderHolder(GCOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
