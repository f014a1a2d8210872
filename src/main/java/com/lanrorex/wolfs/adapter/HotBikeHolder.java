/*
 * Caches both variants of a hot-bike row, together with the owning adapter. The small layout and
 * the large layout each have an image, a name and two price views.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

class HotBikeHolder {
	final HotBikeAdapter adapter;
	RelativeLayout smallLayout;
	AsyncImageView smallImage;
	TextView smallName;
	TextView smallPrice;
	TextView smallPriceWolf;
	RelativeLayout largeLayout;
	AsyncImageView largeImage;
	TextView largeName;
	TextView largePrice;
	TextView largePriceWolf;

	HotBikeHolder(HotBikeAdapter adapter) {
		this.adapter = adapter;
	}
}
