/*
 * Applies the results of BikeBuyDetailActivity's requests on the handler's thread: codes 33 and 34
 * for order submission, and 2 and 3 for the ticket address list. On code 33 it starts PayActivity
 * with the order number, title and amounts.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;

import com.lanrorex.wolfs.util.Dialogs;

class BikeBuyDetailHandler extends Handler {
	final BikeBuyDetailActivity activity;
	
	BikeBuyDetailHandler(BikeBuyDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		// The loading dialog is dismissed first for every message, including unknown codes.
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 33:
			// order submitted, continue to payment
			Intent intent = new Intent(activity,PayActivity.class);
			intent.putExtra("OrderNum", activity.orderUploader.getOrderNo());
			intent.putExtra("service", activity.detailTitle.getText().toString());
			intent.putExtra("Money", activity.bikeDetail.getPrice1()+activity.peijianTotal);
			intent.putExtra("module", "buy");
			if(activity.discountSelected){
				intent.putExtra("discount", activity.bikeDetail.getPrice2());
				// price2 is subtracted only when the discount is selected; e.g. price1 100,
				// peijianTotal 20 and price2 15 give Money 120 and realmoney 105.
				intent.putExtra("realmoney", activity.bikeDetail.getPrice1()+activity.peijianTotal-activity.bikeDetail.getPrice2());
			}else{
				intent.putExtra("discount", 0.0);
				intent.putExtra("realmoney", activity.bikeDetail.getPrice1()+activity.peijianTotal);
			}
			activity.startActivity(intent);
			break;
		case 34:
			Dialogs.showToast("订单提交错误");
			break;
		case 2:
			activity.listAdapter.notifyDataSetChanged();
			activity.listPopup.showAtLocation(activity.bikeImage, Gravity.NO_GRAVITY, 0, 0);
			break;
		case 3:
			Dialogs.showToast(activity.ticketsAddress.getError());
			break;
		default:
			break;
		}
	}
}
