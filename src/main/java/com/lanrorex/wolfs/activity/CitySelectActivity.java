/*
 * Shows cities sorted by pinyin, with a letter side bar next to the list. When the cities model
 * already holds entries, onCreate sends message 0x21 to its handler instead of requesting.
 * Otherwise it requests the cities with a callback that receives this activity. initAdapter sorts
 * the model's list and builds the adapter over it, wiring the side bar listener and the item
 * clicks.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.CityAdapter;
import com.lanrorex.wolfs.model.net.GetCities;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.CharacterParser;
import com.lanrorex.wolfs.util.CityPinyinComparator;
import com.lanrorex.wolfs.widget.SideBar;

import java.util.Collections;
import java.util.List;

public class CitySelectActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private SideBar sideBar;
	private TextView dialogView;
	ListView cityListView;

	CityAdapter adapter;
	List cityList;

	private CharacterParser charHelper;
	private CityPinyinComparator cityComparator;

	GetCities citiesModel = (GetCities) ModelFactory.build(ModelFactory.GETCITIES);

	Handler handler = new CitySelectHandler(this);

	private TextView titleView;
	private ImageButton personButton;

	private void initTitleBar() {
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("城市选择");
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void initViews() {
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		dialogView = (TextView) findViewById(R.id.middledialog);
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
	}

	/**
	 * Needs initViews to have run, since it wires sideBar, dialogView and cityListView.
	 */
	final void initAdapter() {
		charHelper = CharacterParser.getInstance();
		cityComparator = new CityPinyinComparator();

		sideBar.setTextView(dialogView);
		sideBar.setOnTouchingLetterChangedListener(new CitySideBarListener(this));

		cityList = citiesModel.getList();
		// Collections.sort reorders the list object held by cityList, so the adapter shows it in
		// pinyin order.
		Collections.sort(cityList, cityComparator);
		adapter = new CityAdapter(this, cityList);

		cityListView.setAdapter(adapter);
		cityListView.setOnItemClickListener(new CitySelectItemClickListener(this));
	}

	public void loadCities() {
		citiesModel.requestCities("", new CitySelectCallback(this));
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
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_cityselect);
		// Views are looked up before the branch, so either path finds the side bar and the list
		// ready.
		initViews();
		if (citiesModel.getList().size() != 0) {
			handler.sendEmptyMessage(0x21);
		} else {
			loadCities();
		}
		// The title bar is set up after the load branch, and it only touches the title views.
		initTitleBar();
	}

}
