/*
 * Fetches the detail of one order by ID for a phone and password, and parses the reply into
 * ZC_OrderModel objects with nested bikes and services. parseResponse walks the outer data array.
 * For each order it reads the Details array into ZC_bikeModel items and the UserServer array into
 * ZC_BikeService items, and attaches both lists before adding the order to the list that getList
 * returns.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.ZC_BikeService;
import com.lanrorex.wolfs.model.ZC_OrderModel;
import com.lanrorex.wolfs.model.ZC_bikeModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetZCOrderDetail extends Singleton {

	private List<ZC_OrderModel> list;

	public List<ZC_OrderModel> getList() {
		return list;
	}

	public GetZCOrderDetail() {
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

					// Cleared only after the reply is accepted. Orders already added stay in the
					// list if a later element throws JSONException.
					list.clear();

					JSONArray array = json.getJSONArray("data");

					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						ZC_OrderModel model = new ZC_OrderModel();
						model.setYuyueTime(object.getString("YuyueTime"));
						model.setOrderNo(object.getString("OrderNo"));
						model.setAuthMoney(object.getDouble("AuthMoney"));
						model.setFlag(object.getString("Flag"));
						// Unlike GetZCOrder, this reads TN but not ID.
						model.setTN(object.getString("TN"));

						// Each order must carry both a Details and a UserServer array. If either
						// is missing, the call throws and the parse returns false. An empty array
						// yields an empty list.
						JSONArray array_T = object.getJSONArray("Details");
						// A fresh list for each order, so orders never share bike entries.
						List list_bike = new ArrayList();
						for (int j = 0; j < array_T.length(); j++) {
							JSONObject object_T = array_T.getJSONObject(j);
							ZC_bikeModel bike = new ZC_bikeModel();
							bike.setPrice(object_T.getDouble("Price"));
							bike.setTitle(object_T.getString("Title"));
							bike.setAmount(object_T.getInt("Amount"));
							list_bike.add(bike);
						}
						model.setBikes(list_bike);

						JSONArray array_S = object.getJSONArray("UserServer");
						List list_ser = new ArrayList();
						for (int j = 0; j < array_S.length(); j++) {
							JSONObject object_S = array_S.getJSONObject(j);
							ZC_BikeService service = new ZC_BikeService();
							// The service price comes from the Money key, not from Price as it
							// does for bikes.
							service.setPrice(object_S.getDouble("Money"));
							service.setAmount(object_S.getInt("Amount"));
							service.setTitle(object_S.getString("Title"));
							service.setUnit(object_S.getString("Unit"));
							list_ser.add(service);
						}
						model.setServers(list_ser);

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

	public void requestOrder(String phone, String password, int id,
			ResponseCallback callback) {

		String uriPath = HttpHelper.orderHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Phone", phone);
		parameters.put("Password", password);
		parameters.put("ID", id);
		parameters.put("Flags", Flags.GetZCOrderDetail);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
