/*
 * Answers code 0 from RecruitCallback with a confirmation dialog whose one positive button only
 * closes it. Code 1 gets a toast of uploadRecruit's error. The activity is not finished in either
 * case.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class RecruitHandler extends Handler {
	final RecruitActivity activity;
	
	RecruitHandler(RecruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// waitDialog is dismissed for both codes.
		activity.waitDialog.dismiss();
		switch (msg.what) {
		case 0:
			// 提交成功
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(
					activity);
			builder.setTitle("提示").setMessage("您的申请已经提交成功，我们的工作人员将会与您联系。").setPositiveButton("确定",
					new RecruitDialogClickListener(this));
			builder.create().show();
			break;
		case 1:
			// 提交失败
			Dialogs.showToast(activity.uploadRecruit.getError());
			break;
		}
	}
}
