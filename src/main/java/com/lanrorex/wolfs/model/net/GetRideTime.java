/*
 * Fetches the time slots of one event on a given day as RideTime objects. requestRideTime sends
 * lowercase key and flags entries, the getdaylist operation, the day string and Eventid to
 * Events.ashx. After a correct return, parseResponse empties the list and fills it from the data
 * array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.RideTime;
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
 * 骑行时间点获取
 * 
 * @className: GetRideTime
 * @classDescription: 骑行时间点获取
 */
public class GetRideTime extends Singleton {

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

				// The list is cleared before parsing, so text that fails to parse after a correct
				// status leaves it empty. A correct status with an empty data array also gives an
				// empty list and returns true.
				list.clear();
				JSONObject jsonobj = new JSONObject(data);
				JSONArray jList = jsonobj.getJSONArray("data");
				for (int i = 0; i < jList.length(); i++) {
					JSONObject json = jList.getJSONObject(i);
					RideTime c = new Gson().fromJson(json.toString(),
							RideTime.class);
					list.add(c);
				}

				return true;
			}
		} catch (JSONException e) {
			this.setError("\u6570\u636e\u5f02\u5e38");
			e.printStackTrace();
		}
		return false;
	}

	public void requestRideTime(String day, int eventid, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("key", HttpHelper.authCode);
		par.put("flags", "getdaylist");
		par.put("day", day);
		par.put("Eventid", eventid);
		controller.sendRequest("Events.ashx", par, this, 3,
				callback);
	}

}
