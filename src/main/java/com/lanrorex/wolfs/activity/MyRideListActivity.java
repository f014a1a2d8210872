/*
 * Lists the user's test rides. initData builds the adapter over the rides list. Then loadRides
 * shows a loading dialog and requests rides for the phone number stored under "Phone", using ""
 * when none is stored. The reply goes to MyRideListCallback, which holds a reference to this
 * activity.
 */
package com.lanrorex.wolfs.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.MyRideAdapter;
import com.lanrorex.wolfs.model.net.GetMyRide;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class MyRideListActivity extends BaseTitleActivity {
	private ListView listView;
	List  rides = new ArrayList();
	BaseAdapter adapter;
	GetMyRide ridesModel = (GetMyRide)ModelFactory.build(ModelFactory.GETMYRIDE);
	Handler handler = new MyRideListHandler(this);
	Dialog loadingDialog;
	
	private void loadRides() {
		loadingDialog.show();
		ridesModel.requestRides(PreferenceUtil.getString("Phone", ""), new MyRideListCallback(this));
	}
	
	@Override
	protected void initData() {
		loadingDialog = Dialogs.createLoadingDialog(this, "请稍候");
		listView = (ListView)findViewById(R.id.lvMyRides);
		adapter = new MyRideAdapter(rides, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_myridelist);
		initViews();
		titleView.setText("我的试骑");
		initData();
		// Runs after initData because it shows loadingDialog, which initData creates.
		loadRides();
		super.onCreate(savedInstanceState);
	}
}
