/*
 * Caches the add, minus, count, text and picture views of one row together with the BikeAdapter
 * that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

/**
 * 商品选择界面的对应ListView item View的处理
 * 
 */
class BikeSelectHolder {

	Button addButton;
	Button minusButton;
	TextView countText;
	TextView nature;
	TextView name;
	TextView preSale;
	AsyncImageView picture;

	final BikeAdapter adapter;

	BikeSelectHolder(BikeAdapter parent) {
		this.adapter = parent;
	}

}
