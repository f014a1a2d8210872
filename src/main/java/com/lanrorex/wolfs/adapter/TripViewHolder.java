/*
 * Holds the text views and image of one trip row, plus the adapter that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

class TripViewHolder {
	TextView title;
	TextView length;
	TextView level;
	TextView price;
	AsyncImageView image;
	final TripAdapter owner;

	TripViewHolder(TripAdapter adapter) {
		owner = adapter;
	}
}
