/*
 * Shows the bike-type chooser. The list gets an optional header row of hot bikes, built only when
 * the hot-bikes model already holds items at startup, and then the type request starts. The type
 * model's list is cleared first and handed to the adapter. Item clicks, hot-bike clicks, the
 * handler and the request callback each receive this activity. The title bar calls
 * setStatusBarTransparent and pads its frame before the list is built.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.TypeAdapter;
import com.lanrorex.wolfs.model.net.GCGetHotBikes;
import com.lanrorex.wolfs.model.net.GCGetType;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.DatePopupHelper;
import com.lanrorex.wolfs.widget.AsyncImageView;

import java.util.List;

public class BikeTypeActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	GCGetType typeModel = (GCGetType) ModelFactory.build(ModelFactory.BUYGETTYPE);
	List typeList;
	ListView listView;
	TypeAdapter adapter;

	private TextView titleView;
	private ImageButton personButton;
	private GCGetHotBikes hotBikesModel = (GCGetHotBikes) ModelFactory.build(ModelFactory.GCGETHOTBIKES);
	/**
	 * True only when the hot-bike header was added. It stays false if the hot list was empty at
	 * startup.
	 */
	boolean hasHotBikes = false;

	private LinearLayout hotLayout;

	RelativeLayout noticeLayout;
	private View headerView;

	private int screenWidth;

	Handler handler = new BikeTypeHandler(this);

	private void initList() {
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		noticeLayout = (RelativeLayout) findViewById(R.id.rl_notice);
		listView = (ListView) findViewById(R.id.grid_types);

		// Clearing here means the adapter starts with no types, whatever the model held before.
		typeModel.getList().clear();
		headerView = getLayoutInflater().inflate(R.layout.head_type, null);
		hotLayout = (LinearLayout) headerView.findViewById(R.id.ll_hots);
		// The header is added before setAdapter, which older ListView versions require. Once
		// present it takes position 0, so the positions reported to item clicks are one higher
		// than indices into typeList.
		if (hotBikesModel.getList().size() != 0) {
			hasHotBikes = true;
			initHotBikes();
			listView.addHeaderView(headerView);
		}
		typeList = typeModel.getList();
		adapter = new TypeAdapter(this, typeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BikeTypeItemClickListener(this));

	}

	/***
	 * 展示热销车
	 */
	private void initHotBikes() {
		// Clearing first keeps items from doubling if this runs again on the same header.
		hotLayout.removeAllViews();
		for (int i = 0; i < hotBikesModel.getList().size(); i++) {
			View itemView = getLayoutInflater().inflate(R.layout.head_hotitem, null);
			TextView titleText = (TextView) itemView.findViewById(R.id.head_title);
			AsyncImageView image = (AsyncImageView) itemView.findViewById(R.id.head_iv);

			titleText
					.setText(hotBikesModel.getList().get(i).getBrand() + "/" +
							hotBikesModel.getList().get(i).getTitle());
			// Only the first image is loaded, so each hot bike needs at least one image.
			image.asyncLoadBitmapFromUrl("http://gl.bikeapp.example/" + hotBikesModel
					.getList().get(i).getImages()[0]);
			image.setFitXY();
			itemView.setOnClickListener(new BikeTypeBuyClickListener(this, i));
			// Layout params are read only after addView, because a view inflated with a null
			// parent has none until its container assigns them.
			hotLayout.addView(itemView);
			// Three items fill the width. On a 1080 px screen each item is 360 wide and
			// 1080*79/360 = 237 px plus 22 dp tall.
			itemView.getLayoutParams().width = screenWidth / 3;
			itemView.getLayoutParams().height = screenWidth * 79 / 360 +
					DatePopupHelper.dipToPx(this, 22);
			image.getLayoutParams().width = screenWidth / 3 - DatePopupHelper.dipToPx(this, 20);
			// The image keeps a 120:79 ratio. A 300 px wide image gets 300*79/120 = 197 px of
			// height after integer division.
			image.getLayoutParams().height = image.getLayoutParams().width * 79 / 120;
		}

	}

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("类型选择");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);

		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
	}

	private void loadTypes() {
		typeModel.requestType(new BikeTypeCallback(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.common_back:
				finish();
				Animations.applyBackTransition(this);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_type);

		initTitleBar();

		initList();
		loadTypes();
		super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
