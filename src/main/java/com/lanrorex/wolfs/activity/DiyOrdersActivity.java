/*
 * Lists the current user's assembly orders. onCreate attaches an adapter over the orders list.
 * loadOrders then shows the loading dialog and requests orders for the phone stored in
 * preferences, passing a DiyOrdersCallback. On resume the list is requested again only while
 * DiyOrderDetailActivity.isRefreshNeeded is true.
 */
package com.lanrorex.wolfs.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.DiyBikeOrderAdapter;
import com.lanrorex.wolfs.model.net.DiyGetMyOrders;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class DiyOrdersActivity extends BaseTitleActivity {
	DiyGetMyOrders ordersRequest = (DiyGetMyOrders) ModelFactory
			.build(ModelFactory.DIYGETMYORDERS);
	private ListView listView;
	BaseAdapter adapter;
	List orders = new ArrayList();
	Handler handler = new DiyOrdersHandler(this);

	private void loadOrders() {
		loadingDialog.show();
		// When no "Phone" preference is stored, an empty string is sent as the phone.
		ordersRequest.requestDiyOrders(PreferenceUtil.getString("Phone", ""),
				new DiyOrdersCallback(this));
	}

	@Override
	protected void initData() {
		listView = (ListView) findViewById(R.id.lv_diybikes);
		adapter = new DiyBikeOrderAdapter(orders, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DiyOrdersItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_diyorders);
		super.onCreate(savedInstanceState);

		initViews();
		titleView.setText("装车订单");
		initData();
		loadOrders();
	}

	@Override
	protected void onResume() {
		// Reloads only when the flag is set; otherwise returning from a detail screen keeps the
		// list as it was last loaded.
		if (DiyOrderDetailActivity.isRefreshNeeded) {
			loadOrders();
		}
		super.onResume();
	}
}
