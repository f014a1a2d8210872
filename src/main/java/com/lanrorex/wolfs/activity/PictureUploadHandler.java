/*
 * Handles codes 0 and 1 from PictureUploadCallback after dismissing the progress dialog. Code 0
 * sets the static PersonActivity.firstLaunch to true, toasts success and closes with the back
 * transition. Code 1 toasts uploadModel's error and leaves the screen open.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

class PictureUploadHandler extends Handler {
	final PictureActivity activity;

	PictureUploadHandler(PictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 0:
			// 上传成功
			PersonActivity.firstLaunch = true;
			Dialogs.showToast("上传成功");
			activity.finish();
			Animations.applyBackTransition(activity);
			break;
		case 1:
			// 上传失败
			Dialogs.showToast(activity.uploadModel.getError());
			break;
		}
	}
}
