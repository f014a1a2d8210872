/*
 * Opens ZcOrderDetailActivity for the tapped order, passing its ID under the key "ID". It starts
 * the activity for a result with request code 102, then applies the forward transition.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lanrorex.wolfs.activity.ZcOrderDetailActivity;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.util.Animations;

// 订单总览单击事件
class OrderClickListener implements OnClickListener {
	final OrderAdapter adapter;
	private final ZC_OrderModel order;

	OrderClickListener(OrderAdapter orderAdapter,
			ZC_OrderModel order) {
		this.adapter = orderAdapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity,
				ZcOrderDetailActivity.class);
		intent.putExtra("ID", order.getID());
		adapter.activity.startActivityForResult(intent, 102);
		Animations.applyForwardTransition(adapter.activity);
	}
}
