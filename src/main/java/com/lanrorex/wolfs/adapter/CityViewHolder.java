/*
 * Holds a city row's letter header and name views for reuse.
 */
package com.lanrorex.wolfs.adapter;

import android.widget.TextView;

final class CityViewHolder{
	TextView catalog;
	TextView title;
}
