/*
 * Handles a tap on a part's plus button. It records where the button sits in the window, puts a
 * new ImageView showing the sign drawable into the adapter's imageView field, and passes both to
 * flyToCart. It then raises the static cart count and the item's amount by one, and refreshes the
 * list. The adapter's activity must be a PeijianTypeActivity, or the casts throw
 * ClassCastException.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.widget.ImageView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.PeijianTypeActivity;
import com.lanrorex.wolfs.model.PeijianModel;

class PeijianAddClickListener implements View.OnClickListener {
	final PeijianAdapter adapter;
	private final int position;

	PeijianAddClickListener(PeijianAdapter peijianAdapter, int position) {
		adapter = peijianAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		int[] location = new int[2];
		// location receives the x and y window coordinates of the tapped button.
		v.getLocationInWindow(location);
		adapter.imageView = new ImageView(adapter.activity);
		adapter.imageView.setImageResource(R.drawable.sign);
		((PeijianTypeActivity) adapter.activity).flyToCart(adapter.imageView, location);
		
		PeijianTypeActivity.cartCount ++;
		((PeijianModel) adapter.items.get(position)).setAmount(((PeijianModel) adapter.items.get(position)).getAmount() + 1);
		adapter.notifyDataSetChanged();
	}
}
