/*
 * Caches the buttons, count, text and picture views of one service row, plus the
 * BikeServicesAdapter that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

/**
 * 商品选择界面的对应ListView item View的处理
 * 
 */
class BikeServicesHolder {

	Button addButton;
	Button minusButton;
	TextView countText;
	TextView nature;
	TextView name;
	TextView preSale;
	AsyncImageView picture;

	final BikeServicesAdapter adapter;

	BikeServicesHolder(BikeServicesAdapter parent) {
		this.adapter = parent;
	}

}
