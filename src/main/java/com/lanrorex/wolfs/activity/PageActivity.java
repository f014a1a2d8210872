/*
 * Shows a content page named by the "Title" intent extra. It requests the page by that title from
 * pageService, passing a PageLoadCallback bound to this activity, and shows the same title in the
 * header with the person button hidden.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GetPageByTitle;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;

public class PageActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private String title;
	private TextView titleView;
	private ImageButton personButton;
	WebView webView;

	// services
	GetPageByTitle pageService = (GetPageByTitle) ModelFactory
			.build(ModelFactory.GETPAGEBYTITLE);

	// handlers
	Handler handler = new PageLoadHandler(this);

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText(title);
	}

	private void loadPages() {
		pageService.requestPages(title, new PageLoadCallback(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Finishes with the reverse transition, mirroring the forward transition used when screens
		// are opened.
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.web);
		title = getIntent().getStringExtra("Title");
		// The title must be read first, because both loadPages and initViews use it.
		loadPages();
		initViews();
		super.onCreate(savedInstanceState);
	}
}
