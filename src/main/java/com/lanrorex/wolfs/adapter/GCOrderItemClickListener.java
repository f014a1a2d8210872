/*
 * Opens GCOrderDetailActivity for the row position captured at bind time, passing it as the
 * "position" extra. It requests a result with code 101 and then applies the forward transition
 * through Animations.
 */
package com.lanrorex.wolfs.adapter;

import android.content.Intent;
import android.view.View;

import com.lanrorex.wolfs.activity.GCOrderDetailActivity;
import com.lanrorex.wolfs.util.Animations;

class GCOrderItemClickListener implements View.OnClickListener {
	final GCOrderAdapter adapter;
	private final int position;

	GCOrderItemClickListener(GCOrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, GCOrderDetailActivity.class);
		intent.putExtra("position", position);
		adapter.activity.startActivityForResult(intent, 101);
		Animations.applyForwardTransition(adapter.activity);
	}
}
