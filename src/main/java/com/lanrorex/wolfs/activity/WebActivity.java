/*
 * Renders the HTML string from the "Content" extra in a WebView under a title bar whose only
 * action is back.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.util.Animations;

/**
 * 展示HTML内容的详情页面
 *
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleText;
	private WebView webView;

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText("详情页");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(WebActivity.this);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.web);
		// Wide viewport with overview mode scales the page to fit the screen width.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		
		// Raw HTML text, not a URL.
		String content = getIntent().getStringExtra("Content");
		initViews();
		// With a base URL the HTML is taken as it is; loadData would read "%" and "#" as URL escapes.
		webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

		super.onCreate(savedInstanceState);
	}
}
