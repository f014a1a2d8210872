/*
 * Shows a list of orders. onCreateView sets up the views and the adapter, then loadOrders shows
 * the loading dialog and asks the order model for the list, using the phone and password held by
 * the login model. OrderListCallback and OrderListHandler finish the round trip: they hide the
 * dialog and then either copy the model's list into orders or show the model's error.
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
import com.lanrorex.wolfs.adapter.GCOrderAdapter;
import com.lanrorex.wolfs.model.net.GetGCOrder;
import com.lanrorex.wolfs.model.net.Login;
import com.lanrorex.wolfs.model.util.ModelFactory;
import com.lanrorex.wolfs.util.Dialogs;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment {

	private Login loginModel = (Login) ModelFactory.build(ModelFactory.LOGIN);
	private ListView listView;

	Dialog loadingDialog;
	List orders = new ArrayList();
	GetGCOrder orderModel = (GetGCOrder) ModelFactory
			.build(ModelFactory.BUYGETGCORDER);

	GCOrderAdapter adapter;

	Handler handler = new OrderListHandler(this);

	/**
	 * Must run after initViews, because it shows the loadingDialog created there.
	 */
	public void loadOrders() {
		loadingDialog.show();
		orderModel.requestOrder(loginModel.getModel().getPhone(), loginModel
				.getModel().getPassword(), new OrderListCallback(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_orders, null);

		// 初始化
		initViews(view);

		loadOrders();

		return view;
	}

	private void initViews(View view) {

		loadingDialog = Dialogs.createLoadingDialog(getActivity(), "加载中..");

		listView = (ListView) view.findViewById(R.id.lv_orders);
		orderModel.getList().clear();
		// The adapter keeps this orders list object, which OrderListHandler refills in place
		// before calling notifyDataSetChanged.
		adapter = new GCOrderAdapter(getActivity(), orders);
		listView.setAdapter(adapter);
	}

}
