/*
 * Holds the buttons, text views and image of one part row, plus the adapter that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

class PeijianViewHolder {
	Button addButton;
	Button minusButton;
	TextView count;
	TextView nature;
	TextView name;
	TextView preSale;
	
	AsyncImageView image;
	
	final PeijianAdapter owner;

	PeijianViewHolder(PeijianAdapter adapter) {
		super();
		owner = adapter;
	}
}
