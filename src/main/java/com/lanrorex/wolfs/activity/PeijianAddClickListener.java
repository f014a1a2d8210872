/*
 * Each click on one cart row of PeijianShopCartActivity raises that item's amount in peijianData
 * by one. It then shows the new amount in the row's TextView and increments the static
 * PeijianTypeActivity.cartCount.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;
import android.widget.TextView;

class PeijianAddClickListener implements View.OnClickListener {
	final PeijianShopCartActivity activity;
	
	/**
	 * position is fixed at construction and indexes peijianData's list as it stands at click time.
	 */
	private final int position;
	private final TextView textView;

	/**
	 * 配件数量增加的单击监听器
	 * @param position 配件位置
	 * @param textView 数字
	 */
	PeijianAddClickListener(PeijianShopCartActivity activity, int position, TextView textView) {
		this.activity = activity;
		this.position = position;
		this.textView = textView;
	}

	@Override
	public void onClick(View view) {
		activity.peijianData.getList().get(position)
				.setAmount(activity.peijianData.getList().get(position)
						.getAmount() + 1);
		textView.setText(activity.peijianData.getList().get(position)
				.getAmount()
				+ "");
		PeijianTypeActivity.cartCount++;
	}

}
