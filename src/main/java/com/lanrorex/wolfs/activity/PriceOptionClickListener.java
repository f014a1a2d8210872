/*
 * Click handler for one cell in the activity's price grid. It moves the highlight from the
 * previously selected cell to this one. It then copies the chosen range's bounds into the
 * activity's minPrice and maxPrice.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

class PriceOptionClickListener implements View.OnClickListener {
	final BikeDetailListSelectActivity activity;
	final private TextView priceView;

	final private int priceIndex;

	PriceOptionClickListener(BikeDetailListSelectActivity activity,
			TextView priceView, int priceIndex) {
		super();
		this.activity = activity;
		this.priceView = priceView;
		this.priceIndex = priceIndex;
	}

	@Override
	public void onClick(View v) {
		LinearLayout lastSelectedLayout = (LinearLayout) this.activity.priceGrid
				.getChildAt(this.activity.selectedPriceIndex);
		this.activity.priceSelectedView = (TextView) lastSelectedLayout
				.getChildAt(0);
		TextView tv = (TextView) ((LinearLayout) v).getChildAt(0);
		// Clicking the cell that is already highlighted skips the restyling and leaves the price
		// bounds unchanged. selectedPriceIndex is still set at the end, so the next click treats
		// this cell as the old one.
		if (tv != this.activity.priceSelectedView) {
			// priceView was supplied at construction. It gets the filled red style, while the old
			// cell goes back to the outlined white style.
			priceView.setTextColor(this.activity.getResources().getColor(
					R.color.white));
			priceView.setBackgroundResource(R.drawable.red_corner2);

			this.activity.priceSelectedView.setTextColor(this.activity
					.getResources().getColor(R.color.black));
			this.activity.priceSelectedView
					.setBackgroundResource(R.drawable.border_red_bg_white);
			this.activity.minPrice = this.activity.priceModels.get(priceIndex)
					.getPrice1();
			this.activity.maxPrice = this.activity.priceModels.get(priceIndex)
					.getPrice2();
		}
		this.activity.selectedPriceIndex = priceIndex;
	}
}
