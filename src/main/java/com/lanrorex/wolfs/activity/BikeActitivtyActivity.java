/*
 * Shows the bike-riding trip screen. It sets the trip layout, binds the trip list to an adapter,
 * and hides both side buttons of the shared title bar, so only the title text shows.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.TripAdapter;

/*
 * 单车骑行界面
 */
public class BikeActitivtyActivity extends BaseActivity {
	// 标题
	private ImageButton backButton, personButton;
	private TextView titleView;

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		// Hiding the back button leaves no on-screen way back; only the system back key remains.
		backButton.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("单车骑行");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	// 骑行记录列表
	private ListView tripList;
	private TripAdapter tripAdapter;

	private void initList() {
		tripList = (ListView) findViewById(R.id.lv_trips);
		// The adapter gets an empty list here, so this screen supplies no trip rows of its own.
		tripAdapter = new TripAdapter(this, new java.util.ArrayList());
		tripList.setAdapter(tripAdapter);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Layout and view lookups run before super.onCreate is called.
		setContentView(R.layout.activity_trip);
		initList();
		initTitleBar();

		super.onCreate(savedInstanceState);
	}

}
