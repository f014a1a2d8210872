/*
 * Opens DiyOrderDetailActivity with only the tapped row's position. The detail handler reads
 * ordersRequest's list at that index, so the list must not change in between.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DiyOrdersItemClickListener implements AdapterView.OnItemClickListener {
	final DiyOrdersActivity activity;

	DiyOrdersItemClickListener(DiyOrdersActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.activity,
				DiyOrderDetailActivity.class);
		intent.putExtra("position", position);
		this.activity.startActivity(intent);
	}
}
