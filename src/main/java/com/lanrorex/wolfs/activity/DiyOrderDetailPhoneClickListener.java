/*
 * Offers to dial the order's phone number. A non-empty number opens a confirm dialog with cancel
 * and call buttons, both built around this listener so they can reach the activity's order; an
 * empty number does nothing.
 */
package com.lanrorex.wolfs.activity;

import android.view.View;

import com.lanrorex.wolfs.widget.LD_AlertDialog;

class DiyOrderDetailPhoneClickListener implements View.OnClickListener {
	final DiyOrderDetailActivity activity;

	DiyOrderDetailPhoneClickListener(DiyOrderDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (!this.activity.order.getPhone().equals("")) {
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(
					this.activity);
			builder.setTitle("拨号")
					.setMessage(this.activity.order.getPhone())
					.setNegativeButton("取消", new PhoneDialogCancelListener(this))
					.setPositiveButton("确定", new PhoneDialogCallListener(this));
			builder.create().show();
		}
	}
}
