/*
 * Fetches the riding event list and keeps only its first entry as a RideModel. requestRides sends
 * the getlist flag and a lowercase key to Events.ashx. After a correct return, parseResponse
 * clears the list and converts element 0 of the data array with Gson.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.RideModel;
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
 * 骑行活动数据获得
 * 
 * @className: GetRideList
 * @classDescription: 骑行活动数据获得
 */
public class GetRideList extends Singleton {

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

				list.clear();
				JSONObject jsonobj = new JSONObject(data);
				JSONArray jList = jsonobj.getJSONArray("data");

				// One Gson instance serves the single conversion below.
				Gson gson = new Gson();
				// An empty data array still counts as success: the list stays empty and true is
				// returned.
				if (jList.length() != 0) {
					JSONObject json = jList.getJSONObject(0);
					RideModel m = gson.fromJson(json.toString(),
							RideModel.class);
					list.add(m);// 只取第一个活动
				}
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// The stack trace is printed before the error text is set; the method then returns
			// false.
			this.setError("\u6570\u636e\u5f02\u5e38");
		}
		return false;
	}

	public void requestRides(ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Flags", "getlist");
		par.put("key", HttpHelper.authCode);
		controller.sendRequest("Events.ashx", par, this, 3,
				callback);

	}

}
