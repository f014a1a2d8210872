/*
 * Caches the title, address and time views of one ride row.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

class MyRideHolder {
	final MyRideAdapter adapter;
	TextView title;
	TextView address;
	TextView time;

	MyRideHolder(MyRideAdapter adapter) {
		this.adapter = adapter;
	}
}
