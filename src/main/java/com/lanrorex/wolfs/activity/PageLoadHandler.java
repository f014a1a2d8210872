/*
 * Shows the page HTML from pageService on code 33, or its error text as a toast on 34.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;
import android.os.Message;

import com.lanrorex.wolfs.util.Dialogs;

class PageLoadHandler extends Handler {
	final PageActivity activity;
	
	PageLoadHandler(PageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 33:
			// 网页加载成功，展示内容到webview
			activity.webView.loadDataWithBaseURL(null, activity.pageService.getData(), "text/html", "UTF-8", null);
			break;
		case 34:
			// 网页加载出错
			Dialogs.showToast(activity.pageService.getError());
			break;
		}
	}
}
