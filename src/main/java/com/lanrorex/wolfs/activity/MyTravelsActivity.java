/*
 * Lists the user's travel orders. initList empties the model's list and binds the adapter directly
 * to that list. loadTravels then requests travels with the phone and password from the login
 * model. Replies go to MyTravelsCallback and item taps go to MyTravelsItemClickListener, both
 * built with this activity.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.TravelOrderAdapter;
import com.lanrorex.wolfs.model.net.GetMyTravels;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;

public class MyTravelsActivity extends BaseTitleActivity {
	private Login loginModel = (Login)ModelFactory.build(ModelFactory.LOGIN);
	GetMyTravels travelsModel = (GetMyTravels)ModelFactory.build(ModelFactory.GETMYTRAVELS);
	Handler handler = new MyTravelsHandler(this);

	private ListView listView;
	TravelOrderAdapter adapter;
	
	private void initList() {
		listView = (ListView)findViewById(R.id.lv_mytrips);
		// Clearing before binding keeps leftover entries out of view, since the adapter uses the
		// model's list itself rather than a copy.
		travelsModel.getList().clear();
		adapter = new TravelOrderAdapter(this, travelsModel.getList());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyTravelsItemClickListener(this));
	}
	
	private void loadTravels() {
		travelsModel.requestMyTravels(loginModel.getModel().getPhone(), loginModel.getModel().getPassword(), new MyTravelsCallback(this));
	}

	@Override
	protected void initViews() {
		super.initViews();
		setStatusBarTransparent();
		setPadding(findViewById(R.id.frameTitle));
		titleView.setText("我的活动");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mytravels);
		initViews();
		initList();
		loadTravels();
		super.onCreate(savedInstanceState);
	}


}
