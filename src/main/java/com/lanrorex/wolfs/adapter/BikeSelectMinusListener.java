/*
 * Removes one unit of the bike at a fixed position, lowers ZC_BikeSelectActivity's static
 * selectedCount, updates the cart badge and refreshes the list.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.ZC_BikeSelectActivity;
import com.lanrorex.wolfs.model.ZC_bikeModel;

class BikeSelectMinusListener implements OnClickListener {
	private final int position;
	final BikeAdapter adapter;

	BikeSelectMinusListener(BikeAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Amounts never go below zero: at zero the click only refreshes. When the total reaches
		// zero the badge is hidden, yet its text is still set, e.g. 1 becomes 0 and the text reads
		// "0".
		if (((ZC_bikeModel) adapter.items.get(position)).getAmount() != 0) {
			((ZC_bikeModel) adapter.items.get(position)).setAmount(
					((ZC_bikeModel) adapter.items.get(position)).getAmount() - 1);
			ZC_BikeSelectActivity.selectedCount--;
			if (ZC_BikeSelectActivity.selectedCount == 0) {
				((ZC_BikeSelectActivity) adapter.activity).cartBadge.hide();
			}
			((ZC_BikeSelectActivity) adapter.activity).cartBadge
					.setText(ZC_BikeSelectActivity.selectedCount + "");
		}
		adapter.notifyDataSetChanged();
	}

}
