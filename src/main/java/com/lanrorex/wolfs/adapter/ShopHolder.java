/*
 * Caches a shop row's picture, name, distance and hours views.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

final class ShopHolder {
	AsyncImageView picture;
	TextView name;
	TextView distance;
	TextView hours;
}
