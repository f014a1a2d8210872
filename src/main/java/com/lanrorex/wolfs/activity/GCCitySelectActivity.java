/*
 * Lets the user pick a city from the server's list. onCreate creates the loading dialog and side
 * bar, the popup list and the title bar, and calls selectCity with the intent's "CityID". The
 * reply goes to a GCCitySelectCallback, and GCCitySelectHandler holds this activity. setupCityList
 * turns the cities list into a pinyin-sorted adapter list, with an optional current-city row on
 * top, and hooks up side-bar letter touches and item clicks. Leaving by the back button or back
 * key is refused with a toast while NewHomeActivity.curArea or curCity is empty.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.CityAdapter;
import com.lanrorex.wolfs.adapter.CityNameAdapter;
import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.model.net.GCGetCities;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.CharacterParser;
import com.lanrorex.wolfs.util.CityPinyinComparator;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 所有城市
 * 
 */
public class GCCitySelectActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private TextView titleView;
	ImageButton personButton;

	ListView cityListView;

	private SideBar sideBar;

	private TextView middleDialogView;

	CityAdapter cityAdapter;
	Dialog loadingDialog;
	String pendingCity;
	int parentCityId;

	GCGetCities cityRequest = (GCGetCities) ModelFactory
			.build(ModelFactory.GCGETCITIES);

	private CharacterParser characterParser;
	List<CityModel> sortedCities = new ArrayList<CityModel>();
	/**
	 * Raw list whose entries setupCityList copies into sortedCities; this list keeps its own
	 * order.
	 */
	List cities = new ArrayList();
	private CityPinyinComparator pinyinComparator;

	int cityLevel = 0;
	PopupWindow popupWindow;
	private ListView popupListView;
	CityNameAdapter popupAdapter;
	List<CityModel> popupCities = new ArrayList<CityModel>();

	Handler handler = new GCCitySelectHandler(this);

	/**
	 * Shows loadingDialog, so initDialogAndSideBar must already have run. The id is sent
	 * unchanged, and is 0 when onCreate finds no "CityID" extra.
	 */
	final void selectCity(int id) {
		loadingDialog.show();
		cityRequest.requestCities(id, new GCCitySelectCallback(this));
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.common_back);
		backButton.setImageDrawable(getResources().getDrawable(R.drawable.comment_back));
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.common_title);
		titleView.setText("已开通城市");
		setPadding(findViewById(R.id.frameTitle));
		personButton = (ImageButton) findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void initDialogAndSideBar() {
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后");
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		middleDialogView = (TextView) findViewById(R.id.middledialog);
		cityListView = (ListView) findViewById(R.id.country_lvcountry);
	}

	@SuppressWarnings("unchecked")
	final void setupCityList() {
		characterParser = CharacterParser.getInstance();
		pinyinComparator = new CityPinyinComparator();

		sideBar.setTextView(middleDialogView);
		sideBar.setOnTouchingLetterChangedListener(new CityLetterTouchListener(this));
		
		// Clearing first makes each run rebuild from cities instead of adding to the previous
		// result.
		sortedCities.clear();
		sortedCities.addAll(cities);
		Collections.sort(sortedCities, pinyinComparator);

		// The current-city row is added after sorting, so it always stays at index 0. For example,
		// three sorted cities become four, with the row built from the "ParentID" and "CityName"
		// extras first and "当前城市" as its sort letters.
		if (getIntent().getBooleanExtra("isCity", false)) {
			CityModel cityModel = new CityModel();
			cityModel.setID(getIntent().getIntExtra("ParentID", 0));
			cityModel.setCityName(getIntent().getStringExtra("CityName"));
			cityModel.setSortLetters("当前城市");
			sortedCities.add(0, cityModel);
		}

		cityAdapter = new CityAdapter(this, sortedCities);
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnItemClickListener(new CityListItemClickListener(this));
	}

	private void setupPopup() {
		View view = this.getLayoutInflater()
				.inflate(R.layout.pp_city, null);
		view.setOnClickListener(new CitySelectDismissListener(this));
		// The final true makes this full-screen popup focusable. Taps on its root view go to a
		// CitySelectDismissListener.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		popupListView = (ListView) view.findViewById(R.id.lv_cities);
		popupAdapter = new CityNameAdapter(this, popupCities);
		popupListView.setAdapter(popupAdapter);
		popupListView
				.setOnItemClickListener(new CityResultItemClickListener(this));
	}

	/**
	 * @Description:点击事件
	 * @param v
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			// Leaving is blocked until both NewHomeActivity.curArea and curCity are non-empty; if
			// either is empty the toast shows and the screen stays open.
			if(NewHomeActivity.curArea.equals("")||NewHomeActivity.curCity.equals("")){
				Dialogs.showToast("请选择城市！");
			}
			else{
				finish();
				Animations.applyBackTransition(this);				
			}
			
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_cityselect);
		initDialogAndSideBar();
		setupPopup();
		setStatusBarTransparent();
		// Runs before initViews and super.onCreate, since it only needs loadingDialog, which
		// initDialogAndSideBar has already created.
		selectCity(getIntent().getIntExtra("CityID", 0));
		initViews();
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// While either value is empty, every key (back included) gets only the toast and a return
		// of false, and super.onKeyDown is skipped.
		if(NewHomeActivity.curArea.equals("")||NewHomeActivity.curCity.equals("")){
			Dialogs.showToast("请选择城市！");
		}
		else{
			// Otherwise back closes the screen with the back transition, and every key, back
			// included, is still passed on to super.onKeyDown.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				Animations.applyBackTransition(this);
			}
			return super.onKeyDown(keyCode, event);
		}
		return false;
		
	}
}
