/*
 * Handler for messages to the bike property screen: code 33 renders the intro HTML in the
 * activity's WebView, and code 34 shows a toast.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class IntroHandler extends Handler {
	final BikePropertyActivity activity;

	IntroHandler(BikePropertyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 33:
			// Each img tag gets width 100% so pictures scale to the WebView's width. A null base
			// URL loads the markup without a base.
			this.activity.webView.loadDataWithBaseURL(null, this.activity.bikeIntroduce
					.getIntroduce().replace("<img", "<img width=\"100%\"")
					.replace("", "").replace("src=\"", ""),
					"text/html", "UTF-8", null);
			break;
		case 34:
			Dialogs.showToast("");
			break;
		}
	}
}
