/*
 * Holds one picture view and one text view for a single row.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

import com.lanrorex.wolfs.widget.AsyncImageView;

final class ImageTextHolder {
	AsyncImageView picture;
	TextView text;
}
