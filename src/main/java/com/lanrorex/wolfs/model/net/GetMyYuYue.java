/*
 * Fetches a phone number's repair appointments as MyYuyueModel objects. requestMyyuyue posts the
 * auth key, the myorder flag and a lowercase phone key to worder.ashx. On a correct return,
 * parseResponse clears the list and fills it from the data array with Gson.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.MyYuyueModel;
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
 * 获得修车预约的记录
 * 
 */
public class GetMyYuYue extends Singleton {
	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void requestMyYuyue(String phone, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", "myorder");
		par.put("phone", phone);
		controller.sendRequest("worder.ashx", par, this, 3, callback);
	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();

		try {
			if (isTrue) {
				// The list is emptied before parsing, so text that fails to parse after a correct
				// status leaves it empty rather than stale.
				list.clear();
				JSONObject jsonobj = new JSONObject(data);
				JSONArray jList = jsonobj.getJSONArray("data");

				for (int i = 0; i < jList.length(); i++) {
					JSONObject json = jList.getJSONObject(i);
					MyYuyueModel cm = new Gson().fromJson(json.toString(),
							MyYuyueModel.class);
					list.add(cm);
				}

				return true;
			} else
				return false;
		} catch (JSONException e) {
			// Only the stack trace is printed; no error text is set.
			e.printStackTrace();
		}
		return false;
	}
}
