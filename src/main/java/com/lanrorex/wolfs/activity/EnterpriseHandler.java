/*
 * Closes submitDialog for every message. On 0 it shows an alert confirming that the application
 * was submitted, with its button handled by EnterpriseDialogDismissListener. On 1 it toasts the
 * request's error. The braces around case 0 scope its builder variable.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.LD_AlertDialog;

class EnterpriseHandler extends Handler {
	final EnterpriseActivity activity;

	EnterpriseHandler(EnterpriseActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		this.activity.submitDialog.dismiss();
		switch (msg.what) {
		case 0: {
			LD_AlertDialog.Builder builder = new LD_AlertDialog.Builder(this.activity);
			builder.setTitle("提示")
                    .setMessage("您的申请已经提交成功，我们的工作人员将会与您联系。")
                    .setPositiveButton("确定", new EnterpriseDialogDismissListener(this));
            builder.create().show();
			break;
		}
		case 1:
			Dialogs.showToast(this.activity.enterpriseRequest.getError());
		}
	}
}
