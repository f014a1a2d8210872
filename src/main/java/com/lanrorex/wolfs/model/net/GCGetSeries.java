/*
 * Fetches the bike series under one type ID and turns the reply into SeriesModel items, each with
 * an ID, title, picture path and price range. requestSeries passes the key, flag and TypeID to the
 * series handler. parseResponse runs the inherited parsing and, when isCorrectReturn holds,
 * rebuilds list from the "data" array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.SeriesModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetSeries extends Singleton {

	/**
	 * Parsing clears and refills whichever list setList last installed.
	 */
	private  List<SeriesModel> list = new ArrayList<SeriesModel>();
	

	public List<SeriesModel> getList() {
		return list;
	}

	public void requestSeries(int typeId, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetSeries);
		params.put("TypeID", typeId);
		controller.sendRequest(HttpHelper.buySeriesHandler, params, this,
				1, callback);
	}

	@Override
	public boolean parseResponse(String stringJson) {
		super.parseResponse(stringJson);
		try {
			if (isCorrectReturn()) {
				JSONObject jsonObject = new JSONObject(stringJson);
				list.clear();
				
				JSONArray arr = jsonObject.getJSONArray("data");

				for (int i = 0; i < arr.length(); i++) {
					JSONObject tempJSONObject = arr.getJSONObject(i);
					SeriesModel item = new SeriesModel();
					item.setID(tempJSONObject.getInt("ID"));
					item.setTitle(tempJSONObject.getString("Title"));
					// The server's relative PicPath is prefixed with the fixed image host to give
					// a full image address.
					item.setPicPath("http://img.example/" + tempJSONObject.getString("PicPath"));
					item.setPriceRange(tempJSONObject.getString("PriceRange"));
					
					list.add(item);
				}
				return true;
			} else {
				return false;
			}

		} catch (JSONException e) {
			// A JSON error sets the error text and falls through to return false, leaving any
			// items already added.
			setError("数据异常");
			e.printStackTrace();
		}
		return false;
	}

	public void setList(List<SeriesModel> list) {
		this.list = list;
	}
}
