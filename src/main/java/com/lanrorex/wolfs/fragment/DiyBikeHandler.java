/*
 * Runs order codes on the looper of the thread that created the fragment. Code 3 resets the form
 * and opens payment, code 4 shows the order model's error, and code 6 starts the network request.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.activity.PayActivity;
import com.lanrorex.wolfs.util.Dialogs;

class DiyBikeHandler extends Handler {

	final DiyBikeFragment fragment;

	DiyBikeHandler(DiyBikeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			fragment.loadingDialog.dismiss();
			// Clearing the map lets the next order start from empty, and PlaceOrderTask refills
			// it.
			fragment.orderParams.clear();
			fragment.timeView.setText("点我选取时间");
			fragment.streetEdit.setText("");
			fragment.picPath = null;
			fragment.picView.setImageResource(R.drawable.image_add);
			
			Intent intent = new Intent(fragment.getActivity(), PayActivity.class);
			intent.putExtra("OrderNum", fragment.order.getOrderNO());
			intent.putExtra("service", "装车服务");
			// These amounts match the fixed 99 price set by PlaceOrderTask, with no discount.
			intent.putExtra("Money", 99d);
			intent.putExtra("module", "diy");
			intent.putExtra("discount", 0d);
			intent.putExtra("realmoney", 99d);
			fragment.startActivity(intent);

			return;

		case 4:
			
			fragment.loadingDialog.dismiss();
			Dialogs.showToast(fragment.order.getError());
			return;

		case 6:
			fragment.submitOrder();
			return;

		}
	}
}
