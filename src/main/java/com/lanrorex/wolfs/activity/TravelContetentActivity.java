/*
 * Shows an activity's HTML detail page by the "ID" extra in a JavaScript-enabled WebView, under a
 * title bar with back and share buttons. The sign-up button reports RESULT_OK to the caller and
 * closes. TripDetailActivity opens this page with request code 12 and reads that result to scroll
 * to its own booking area. Share builds a public link from the same "ID", "title" and "imageURL"
 * extras.
 */
package com.lanrorex.wolfs.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GetTravelContentById;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.ShareHelper;

/**
 * html5活动详情页面
 *
 */
public class TravelContetentActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleText;
	private ImageButton shareButton;
	WebView webView;
	GetTravelContentById contentRequest = (GetTravelContentById) ModelFactory
			.build(ModelFactory.GETTRAVELCONTENT);
	private TextView signUpButton;

	/**
	 * Handler bound to this activity; nothing in this class posts to it.
	 */
	private Handler handler = new TravelContentHandler(this);

	private void initViews() {

		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		shareButton = (ImageButton) findViewById(R.id.common_person);
		shareButton.setVisibility(View.VISIBLE);
		shareButton.setImageResource(R.drawable.icon_share);
		shareButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText("活动详情");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		// Returning RESULT_OK is the only signal the caller gets; it carries no data.
		case R.id.btn_baoming:
			// 通知上一页面进行报名
			setResult(RESULT_OK);
			finish();
			Animations.applyBackTransition(TravelContetentActivity.this);
			break;

		case R.id.common_person:
			// The shared link uses the same "ID" extra as the loaded page, defaulting to 0 when
			// missing, so both point at the same activity.
			ShareHelper.share(
					TravelContetentActivity.this,
					getIntent().getStringExtra("imageURL"),
					getIntent().getStringExtra("title"),
					"http://s.bikeclub.example/Travel.aspx?ID="
							+ getIntent().getIntExtra("ID", 0), "云途单单车活动报名详情，点我查看");

			break;
		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_travelcontent);
		webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		// A missing "ID" extra gives ID=0, so a page is still requested.
		webView.loadUrl("http://s.bikeclub.example/Travel1.aspx?ID="+getIntent().getIntExtra("ID", 0));
		signUpButton = (TextView) findViewById(R.id.btn_baoming);
		signUpButton.setOnClickListener(this);
		initViews(); 
		// Layout and views are set up before the base class onCreate runs.
		super.onCreate(savedInstanceState);
	}

}
