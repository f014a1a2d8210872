/*
 * Removes one unit of a service in ShopCarActivity. It lowers the model's amount and the shared
 * selected count.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrorex.wolfs.model.ZC_BikeService;

class ServiceMinusListener implements View.OnClickListener {
	final ShopCarActivity activity;
	private final int index;
	private final View rowView;
	private final TextView countView;

	ServiceMinusListener(ShopCarActivity activity, int index, View rowView,
			TextView countView) {
		this.activity = activity;
		this.index = index;
		this.rowView = rowView;
		this.countView = countView;
	}

	@Override
	public void onClick(View v) {
		ZC_BikeService model = activity.servicesRequest.getList().get(index);
		model.setAmount(model.getAmount() - 1);
		ZC_BikeServicesSelectActivity.selectedCount--;
		// An amount of 1 drops to 0, and the row leaves bikeListLayout instead of showing 0.
		// Higher amounts only update the shown count.
		if (model.getAmount() == 0) {
			activity.bikeListLayout.removeView(rowView);
		} else {
			countView.setText(model.getAmount() + "");
		}
	}
}
