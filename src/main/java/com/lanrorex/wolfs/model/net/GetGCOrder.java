/*
 * Retrieves the user's orders and keeps them as GCOrderModel objects. requestOrder sends the auth
 * key, phone, password and the BuyGetGCOrders flag to the order handler, with this object and the
 * callback. parseResponse first passes the raw text to the base class. When isCorrectReturn is
 * true, it empties the list and maps every element of the data array to a model through Gson.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.GCOrderModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得订单情况（我的订单）
 * 
 * @className: GetGCOrder
 * @classDescription: 获得订单情况（我的订单）
 */
public class GetGCOrder extends Singleton {

	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();

		try {
			if (isTrue) {

				JSONObject jsonobj = new JSONObject(data);
				if (this.isCorrectReturn()) {

					// The list is emptied only on a correct return; otherwise it keeps the orders
					// from the last successful parse.
					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						// A new Gson is made for each entry, and the entry is handed over as JSON
						// text with the target class.
						GCOrderModel c = new Gson().fromJson(
								json.toString(), GCOrderModel.class);
						list.add(c);
					}

					return true;
				}
			}
		} catch (JSONException e) {
			// A malformed body or a missing data array lands here. The error text is recorded for
			// the caller and the method falls through to false.
			this.setError("\u6570\u636e\u5f02\u5e38");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 查询 订单
	 * 
	 * @param phone
	 * @param password
	 * @param callback
	 */
	public void requestOrder(String phone, String password,
			ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Phone", phone);
		par.put("Password", password);
		par.put("Flags", Flags.BuyGetGCOrders);
		controller.sendRequest(HttpHelper.buyOrderHandler, par, this, 1, callback);

	}

}
