/*
 * Drives the DIY bike order screen from posted codes. Codes 3 and 4 report the order upload, and 5
 * and 7 report the price request. Code 6 comes from DiyBikeSubmitTask after the form has been
 * copied into params, and it triggers submitOrder. Every result case first closes requestDialog.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.DiyBikePriceModel;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.ImageLoaderManager;

class DiyBikeHandler extends Handler {
	final DiyBikeActivity activity;

	DiyBikeHandler(DiyBikeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			this.activity.requestDialog.dismiss();
			// After a successful order the form is reset. params is cleared and reseeded with only
			// CityID, the time, street and photo return to their starting state, and picPath is
			// set back to null.
			this.activity.params.clear();
			this.activity.params.put("CityID", NewHomeActivity.curCityId);
			this.activity.timeView.setText("点我选取时间");
			this.activity.streetEdit.setText("");
			this.activity.picPath = null;
			this.activity.picView.setImageResource(R.drawable.image_add);
			// With hasTicket set, the orders list opens. Otherwise PayActivity opens with the
			// price sent as both Money and realmoney, because the discount is 0.0.
			if (this.activity.hasTicket){
				Intent intent = new Intent(this.activity,
						DiyOrdersActivity.class);
				this.activity.startActivity(intent);
			}else{
				Intent intent = new Intent(this.activity,
						PayActivity.class);
				intent.putExtra("OrderNum", this.activity.uploadOrder.getOrderNO());
				intent.putExtra("service", "装车服务");
				intent.putExtra("Money", this.activity.priceModel.getPrice());
				intent.putExtra("module", "diy");
				intent.putExtra("discount", 0.0);
				intent.putExtra("realmoney", this.activity.priceModel.getPrice());
				this.activity.startActivity(intent);
			}
			break;
		case 4:
			this.activity.requestDialog.dismiss();
			Dialogs.showToast(this.activity.uploadOrder.getError());
			break;
		case 5:
			this.activity.requestDialog.dismiss();
			// Only the first entry of the price list is used, and it is kept in priceModel so the
			// pay screen can read the price later.
			this.activity.priceModel = (DiyBikePriceModel)this.activity.priceRequest.getList().get(0);
			this.activity.moneyView.setText(this.activity.priceModel.getPrice() + "元");
			ImageLoaderManager.display(this.activity, this.activity.headImage, this.activity.priceModel.getBikePic(), 0, 0);
			break;
		case 6:
			this.activity.submitOrder();
			break;
		case 7:
			this.activity.requestDialog.dismiss();
			Dialogs.showToast(this.activity.priceRequest.getError());
		}
	}
}
