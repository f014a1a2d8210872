/*
 * Loads one repair appointment by ID into a single MyYuyueModel. requestMyyuyueDetail sends the
 * myorderid flag with phone and id to worder.ashx. After a correct return, parseResponse stores
 * the first element of the data array in model.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.MyYuyueModel;
import com.lanrorex.wolfs.model.util.Singleton;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得修车预约的记录
 * 
 */
public class GetMyYuyueDetail extends Singleton {
	/**
	 * Holds the last appointment that parsed successfully. It is null until one arrives and is not
	 * reset by a failed parse.
	 */
	private MyYuyueModel model;

	public MyYuyueModel getModel() {
		return model;
	}

	public void setModel(MyYuyueModel model) {
		this.model = model;
	}

	public void requestMyyuyueDetail(String phone, int id,
			ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", "myorderid");
		par.put("phone", phone);
		par.put("id", id);
		controller.sendRequest("worder.ashx", par, this, 3, callback);
	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();

		try {
			if (isTrue) {

				JSONObject jsonobj = new JSONObject(data);
				JSONArray jList = jsonobj.getJSONArray("data");

				// Only index 0 is read. An empty data array makes getJSONObject throw
				// JSONException, so false is returned and model keeps its old value.
				JSONObject json = jList.getJSONObject(0);
				model = new Gson().fromJson(json.toString(),
						MyYuyueModel.class);
				return true;
			} else
				return false;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return false;
	}
}
