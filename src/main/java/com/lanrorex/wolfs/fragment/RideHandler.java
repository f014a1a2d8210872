/*
 * Routes RideDetailFragment results after closing its loading dialog. 0 means sign-up succeeded
 * and shows an alert dialog kept in alertDialog; 1 shows the sign-up error as a toast; 2 means the
 * ride list loaded and calls showRide; 3 shows the ride list error as a toast.
 */
package com.lanrorex.wolfs.fragment;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class RideHandler extends Handler {
	final RideDetailFragment owner;

	RideHandler(RideDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.loadingDialog.dismiss();
		switch (msg.what) {
		case 0:
			LD_AlertDialog.Builder b = new LD_AlertDialog.Builder(owner.getActivity());
			b.setMessage("您已成功报名该活动，请您准时前往体验，时间可在个人中心我的试骑里查看，感谢您的参与！").setTitle("报名提示")
					.setPositiveButton("确定", new RideDialogOkListener(this));
			owner.alertDialog = b.create();
			owner.alertDialog.show();
			break;
		case 1:
			Dialogs.showToast(owner.rideSignUpRequest.getError());
			break;
		case 2:
			owner.showRide();
			break;
		case 3:
			Dialogs.showToast(owner.rideListRequest.getError());
			break;
		}
	}
}
