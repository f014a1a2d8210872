package com.lanrorex.wolfs.adapter;

import android.view.View;

import com.lanrorex.wolfs.activity.PeijianTypeActivity;
import com.lanrorex.wolfs.model.PeijianModel;

/**
 * Removes one unit from the item at position and updates the cart badge.
 */
class PeijianMinusClickListener implements View.OnClickListener {
	final PeijianAdapter outer;
	private final int position;

	PeijianMinusClickListener(PeijianAdapter peijianAdapter, int position) {
		outer = peijianAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Neither the amount nor the cart count drops for an item already at zero.
		if (((PeijianModel) outer.items.get(position)).getAmount() != 0) {
			((PeijianModel) outer.items.get(position)).setAmount(((PeijianModel) outer.items.get(position)).getAmount() - 1);
			PeijianTypeActivity.cartCount--;
			
			// At zero the badge is hidden, but its text is still set on the next line.
			if(PeijianTypeActivity.cartCount == 0){
				((PeijianTypeActivity)outer.activity).badgeView.hide();
			}
			((PeijianTypeActivity)outer.activity).badgeView.setText(PeijianTypeActivity.cartCount+"");
		}
		
		outer.notifyDataSetChanged();
	}
}
