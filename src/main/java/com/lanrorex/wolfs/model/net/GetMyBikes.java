/*
 * Lists the bikes of the signed-in user as MyBikeModel objects. requestMyBikes takes no user
 * argument; it reads UserID from PreferenceUtil and sends it with the auth key and the mybikes
 * flag to the bike handler. parseResponse hands the raw text to the base class. On a correct
 * return it clears the list and converts each data element with Gson.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.MyBikeModel;
import com.lanrorex.wolfs.model.util.Singleton;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的车辆信息
 * 
 * @className: GetMyBikes
 * @classDescription: 我的车辆信息
 */
public class GetMyBikes extends Singleton {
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

					// Results from an earlier call survive until a correct return arrives.
					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						MyBikeModel c = new Gson().fromJson(json.toString(),
								MyBikeModel.class);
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

	/**
	 * 查询车辆信息
	 * 
	 * @param callback
	 */
	public void requestMyBikes( ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", "mybikes");
		// With no stored UserID the default 0 is used, so the request still goes out, carrying
		// userid 0.
		par.put("userid", PreferenceUtil.getInt("UserID", 0));
		controller.sendRequest(HttpHelper.buyBikeHandler, par, this, 1, callback);
	}

}
