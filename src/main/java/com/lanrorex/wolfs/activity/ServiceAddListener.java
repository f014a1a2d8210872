/*
 * Adds one unit of a service in ShopCarActivity. It raises the model's amount and the shared
 * selected count, then shows the new amount in the row.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrorex.wolfs.model.ZC_BikeService;

class ServiceAddListener implements View.OnClickListener {
	final ShopCarActivity activity;
	private final int index;
	private final TextView countView;

	ServiceAddListener(ShopCarActivity activity, int index, TextView countView) {
		this.activity = activity;
		this.index = index;
		this.countView = countView;
	}

	@Override
	public void onClick(View v) {
		ZC_BikeService model = activity.servicesRequest.getList().get(index);
		model.setAmount(model.getAmount() + 1);
		// This static count is shared with ZC_BikeServicesSelectActivity and moves in step with
		// every amount change.
		ZC_BikeServicesSelectActivity.selectedCount++;
		countView.setText(model.getAmount() + "");
	}
}
