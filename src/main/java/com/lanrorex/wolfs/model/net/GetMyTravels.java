/*
 * Retrieves the trips a user has booked as TravelOrderModel objects. requestMyTravels sends the
 * auth key, the GetMyActivities flag, phone and password to the travel handler, along with this
 * object and the callback. parseResponse gives the raw text to the base class. Only when
 * isCorrectReturn is true does it replace the list contents, with one Gson-built model per data
 * element.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.TravelOrderModel;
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
 * 查询我参加的旅行
 * 
 * @className: GetMyTravels
 * @classDescription: 查询我参加的旅行
 */
public class GetMyTravels extends Singleton {
	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void requestMyTravels(String phone, String password,
			ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", Flags.GetMyActivities);
		par.put("Phone", phone);
		par.put("Password", password);
		controller.sendRequest(HttpHelper.travelHandler, par, this, 1, callback);

	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();
		try {
			if (isTrue) {

				JSONObject jsonobj = new JSONObject(data);
				if (this.isCorrectReturn()) {

					// The same list object is reused, so a reference from getList reflects this
					// refill. A JSONException midway leaves only the entries added so far.
					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						TravelOrderModel c = new Gson().fromJson(
								json.toString(), TravelOrderModel.class);
						list.add(c);
					}

					return true;
				}
			}
		} catch (JSONException e) {
			this.setError("\u6570\u636e\u5f02\u5e38");
			e.printStackTrace();
		}
		return false;
	}
}
