/*
 * Lists trips in a ListView and lets the user go back, open the add-trip page, or tap the title to
 * pick a city. The adapter is built on tripsRequest's list before the request starts, and the
 * loading dialog is shown while the request runs. A city picked on CitySelectActivity (request
 * code 0) replaces the title text.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.TripAdapter;
import com.lanrorex.wolfs.model.net.GetTravels;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;

/**
 * 服务行程列表页面
 *
 */
public class TripListActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	private TextView titleText;
	private ImageButton addButton;
	private ListView listView;
	TripAdapter adapter;
	Dialog loadingDialog;
	/**
	 * Its list backs the adapter, so the adapter and the request share one list.
	 */
	GetTravels tripsRequest = (GetTravels) ModelFactory.build(ModelFactory.GETTRAVELS);
	Handler handler = new TripListHandler(this);

	private void initViews() {
		loadingDialog = Dialogs.createLoadingDialog(TripListActivity.this,
				"加载中 ..");
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.common_title);
		titleText.setText("活动列表");
		titleText.setOnClickListener(this);
		addButton = (ImageButton) findViewById(R.id.common_person);
		addButton.setImageResource(R.drawable.common_add);
		addButton.setOnClickListener(this);
	}

	/**
	 * Must run before loadTrips so the adapter is already attached to the list the request fills.
	 */
	private void initList() {
		listView = (ListView) findViewById(R.id.lv_trips);
		adapter = new TripAdapter(this, tripsRequest.getList());
		listView.setAdapter(adapter);
	}

	private void loadTrips() {
		loadingDialog.show();
		// Requests trips with an empty string argument; TripsCallback gets this activity.
		tripsRequest.requestTravel("", new TripsCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only the city picker's code 0 with RESULT_OK updates the title, using the returned
		// "city" extra.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			titleText.setText(data.getStringExtra("city"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(TripListActivity.this);
			break;
		case R.id.common_person:
			startActivity(new Intent(TripListActivity.this,
					TripAddActivity.class));
			Animations.applyForwardTransition(TripListActivity.this);
			break;

		case R.id.common_title:
			// 跳转到选择城市
			Intent intent = new Intent(TripListActivity.this,
					CitySelectActivity.class);
			// Request code 0 is the one onActivityResult checks.
			startActivityForResult(intent, 0);
			Animations.applyForwardTransition(TripListActivity.this);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_trip);

		// initViews creates loadingDialog, which loadTrips shows, so the order matters.
		initViews();
		initList();
		loadTrips();

		super.onCreate(savedInstanceState);
	}
}
