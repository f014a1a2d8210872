/*
 * Removes one unit of the service at a fixed position, lowers ZC_BikeServicesSelectActivity's
 * static count, updates the cart badge and refreshes the list.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.ZC_BikeSelectActivity;
import com.lanrorex.wolfs.activity.ZC_BikeServicesSelectActivity;
import com.lanrorex.wolfs.model.ZC_BikeService;

class BikeServicesMinusListener implements OnClickListener {
	private final int position;
	final BikeServicesAdapter adapter;

	BikeServicesMinusListener(BikeServicesAdapter parent, int position) {
		this.adapter = parent;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// At zero nothing changes but the refresh. The badge shows bikes plus services, e.g. 2
		// bikes and 3 services minus one service gives "4"; this listener never hides the badge.
		if (((ZC_BikeService) adapter.items.get(position)).getAmount() != 0) {
			((ZC_BikeService) adapter.items.get(position)).setAmount(
					((ZC_BikeService) adapter.items.get(position)).getAmount() - 1);
			ZC_BikeServicesSelectActivity.selectedCount--;
			((ZC_BikeServicesSelectActivity) adapter.activity).cartBadge
					.setText((ZC_BikeSelectActivity.selectedCount + ZC_BikeServicesSelectActivity.selectedCount) + "");
		}
		adapter.notifyDataSetChanged();
	}

}
