/*
 * Lets the user pick among the cities tied to an agent. The list adapter wraps a local list that
 * starts empty. The request for the AgentId from the launching intent gets a callback with this
 * activity, and the item clicks and the handler also receive this activity.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.CityNameAdapter;
import com.lanrorex.wolfs.model.net.GetBrotherCities;
import com.lanrorex.wolfs.util.Animations;

import java.util.ArrayList;
import java.util.List;

public class BrotherCitiesActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	GetBrotherCities brotherCitiesModel;
	/**
	 * Starts empty, and the adapter in initList is built over this same object.
	 */
	List cities = new ArrayList();
	CityNameAdapter adapter;
	private ListView listView;

	Handler handler = new BrotherCitiesHandler(this);

	private TextView titleView;
	private ImageButton personButton;

	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("城市选择");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void loadBrothers() {
		// The AgentId extra is read as a string, which is null if it is absent.
		brotherCitiesModel.requestBrothers(getIntent().getStringExtra("AgentId"), new BrotherCitiesCallback(this));
	}

	private void initList() {
		// The model is created here, not when the field is set up, so initList must run before
		// loadBrothers or that call would hit a null model.
		brotherCitiesModel = new GetBrotherCities();
		listView = (ListView) findViewById(R.id.lv_cities);
		adapter = new CityNameAdapter(this, cities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BrotherCitiesItemClickListener(this));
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
		setContentView(R.layout.activity_brothercity);
		initList();

		loadBrothers();
		initTitleBar();
		super.onCreate(savedInstanceState);
	}
}
