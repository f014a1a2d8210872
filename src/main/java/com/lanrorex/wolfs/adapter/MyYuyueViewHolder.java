/*
 * Holds the five text views of one booking row along with the adapter that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

class MyYuyueViewHolder {
	TextView bikeName;
	TextView orderNo;
	TextView description;
	TextView time;
	TextView status;
	final MyYuyueAdapter owner;

	MyYuyueViewHolder(MyYuyueAdapter adapter) {
		super();
		owner = adapter;
	}
}
