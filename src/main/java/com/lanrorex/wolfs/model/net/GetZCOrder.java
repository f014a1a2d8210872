/*
 * Lists a user's orders. requestOrder sends phone and password with the order flag. parseResponse
 * turns each element of the reply's data array into a ZC_OrderModel holding time, order number,
 * amount, flag and ID. The results go into one list that is cleared for each accepted reply and
 * returned by getList.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZCOrder extends Singleton {

	/**
	 * Raw List that parseResponse fills with ZC_OrderModel objects.
	 */
	private List list;

	public List getList() {
		return list;
	}

	public GetZCOrder() {
		list = new ArrayList();
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		boolean correctReturn = isCorrectReturn();
		try {
			if (correctReturn) {

				JSONObject json = new JSONObject(string);

				if (isCorrectReturn()) {

					// Emptied only after isCorrectReturn accepts the reply, so a refused reply
					// keeps the last list. A missing key in any element throws into the catch and
					// returns false, after the earlier elements were already added.
					list.clear();

					JSONArray array = json.getJSONArray("data");

					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						ZC_OrderModel model = new ZC_OrderModel();
						model.setYuyueTime(object.getString("YuyueTime"));
						model.setOrderNo(object.getString("OrderNo"));
						model.setAuthMoney(object.getDouble("AuthMoney"));
						model.setFlag(object.getString("Flag"));
						model.setID(object.getInt("ID"));
						list.add(model);
					}

					return true;
				}
			}
		} catch (JSONException e) {
			setError("数据异常");
			e.printStackTrace();
		}

		return false;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void requestOrder(String phone, String password,
			ResponseCallback callback) {

		String uriPath = HttpHelper.orderHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Phone", phone);
		parameters.put("Password", password);
		parameters.put("Flags", Flags.GetZCOrder);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}

}
