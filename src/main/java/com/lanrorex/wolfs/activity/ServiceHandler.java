package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.Dialogs;

class ServiceHandler extends Handler {
	final ServiceActivity activity;

	ServiceHandler(ServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
			activity.progressDialog.dismiss();
			Dialogs.showToast("预约成功");
			MyYuYueActivity.needRefresh = true;
			activity.descriptionEdit.setText("");
			activity.bikeTimeView.setText("点我选取时间");
			for (int i = 0; i < activity.photoViews.length; i++) {
				activity.photoPaths[i] = null;
				activity.photoBitmaps[i] = null;
				activity.photoViews[i].setImageResource(R.drawable.image_add);
			}
			break;
		case 4:
			activity.progressDialog.dismiss();
			Dialogs.showToast(activity.bikeService.getError());
			break;
		case 6:
			activity.sendBikeRequest();
			break;
		default:
			break;
		}
	}
}
