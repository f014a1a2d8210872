/*
 * Caches a brand row's picture and name views for reuse by BrandAdapter.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

final class BrandHolder {
	AsyncImageView picture;
	TextView name;
}
