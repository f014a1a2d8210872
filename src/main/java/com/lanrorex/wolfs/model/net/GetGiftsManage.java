/*
 * Fetches gift vouchers for a phone number and stores them as GiftManageModel objects.
 * requestGiftsManage posts a lowercase key, the getticket flag and the phone to BTicketValid.ashx.
 * parseResponse rebuilds the list from the data array when isCorrectReturn is true.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.GiftManageModel;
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
 * 礼券管理
 * 
 */
public class GetGiftsManage extends Singleton {
	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void requestGiftsManage(String phone, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("key", HttpHelper.authCode);
		par.put("Flags", "getticket");
		par.put("Phone", phone);
		controller.sendRequest("BTicketValid.ashx", par, this, 1, callback);
	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();
		try {
			if (isTrue) {
				// Unlike most parsers here, the list is cleared before the JSON is read, so
				// invalid JSON after a correct status leaves it empty.
				list.clear();
				JSONObject jsonobj = new JSONObject(data);
				JSONArray jList = jsonobj.getJSONArray("data");

				for (int i = 0; i < jList.length(); i++) {
					JSONObject json = jList.getJSONObject(i);
					GiftManageModel cm = new Gson().fromJson(json.toString(),
							GiftManageModel.class);
					list.add(cm);
				}

				return true;
			} else
				return false;
		} catch (JSONException e) {
			// No error text is set on this path; the caller only sees false.
			e.printStackTrace();
		}
		return false;
	}

}
