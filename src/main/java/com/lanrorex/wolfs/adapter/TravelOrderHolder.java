/*
 * Caches the title, people-count, fee and time views of one travel-order row.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

class TravelOrderHolder {
	final TravelOrderAdapter adapter;
	TextView title;
	TextView num;
	TextView price;
	TextView time;

	TravelOrderHolder(TravelOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
