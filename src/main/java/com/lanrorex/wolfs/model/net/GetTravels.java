/*
 * Requests a list of travel entries matching a filter string and parses each into a summary
 * TravelModel. requestTravel sends the Where value through the inherited controller. Once
 * isCorrectReturn accepts the reply, parseResponse refills the shared list that getList returns.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.TravelModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTravels extends Singleton {

	private List list;

	public List getList() {
		return list;
	}

	public GetTravels() {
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

					// Cleared right before data is read, so a reply that fails isCorrectReturn
					// keeps the earlier results. A JSONException during the loop leaves only the
					// entries read before it.
					list.clear();

					JSONArray array = json.getJSONArray("data");

					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						// Fewer fields are read here than in GetTravelDetail: no Content, City,
						// times or addresses.
						TravelModel model = new TravelModel();

						String pic = object.getString("Pics");
						String[] pics = pic.split("\\|");
						model.setPictures(pics);
						model.setTitle(object.getString("Title"));
						model.setLine(object.getString("Line"));
						model.setAType(object.getInt("AType"));
						model.setIsHot(object.getBoolean("IsHot"));
						model.setMoney(object.getDouble("Money"));
						model.setID(object.getInt("ID"));
						System.out.print(pics.length);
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

	public void requestTravel(String where, ResponseCallback callback) {

		String uriPath = HttpHelper.travelHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.GetTravels);
		parameters.put("Where", where);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}

}
