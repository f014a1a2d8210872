/*
 * Shows the logged-in user's orders. onCreateView clears the order request's list, binds it to
 * OrderAdapter, and requests orders at once using the phone and password held by the login model.
 * OrdersCallback posts 0 or 1 to OrdersHandler, which closes the loading dialog and then either
 * refreshes the list or shows the error.
 */
package com.lanrorex.wolfs.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lanrorex.wolfs.R;
import com.lanrorex.wolfs.adapter.OrderAdapter;
import com.lanrorex.wolfs.model.net.GetZCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;

public class OrdersFragment extends Fragment {
	private ListView ordersList;
	GetZCOrder orderRequest = (GetZCOrder) ModelFactory.build(ModelFactory.GETZCORDER);
	private Login loginRequest = (Login) ModelFactory.build(ModelFactory.LOGIN);

	OrderAdapter ordersAdapter;

	Handler handler = new OrdersHandler(this);
	Dialog loadingDialog;

	private void initViews(View v) {
		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "加载中..");
		ordersList = (ListView) v.findViewById(R.id.lv_orders);
		// Clearing first means orders from an earlier load are not shown while the new request
		// runs.
		orderRequest.getList().clear();
		ordersAdapter = new OrderAdapter(getActivity(), orderRequest.getList());
		ordersList.setAdapter(ordersAdapter);
	}

	/**
	 * Needs initViews to have run first, because it shows loadingDialog.
	 */
	public void loadOrders() {
		loadingDialog.show();
		orderRequest.requestOrder(loginRequest.getModel().getPhone(),
				loginRequest.getModel().getPassword(), new OrdersCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_orders, null);
		initViews(v);
		loadOrders();
		return v;
	}

}
