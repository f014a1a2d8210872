/*
 * Fills the shared orderParams map with the fixed brand and price, the saved phone, the chosen
 * date and the address. It then posts code 6 so that DiyBikeHandler calls submitOrder.
 */
package com.lanrorex.wolfs.fragment;

import com.lanrorex.wolfs.util.PreferenceUtil;

class PlaceOrderTask implements Runnable {

	final DiyBikeFragment fragment;

	PlaceOrderTask(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {

		// 创建订单
		fragment.orderParams.put("Brand", "其他");
		fragment.orderParams.put("Price", 99.0D);
		fragment.orderParams.put("UPhone", PreferenceUtil.getString("Phone", ""));
		fragment.orderParams.put("SendTime", fragment.timeView.getText().toString());
		// The city text and the trimmed street are joined with no separator.
		fragment.orderParams.put("Address", fragment.cityView.getText() + fragment.streetEdit.getText().toString().trim());
		fragment.orderParams.put("Pic", "");

		// 请求创建订单
		fragment.handler.sendEmptyMessage(6);
	}
}
