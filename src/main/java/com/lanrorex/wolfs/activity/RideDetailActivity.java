/*
 * Shows an activity-detail screen: after the base setup it styles the title bar, sets the title
 * and loads one fixed web page into a WebView.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.lanrorex.wolfs.R;

public class RideDetailActivity extends BaseTitleActivity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_web);
		super.onCreate(savedInstanceState);
		initViews();
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		titleView.setText("活动详情");
		webView = (WebView) findViewById(R.id.web);
		webView.loadUrl("http://content.example/contents.aspx?id=1");
	}
}
