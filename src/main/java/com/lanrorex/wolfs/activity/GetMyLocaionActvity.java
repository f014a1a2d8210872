/*
 * Lets the user search points of interest by keyword within a chosen city and shows the hits in a
 * list. Tapping search shows a loading dialog and sends an asynchronous PoiSearch whose city is
 * the current title text. onPoiSearched dismisses the dialog and, if the returned query matches
 * the one last sent, refills the list shared with PoiAdapter. Tapping the title opens
 * CitySelectActivity with request code 12, and the chosen city comes back through onActivityResult
 * into the title and the static cityName. onCreate must run initSearchView first, since the text
 * and click handlers use the views and dialog it creates.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.PoiAdapter;
import com.lanrorex.wolfs.fragment.HomeFragment;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.Dialogs;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;

/**
 * 按关键字检索POI
 */
public class GetMyLocaionActvity extends Activity
		implements
		TextWatcher,
		View.OnClickListener,
		PoiSearch.OnPoiSearchListener {
	private EditText keywordEdit;
	private String keyword = "";

	private ListView poiListView;

	private ImageView clearButton;
	private ImageButton backButton;
	private Button searchButton;
	private ImageButton personButton;
	private PoiResult poiResult; // poi返回的结果
	private PoiSearch.Query poiQuery;// Poi查询条件类
	private TextView titleView;
	/**
	 * Static, so a city picked here outlives this activity. It is shown again next time when
	 * HomeFragment has no successful location; empty means none has been picked.
	 */
	public static String cityName = "";
	private Dialog loadingDialog = null;
	private PoiSearch poiSearch;

	/**
	 * Same list instance the adapter was built with, so clearing and refilling it and then
	 * notifying the adapter is how results reach the screen.
	 */
	ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>(); // poi数据
	private PoiAdapter poiAdapter;

	/**
	 * Reads the edit text and the title's city at call time and asks for page 1 with up to 30
	 * items. The query is kept in poiQuery so onPoiSearched can tell this search's answer from an
	 * older one.
	 */
	protected void searchPoi() {
		poiQuery = new PoiSearch.Query(keywordEdit.getText().toString(), "", titleView
				.getText().toString());
		poiQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
		poiQuery.setPageNum(1);// 设置查第一页

		poiSearch = new PoiSearch(this, poiQuery);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();// 异步poi查询
	}

	@Override
	public void onPoiItemDetailSearched(PoiItemDetail detail, int code) {
	}

	@Override
	public void onPoiSearched(PoiResult result, int rcode) {
			// Dismissed before any branch, so the loading dialog closes whatever the result code.
			loadingDialog.dismiss();
			if (rcode == 0) {
				if (result != null && result.getQuery() != null) {// 搜索poi的结果
					// A result from an earlier query, for example one sent before the user changed
					// the keyword and searched again, fails this test and leaves the list as it
					// is.
					if (result.getQuery().equals(poiQuery)) {// 是否是同一条
						poiResult = result;
						poiItems.clear();
						poiItems.addAll(poiResult.getPois());
						poiAdapter.notifyDataSetChanged();

					} else {
						Dialogs.showToast("无结果");
					}
				}
			} else if (rcode == 27) {
				Dialogs.showToast("请检查您的网络");
			} else if (rcode == 32) {
				Dialogs.showToast("KEY值错误");
			} else {
				Dialogs.showToast("其他错误"+rcode);
			}
		
	}

	/**
	 * Creates the loading dialog used by onClick and onPoiSearched, and wires every search view;
	 * the list adapter wraps poiItems directly.
	 */
	private void initSearchView() {
		loadingDialog = Dialogs.createLoadingDialog(this, "检索中...");
		searchButton = (Button) findViewById(R.id.locationsearch);
		searchButton.setOnClickListener(this);
		keywordEdit = (EditText) findViewById(R.id.keyWord);
		keywordEdit.addTextChangedListener(this);
		clearButton = (ImageView) findViewById(R.id.iv_delete);
		clearButton.setOnClickListener(this);
		poiListView = (ListView) findViewById(R.id.lv_poDsitions);
		poiAdapter = new PoiAdapter(this, poiItems);
		poiListView.setAdapter(poiAdapter);
		poiListView.setOnItemClickListener(new PoiItemClickListener(this));
	}

	/**
	 * 初始化titlebar
	 */
	private void initTitleBar() {

		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.common_title);
		// Overwritten just below. It shows HomeFragment's city when that reports a successful
		// location, otherwise the last city chosen on this screen, or the live home's city when
		// none was chosen.
		titleView.setText(HomeFragment.cityName);
		titleView.setOnClickListener(this);
		if (HomeFragment.locationOk)
			titleView.setText(HomeFragment.cityName);
		else
			titleView.setText(cityName.equals("") ? NewHomeActivity.curCity : cityName);
		titleView.setSingleLine();

		// An arrow on the right of the title marks it as the control for choosing another city.
		Drawable drawable = getResources().getDrawable(R.drawable.arrow_down_smal);
		titleView
				.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
		personButton = (ImageButton) findViewById(R.id.common_person);
		// INVISIBLE rather than GONE, so the unused button still takes its space in the title bar.
		personButton.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 12 matches the one used when the title is tapped. The city is stored
		// statically and shown, but no new search starts until the button is pressed.
		if (requestCode == 12 & resultCode == RESULT_OK) {
			cityName = data.getStringExtra("city");
			titleView.setText(data.getStringExtra("city"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 点击事件回调方法
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.common_title:
			Intent intent = new Intent(this, CitySelectActivity.class);
			startActivityForResult(intent, 12);
			break;

		case R.id.locationsearch:
			loadingDialog.show();
			searchPoi();
			break;

		case R.id.iv_delete:
			keywordEdit.setText("");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mendian);
		initSearchView();
		initTitleBar();
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// The search and clear buttons appear only while the field holds text, so an empty keyword
		// cannot be sent from the button.
		if (editable.toString().equals("")) {
			searchButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);
		} else {
			searchButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			Animations.applyBackTransition(this);
		}
		return super.onKeyDown(keyCode, event);
	}
}
