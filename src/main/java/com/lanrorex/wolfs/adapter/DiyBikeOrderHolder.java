/*
 * Caches the title, address, time and arrow views of one order row, plus the adapter that created
 * it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DiyBikeOrderHolder {
	final DiyBikeOrderAdapter adapter;
	TextView title;
	TextView address;
	TextView time;
	ImageView arrow;

	DiyBikeOrderHolder(DiyBikeOrderAdapter adapter) {
		this.adapter = adapter;
	}
}
