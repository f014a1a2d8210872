/*
 * Drives the password-recovery screen from message codes. SendCodeCallback sends 1 and 2,
 * ResetPasswordCallback sends 3 and 4, and this handler reposts 0 to itself. A successful code
 * send starts a countdown on the pin button, and a successful reset clears the stored login flags.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

class FindPasswordHandler extends Handler {
	final FindPasswordAcitivity activity ;

	FindPasswordHandler(FindPasswordAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		switch (msg.what) {
		case 0: 
			activity.getPinView.setClickable(false);
			// Example, starting from 60: ticks show 59s down to 1s, then the next tick makes the
			// button clickable again and restores 60.
			if (activity.countdownSeconds>1)
			{
				activity.countdownSeconds--;
				activity.getPinView.setText("(" + activity.countdownSeconds
						+ "s)");
				activity.handler.sendEmptyMessageDelayed(0, 1000);
			}
			else
			{
				activity.getPinView.setClickable(true);
				activity.getPinView.setText("获取验证码");
				activity.countdownSeconds = 60;
			}
			break;
		/* 验证码发送成功 */
		 case 1: 
			activity.params.put("Phone", activity.phoneInput.getContent());
			// The first countdown tick arrives one second after the code is sent, when the phone
			// number is also saved into params.
			activity.handler.sendEmptyMessageDelayed(0, 1000);
			break;
		/* 验证码发送失败 */
		case 2: 
			Dialogs.showToast(activity.smsRequest.getError());
			activity.getPinView.setClickable(true);
			break;
		/* 修改密码成功 */
		case 3: 
			Dialogs.showToast("修改成功");
			activity.finish();
			PreferenceUtil.putBoolean("isLogin", false);
			PreferenceUtil.putBoolean("isAutoLogin", false);
			Animations.applyBackTransition(activity);
			break;
		/* 修改密码失败 */
		case 4: 
			Dialogs.showToast(activity.resetRequest.getError());
			break;
		}
	}


}
