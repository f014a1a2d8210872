/*
 * Caches the views of one bike detail row, plus the adapter that created it, so getView and
 * BikeDetailPriceListener can reach them without repeated lookups.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;
import com.lanrorex.wolfs.widget.LD_FixGridLayout;

class BikeDetailHolder {
	final BikeDetailAdapter adapter;
	LinearLayout giftLayout;
	AsyncImageView picture;
	LD_FixGridLayout gifts;
	TextView name;
	TextView price;
	TextView discountText;
	TextView giftValueText;
	
	BikeDetailHolder(BikeDetailAdapter adapter){
		this.adapter = adapter;
	}
}
