/*
 * Click handler for one brand row. It turns the previously selected brand's name black and the
 * clicked row's name red. Then it writes the new index, id and name back into the activity's
 * shared selection state.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;

class BrandOptionClickListener implements View.OnClickListener {
	final BikeDetailListSelectActivity activity;
	final private int brandIndex;

	BrandOptionClickListener(BikeDetailListSelectActivity activity,
			int brandIndex) {
		super();
		this.activity = activity;
		this.brandIndex = brandIndex;
	}

	@Override
	public void onClick(View v) {
		// Each row must be a LinearLayout whose first child is an inner LinearLayout holding the
		// name TextView at index 1. The old row is found through the activity's current
		// brandIndex, so that field must only change after the recoloring below.
		LinearLayout lastSelectedLayout = (LinearLayout) this.activity.brandLayout
				.getChildAt(this.activity.brandIndex);
		LinearLayout innerLayout = (LinearLayout) lastSelectedLayout
				.getChildAt(0);
		TextView brandNameView = (TextView) innerLayout.getChildAt(1);
		brandNameView.setTextColor(this.activity.getResources().getColor(
				R.color.black));

		innerLayout = (LinearLayout) ((LinearLayout) v).getChildAt(0);
		brandNameView = (TextView) innerLayout.getChildAt(1);
		brandNameView.setTextColor(this.activity.getResources().getColor(
				R.color.red));
		this.activity.brandIndex = brandIndex;
		this.activity.brandId = this.activity.brandModels.get(
				brandIndex).getID();
		// The name goes into a static field, so it stays readable after this activity instance is
		// gone.
		BikeDetailListSelectActivity.selectedBrandName = this.activity.brandModels
				.get(this.activity.brandIndex).getBrand();
	}
}
