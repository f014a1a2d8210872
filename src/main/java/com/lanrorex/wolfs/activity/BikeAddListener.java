/*
 * Handles a cart row's plus button by raising the amount of the bike at a fixed list index and
 * showing the new amount in that row.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.TextView;

import com.lanrorex.wolfs.model.ZC_bikeModel;

class BikeAddListener implements View.OnClickListener {
	final ShopCarActivity activity;
	private final int index;
	private final TextView countView;

	BikeAddListener(ShopCarActivity activity, int index, TextView countView) {
		this.activity = activity;
		this.index = index;
		this.countView = countView;
	}

	@Override
	public void onClick(View v) {
		ZC_bikeModel model = activity.bikesRequest.getList().get(index);
		model.setAmount(model.getAmount() + 1);
		// The static selected count moves in step with each row amount.
		ZC_BikeSelectActivity.selectedCount++;
		countView.setText(model.getAmount() + "");
	}
}
