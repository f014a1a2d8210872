/*
 * Lists bike shops near a location so the user can pick one to borrow from. The location comes
 * from NewHomeActivity's static fields when that screen has already located the user, or otherwise
 * from GetMyLocaionActvity started with request 11. Its result sets the title and the static
 * cityName and areaName. loadStores shows the loading layout, hides the notice and passes
 * coordinates, city and district to shopModel along with a callback, and storeAdapter is built on
 * shopModel's list. Tapping the title picks a new location, and tapping the notice retries with
 * the home screen's position.
 */
package com.lanrorex.wolfs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.ShopAdapter;
import com.lanrorex.wolfs.model.net.GetBikeShopByPosition;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Animations;

public class PersonalBikeBorrowActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView titleView, timerOkView, timerCancelView;
	private ImageButton backButton, personButton;
	private  PopupWindow timePopup;
	private View timePicker;
	ListView storeListView;
	RelativeLayout loadingLayout;
	ShopAdapter storeAdapter;

	RelativeLayout noticeLayout;

	GetBikeShopByPosition shopModel = (GetBikeShopByPosition) ModelFactory
			.build(ModelFactory.GETBIKESTORES);

	/**
	 * Static, so the last city and area picked here can still be read after this screen closes.
	 */
	public static String cityName,areaName;
	Handler handler = new BikeBorrowHandler(this);

	private void loadStores(double lng, double lat,String cityName,String district) {
		// The notice is hidden for each new request; tapping it, whenever it shows, repeats the
		// load.
		loadingLayout.setVisibility(View.VISIBLE);
		noticeLayout.setVisibility(View.GONE);
		shopModel.requestShops(lng, lat,cityName,district, new BikeBorrowCallback(this));
	}

	private void initTitleBar() {
		backButton = (ImageButton) this.findViewById(R.id.common_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.common_title);
		titleView.setOnClickListener(this);
		titleView.setSingleLine();
		// Draws a down arrow on the right of the title, which opens the location picker when
		// tapped.
		titleView.setCompoundDrawablesWithIntrinsicBounds(
				null,
				null,
				this.getResources().getDrawable(R.drawable.arrow_down_smal),
				null);
		personButton =(ImageButton)this.findViewById(R.id.common_person);
		personButton.setVisibility(View.INVISIBLE);
	}

	private void initList() {
		storeListView = (ListView) this.findViewById(R.id.lv_bikestores);
		loadingLayout = (RelativeLayout) this.findViewById(R.id.rl_loading);
		storeAdapter = new ShopAdapter(this, shopModel.getList());
		storeListView.setAdapter(storeAdapter);
		storeListView
				.setOnItemClickListener(new BikeStoreItemClickListener(this));
		noticeLayout = (RelativeLayout) this.findViewById(R.id.rl_notice);
		noticeLayout.setOnClickListener(this);
	}

	private void initPopup() {

		View view = LayoutInflater.from(this).inflate(
				R.layout.pop_timepicker, null);
		// A full-screen popup that does not take focus; the cancel button dismisses it.
		timePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, false);
		timePicker = view.findViewById(R.id.timePicker1);
		timerOkView = (TextView) view.findViewById(R.id.timer_ok);
		timerOkView.setOnClickListener(this);
		timerCancelView = (TextView) view.findViewById(R.id.timer_cancel);
		timerCancelView.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			android.content.Intent data) {
		if(requestCode==11&&resultCode==RESULT_OK){
			// The title shows at most the first four characters of the location, and data must be
			// non-null whenever RESULT_OK is returned.
			String location = data.getStringExtra("location");
			titleView.setText(location.substring(0, Math.min(4, location.length())));
			cityName=data.getStringExtra("City");
			areaName=data.getStringExtra("Area");
			// If the Lng or Lat extra is missing, the request uses 0 for it.
			loadStores(data.getDoubleExtra("Lng", 0),data.getDoubleExtra("Lat", 0),data.getStringExtra("City"),data.getStringExtra("Area"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_back:
			this.finish();
			Animations.applyBackTransition(this);
			break;
		case R.id.common_title:
			// Uses the same request code as the automatic launch in onCreate, so both paths end in
			// onActivityResult.
			startActivityForResult(new Intent(this,GetMyLocaionActvity.class), 11);
			break;
		case R.id.rl_notice:
			// Retries with the position stored in NewHomeActivity's static fields.
			loadStores(NewHomeActivity.longitude, NewHomeActivity.latitude,NewHomeActivity.curCity,NewHomeActivity.curArea);
			break;
		case R.id.timer_cancel:
			timePopup.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.activity_borrow);
		initPopup();
		initTitleBar();
		initList();
		// When located is false there is no known position yet, so the picker opens at once and
		// the shops load only after it returns.
		if(!NewHomeActivity.located){
			startActivityForResult(new Intent(this,GetMyLocaionActvity.class), 11);
		}else{
			// At most four characters, as the title set in onActivityResult.
			titleView.setText(NewHomeActivity.address.subSequence(0, Math.min(4, NewHomeActivity.address.length())));
			loadStores(NewHomeActivity.longitude, NewHomeActivity.latitude,NewHomeActivity.curCity,NewHomeActivity.curArea);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
