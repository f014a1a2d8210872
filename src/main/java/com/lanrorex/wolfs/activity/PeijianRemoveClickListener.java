/*
 * Each click lowers one cart item's amount in peijianData, and the static
 * PeijianTypeActivity.cartCount, by one. It then updates that row's amount text or, at zero,
 * removes the row from shopsLayout.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.TextView;

class PeijianRemoveClickListener implements View.OnClickListener {
	final PeijianShopCartActivity activity;
	
	private final int position;
	private final View itemView;
	private final TextView amountView;
	
	/**
	 * 配件数量减少的单击监听器
	 * @param position 配件位置
	 * @param view 配件
	 * @param textView 数字
	 */
	PeijianRemoveClickListener(PeijianShopCartActivity activity, int position, View view, TextView textView) {
		this.activity = activity;
		this.position = position;
		this.itemView = view;
		this.amountView = textView;
	}

	@Override
	public void onClick(View v) {
		activity.peijianData.getList().get(position)
				.setAmount(activity.peijianData.getList().get(position)
						.getAmount() - 1);
		// The check is for exactly zero: an item clicked at 2 shows 1, and the next click brings
		// it to 0 and removes the row.
		if (activity.peijianData.getList().get(position)
				.getAmount() == 0) {
			activity.shopsLayout.removeView(itemView);
		} else {
			amountView.setText(activity.peijianData.getList()
					.get(position).getAmount() + "");
		}
		PeijianTypeActivity.cartCount--;
	}

}
