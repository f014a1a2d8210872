/*
 * Caches one order row's title, description, time and radio views along with its adapter.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrderHolder {
	final OrderAdapter adapter;
	TextView title;
	TextView description;
	TextView time;
	ImageView radio;
	
	OrderHolder(OrderAdapter adapter){
		this.adapter = adapter;
	}
}
