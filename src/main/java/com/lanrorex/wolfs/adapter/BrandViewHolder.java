package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

/**
 * Cached name and logo views of one BrandListAdapter row, kept in the row's tag.
 */
final class BrandViewHolder {
	TextView brandName;
	AsyncImageView brandImage;
}
