/*
 * Runs the Alipay PayTask with the given order string. The returned result string is posted to
 * PayActivity's handler as message 1, which PayResultHandler parses.
 */
package com.lanrorex.wolfs.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
	final PayActivity activity;

	private final String payInfo;

	PayRunnable(PayActivity activity, String payInfo) {
		this.activity = activity;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		// 构造PayTask 对象
		PayTask alipay = new PayTask(activity);
		// 调用支付接口，获取支付结果
		String result = alipay.pay(payInfo);

		Message msg = new Message();
		msg.what = 1;
		msg.obj = result;
		activity.handler.sendMessage(msg);
	}

}
