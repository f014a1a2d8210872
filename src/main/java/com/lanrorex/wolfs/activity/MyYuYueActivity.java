/*
 * Lists the user's repair bookings. initData creates the loading dialog and binds the adapter over
 * bookings. loadBookings then shows the dialog with its animation and requests bookings for the
 * stored phone number, replying to MyYuYueCallback. The list reloads when a screen started with
 * request code 14 returns RESULT_OK, or on resume when the static needRefresh flag is set.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.MyYuyueAdapter;
import com.lanrorex.wolfs.model.net.GetMyYuYue;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyYuYueActivity extends BaseTitleActivity {
	private ListView listView;
	List bookings = new ArrayList();
	GetMyYuYue bookingsModel = (GetMyYuYue)ModelFactory.build(ModelFactory.GETMYYUYUE);
	Handler handler = new MyYuYueHandler(this);
	MyYuyueAdapter adapter; // 预约列表数据的适配器
	Dialog loadingDialog;
	/**
	 * Static, so it can be set without a reference to an instance; onResume clears it after
	 * reloading.
	 */
	public static boolean needRefresh = false;
	
	private void loadBookings() {
		loadingDialog.show();
		Dialogs.startLoadingAnimation(loadingDialog, this);
		bookingsModel.requestMyYuyue(PreferenceUtil.getString("Phone", ""), 
				new MyYuYueCallback(this));
	}

	@Override
  protected void initData() {
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍后...");
		listView = (ListView)findViewById(R.id.lv_myyuyues);
		adapter = new MyYuyueAdapter(bookings, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyYuYueItemClickListener(this));
  }

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
	  switch (requestCode) {
	  case 14:
	  	if (resultCode == Activity.RESULT_OK)
	  	  loadBookings();// 刷新订单
	  }
	  super.onActivityResult(requestCode,resultCode,data);
	}

	@Override
  protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.activity_myyuyue);
	  initViews();
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		titleView.setText("维修订单");
		initData();
		loadBookings();
  }

	@Override
	protected void onResume() {
		// onResume also follows onCreate, so a flag that is already true triggers a second request
		// right after the one made in onCreate.
		if (needRefresh ) {
			loadBookings();
			needRefresh = false;
		}
	  super.onResume();
	}
}
