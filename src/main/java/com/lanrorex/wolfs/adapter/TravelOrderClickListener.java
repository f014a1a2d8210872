/*
 * Click listener set on each travel-order row, holding the adapter that created it.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;

class TravelOrderClickListener implements View.OnClickListener {
	final TravelOrderAdapter adapter;

	TravelOrderClickListener(TravelOrderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
