/*
 * Drives RegisterActivity's code countdown and registration results. Code 1 starts a chain of code
 * 0 ticks, one per second. Code 2 re-enables getPinView after a failed request. Codes 3 and 4 end
 * registration or toast its error.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

class RegisterHandler extends Handler {
	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 0:
			// 倒计时
			activity.getPinView.setClickable(false);
			// With countdown at 60, the first tick shows (59s). The tick that finds it at 1
			// re-enables the button and resets it to 60 for the next request.
			if (activity.countdown > 1) {
				activity.countdown--;
				activity.getPinView.setText("(" + activity.countdown
						+ "s)");
				activity.handler.sendEmptyMessageDelayed(0, 1000);
			} else {
				activity.getPinView.setClickable(true);
				activity.getPinView.setText("点击获取验证码");
				activity.countdown = 60;
			}
			break;
		case 1:
			// 获取短信成功
			activity.handler.sendEmptyMessageDelayed(0, 1000);
			break;
		case 2:
			// 获取短信失败
			Dialogs.showToast(activity.smsSender.getError());
			activity.getPinView.setClickable(true);
			break;
		case 3:
			// 注册成功
			Dialogs.showToast("注册成功");
			// Registration clears the saved login flags and the stored phone and password rather
			// than logging in.
			PreferenceUtil.putBoolean("isAutoLogin", false);
			PreferenceUtil.putBoolean("isLogin", false);
			PreferenceUtil.putString("Phone", "");
			PreferenceUtil.putString("Password", "");
			activity.finish();
			break;
		case 4:
			// 注册失败
			Dialogs.showToast(activity.registerModel.getError());
			break;
		}
	}
}
