/*
 * Shows a list of rental shops near a location and lets the user pick another location.
 * onCreateView builds the time-picker popup, the title bar and the list. If HomeFragment has no
 * location yet, it asks GetMyLocaionActvity for one under request code 12; otherwise it loads
 * shops at HomeFragment's stored coordinates. loadShops hands a BorrowLocationCallback to the shop
 * request, and that callback posts message 0 or 1 to handler, which either refreshes the adapter
 * or shows the notice layout. The adapter wraps the request's own list, so rows appear once the
 * request has filled it and notifyDataSetChanged runs.
 */
package com.lanrorex.wolfs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.ShopAdapter;
import com.lanrorex.wolfs.activity.GetMyLocaionActvity;
import com.lanrorex.wolfs.activity.HomeActivity;
import com.lanrorex.wolfs.activity.PersonActivity;
import com.lanrorex.wolfs.model.net.GetBikeShopByPosition;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;
import com.lanrorex.wolfs.util.ScreenUtils;

public class BorrowFragment extends Fragment implements OnClickListener {

	private ImageButton backButton;
	private ImageButton personButton;
	private TextView titleView;
	private ListView storeList;
	private ShopAdapter storeAdapter;
	private PopupWindow timePickerWindow;
	private View timePickerView;
	private TextView okButton;
	private TextView cancelButton;
	private RelativeLayout loadingLayout;
	private RelativeLayout noticeLayout;

	/**
	 * initList passes this request's getList() to the adapter, and StoreItemClickListener reads
	 * shops from it by position, so the list order must match the rows shown.
	 */
	GetBikeShopByPosition shopRequest = (GetBikeShopByPosition) ModelFactory
			.build(ModelFactory.GETBIKESTORES);

	/**
	 * Turns the callback's codes into view changes on this handler's looper. 0 refreshes the list
	 * and hides the loader; 1 hides the loader and shows the notice layout, which the user can tap
	 * to retry.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				storeAdapter.notifyDataSetChanged();
				loadingLayout.setVisibility(View.GONE);
				break;
			case 1:
				loadingLayout.setVisibility(View.GONE);
				noticeLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	};

	/**
	 * The popup is rebuilt on each view creation, and its cancel button closes it through onClick.
	 */
	private void initTimePicker() {
		View v = LayoutInflater.from(getActivity()).inflate(
				R.layout.pop_timepicker, null);
		// MATCH_PARENT for both sizes makes the popup cover the whole window; false makes it
		// non-focusable.
		timePickerWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		timePickerView = v.findViewById(R.id.timePicker1);
		okButton = (TextView) v.findViewById(R.id.timer_ok);
		okButton.setOnClickListener(this);
		cancelButton = (TextView) v.findViewById(R.id.timer_cancel);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Resets the loading and notice layouts before each request, so a retry after a failure hides
	 * the notice again.
	 */
	private void loadShops(double lng, double lat, String city, String area) {
		loadingLayout.setVisibility(View.VISIBLE);
		noticeLayout.setVisibility(View.GONE);
		shopRequest.requestShops(lng, lat, city, area, new BorrowLocationCallback(this));
	}

	/**
	 * These fields are static, so their values outlive a single fragment instance. An empty
	 * locationText makes initTitleBar show a fixed failure text instead.
	 */
	public static String locationText = "";
	public static String cityName;
	public static String areaName;

	/**
	 * Pads the title frame by the status bar height so the title sits below the status bar.
	 * Tapping the title opens the location picker.
	 */
	private void initTitleBar(View v) {
		backButton = (ImageButton) v.findViewById(R.id.common_back);
		backButton.setVisibility(View.GONE);
		titleView = (TextView) v.findViewById(R.id.common_title);
		((FrameLayout) v.findViewById(R.id.frameTitle)).setPadding(0,
				ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
		titleView.setOnClickListener(this);
		titleView.setSingleLine();
		titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.arrow_down_smal), null);
		titleView.setText(locationText);
		if (locationText.equals("")) {
			titleView.setText("定位失败");
		}
		personButton = (ImageButton) v.findViewById(R.id.common_person);
		personButton.setVisibility(View.VISIBLE);
		personButton.setOnClickListener(this);
	}

	/**
	 * Must run before loadShops and before any handler message, because both use storeAdapter,
	 * loadingLayout and noticeLayout, which are set here.
	 */
	private void initList(View v) {
		storeList = (ListView) v.findViewById(R.id.lv_bikestores);
		loadingLayout = (RelativeLayout) v.findViewById(R.id.rl_loading);
		storeAdapter = new ShopAdapter(getActivity(), shopRequest.getList());
		storeList.setAdapter(storeAdapter);
		storeList.setOnItemClickListener(new StoreItemClickListener(this));
		noticeLayout = (RelativeLayout) v.findViewById(R.id.rl_notice);
		noticeLayout.setOnClickListener(this);
	}

	/**
	 * Only request code 12 is handled, and the result code is not checked. A null intent returns
	 * early without calling super.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		if (data == null)
			return;
		switch (requestCode) {
		case 12:
			// Keeps at most the first four characters of the picked location.
			String location = data.getStringExtra("location");
			// Math.min guards short strings: "ABCDEF" shows as "ABCD", while "AB" stays "AB".
			titleView.setText(location.substring(0, Math.min(4, location.length())));
			// Coordinates missing from the intent default to 0.
			loadShops(data.getDoubleExtra("Lng", 0),
					data.getDoubleExtra("Lat", 0), data.getStringExtra("City"),
					data.getStringExtra("Area"));
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Dispatches by view id across the title, the person button, the notice layout and the popup's
	 * cancel button.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_title:
			Intent titleIntent = new Intent(getActivity(),
					GetMyLocaionActvity.class);
			startActivityForResult(titleIntent, 12);
			break;
		case R.id.common_person:
			startActivity(new Intent(getActivity(), PersonActivity.class));
			Animations.applyForwardTransition(getActivity());
			break;
		case R.id.rl_notice:
			// A retry uses HomeActivity's static location, not the location last picked through
			// the title.
			loadShops(HomeActivity.longitude, HomeActivity.latitude,
					HomeActivity.city, HomeActivity.district);
			break;
		case R.id.timer_cancel:
			timePickerWindow.dismiss();
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initTitleBar and initList must run before the branch below, which writes to titleView
		// and may call loadShops.
		View v = inflater.inflate(R.layout.fragment_borrow, null);
		initTimePicker();
		initTitleBar(v);
		initList(v);
		// Without a location, shops load later in onActivityResult once the picker returns.
		if (!HomeFragment.locationOk) {
			startActivityForResult(new Intent(getActivity(),
					GetMyLocaionActvity.class), 12);
		} else {
			// Uses the same four-character cut as onActivityResult, applied to
			// HomeFragment.address.
			titleView.setText((HomeFragment.address).subSequence(0, Math.min(4, HomeFragment.address.length())));
			loadShops(HomeFragment.longitude, HomeFragment.latitude,
					HomeFragment.cityName, HomeFragment.areaName);
		}
		return v;
	}
}
