/*
 * Toggles one row's gift panel when its discount text is tapped, with the model's open flag
 * deciding the direction. When the flag is set, the panel is hidden and the arrow turns right;
 * otherwise the panel is shown with a down arrow. The flag is then flipped to match, so the next
 * getView restores the same state.
 */
package com.lanrorex.wolfs.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.BikeDetailModel;

class BikeDetailPriceListener implements OnClickListener {
	final BikeDetailAdapter adapter;
	private final int position;
	/**
	 * Holder of the view bound when this listener was made; it stays valid while that view still
	 * shows this position.
	 */
	private final BikeDetailHolder holder;

	BikeDetailPriceListener(BikeDetailAdapter adapter,
			int position, BikeDetailHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (((BikeDetailModel) adapter.details.get(position)).isOpen()) {
			holder.giftLayout.setVisibility(View.GONE);
			holder.discountText.setCompoundDrawablesWithIntrinsicBounds(adapter.activity
					.getResources().getDrawable(R.drawable.icon_price_wol),
					null, adapter.activity.getResources().getDrawable(R.drawable.arrow_right_gray), null);
			((BikeDetailModel) adapter.details.get(position)).setOpen(false);
		} else {
			holder.giftLayout.setVisibility(View.VISIBLE);
			holder.discountText.setCompoundDrawablesWithIntrinsicBounds(adapter.activity
					.getResources().getDrawable(R.drawable.icon_price_wol),
					null, adapter.activity.getResources().getDrawable(R.drawable.arrow_down_gray), null);
			((BikeDetailModel) adapter.details.get(position)).setOpen(true);
		}
	}

}
