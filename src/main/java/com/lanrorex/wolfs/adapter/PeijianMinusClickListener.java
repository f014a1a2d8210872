/*
 * Handles a tap on a part's minus button. It lowers the item's amount and the static cart count by
 * one, hides the badge once the count reaches 0, and writes the new count to the badge. The list
 * is refreshed afterwards.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;

import com.lanrorex.wolfs.activity.PeijianTypeActivity;
import com.lanrorex.wolfs.model.PeijianModel;

class PeijianMinusClickListener implements View.OnClickListener {
	final PeijianAdapter adapter;
	private final int position;

	PeijianMinusClickListener(PeijianAdapter peijianAdapter, int position) {
		adapter = peijianAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Neither the amount nor the cart count drops for an item already at zero.
		if (((PeijianModel) adapter.items.get(position)).getAmount() != 0) {
			((PeijianModel) adapter.items.get(position)).setAmount(((PeijianModel) adapter.items.get(position)).getAmount() - 1);
			PeijianTypeActivity.cartCount--;
			
			// The badge text is still set after hiding, so a count that drops from 1 leaves the
			// text "0".
			if(PeijianTypeActivity.cartCount == 0){
				((PeijianTypeActivity)adapter.activity).badgeView.hide();
			}
			((PeijianTypeActivity)adapter.activity).badgeView.setText(PeijianTypeActivity.cartCount+"");
		}
		
		// The list is refreshed even when the amount was already 0 and nothing changed.
		adapter.notifyDataSetChanged();
	}
}
