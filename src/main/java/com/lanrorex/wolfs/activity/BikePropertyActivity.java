/*
 * Shows a detail page for one bike. The title bar gets a back button and a share button, and a
 * bike-introduce request starts for the ID in the launching intent, with a callback that receives
 * this activity. Back closes the screen with the back transition. Share builds its message from
 * the intent's image URL, title and ID.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.model.net.GetBikeIntroduce;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.ShareHelper;

public class BikePropertyActivity extends BaseActivity implements View.OnClickListener {

	WebView webView;
	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	GetBikeIntroduce bikeIntroduce;

	Handler handler = new IntroHandler(this);

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.VISIBLE);
		personButton.setImageResource(R.drawable.icon_share);
		personButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("详情页");
	}

	/**
	 * A new request object is made on each call. The ID extra defaults to 0 when the intent lacks
	 * it, so a missing ID still sends a request.
	 */
	private void loadBikeIntroduce() {
		bikeIntroduce = new GetBikeIntroduce();
		bikeIntroduce.requestIntroduce(
				getIntent().getIntExtra("ID", 0), new BikePropertyCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.common_person:
			// The image key is spelled "imgeURL", so the launching code must use that exact key.
			// The shared link carries the same ID extra that the request used.
			ShareHelper.share(this, getIntent().getStringExtra("imgeURL"), getIntent().getStringExtra("title"),
					"http://s.bikeapp.example/Bike.aspx?ID=" + getIntent().getIntExtra("ID", 0), "欢迎您使用飞轮单车APP");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.web);
		initTitleBar();
		loadBikeIntroduce();

		super.onCreate(savedInstanceState);
	}

}
