/*
 * Requests one travel entry by ID and parses the reply into a single TravelModel.
 * requestTravelDetail sends the query through the inherited controller. parseResponse first lets
 * the base class judge the reply through isCorrectReturn, then copies each field of the data array
 * into the model that getModel returns.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.TravelModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTravelDetail extends Singleton {

	private TravelModel model;

	public GetTravelDetail() {
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		boolean correctReturn = isCorrectReturn();
		try {
			if (correctReturn) {

				JSONObject json = new JSONObject(string);

				if (isCorrectReturn()) {

					JSONArray array = json.getJSONArray("data");

					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						// A new model is created for every element, so after the loop the field
						// holds the last element. An empty data array leaves the previous model in
						// place and still returns true.
						model = new TravelModel();

						String pic = object.getString("Pics");
						// Pics is a pipe-separated list: "a.jpg|b.jpg" splits into two names, a
						// value with no pipe into one, and an empty value into a single empty
						// string.
						String[] pics = pic.split("\\|");
						model.setPictures(pics);
						model.setTitle(object.getString("Title"));
						model.setLine(object.getString("Line"));
						// Each get call throws JSONException if its key is missing or has the
						// wrong type. That lands in the catch, which sets the error text and
						// returns false.
						model.setAType(object.getInt("AType"));
						model.setIsHot(object.getBoolean("IsHot"));
						model.setAddTime(object.getString("AddTime"));
						model.setBegTime(object.getString("BegTime"));
						model.setCate(object.getString("Cate"));
						model.setCity(object.getString("City"));
						model.setContent(object.getString("Content"));
						model.setFlag(object.getBoolean("Flag"));
						model.setGatherAddr(object.getString("GatherAddr"));
						model.setGoalAddr(object.getString("GoalAddr"));
						model.setHezuo(object.getString("Hezuo"));
						model.setHowLong(object.getString("HowLong"));
						model.setID(object.getInt("ID"));
						model.setLowPerson(object.getInt("LowPerson"));
						model.setMoney(object.getDouble("Money"));
						model.setSort(object.getInt("Sort"));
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

	public void requestTravelDetail(int id, ResponseCallback callback) {

		String uriPath = HttpHelper.travelHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.GetTravelDetail);
		parameters.put("ID", id);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}

	public TravelModel getModel() {
		return model;
	}

	public void setModel(TravelModel model) {
		this.model = model;
	}
}
