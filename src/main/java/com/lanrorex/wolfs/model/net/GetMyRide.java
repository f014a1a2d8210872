/*
 * Collects the events a phone number has joined as MyRideModel objects. requestRides sends the
 * auth key, the getevents flag and the phone to Events.ashx, along with this object and the
 * callback. After a correct return, parseResponse rebuilds the list from the data array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.MyRideModel;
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
 * 我参加的活动列表
 * 
 * @className: GetMyRide
 * @classDescription: 我参加的活动列表
 */
public class GetMyRide extends Singleton {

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

					// The list is cleared only after a correct return, so a failed reply keeps the
					// previous events visible to getList.
					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						MyRideModel c = new Gson().fromJson(json.toString(),
								MyRideModel.class);
						list.add(c);
					}

					return true;
				}
			}
		} catch (JSONException e) {
			// Bad JSON or a missing data array sets the error text, and the method then falls
			// through to false.
			this.setError("\u6570\u636e\u5f02\u5e38");
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 查询我参加的活动
	 * 
	 * @param phone
	 * @param callback
	 */
	public void requestRides(String phone, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", "getevents");
		par.put("Phone", phone);
		controller.sendRequest("Events.ashx", par, this, 3, callback);
	}

}
