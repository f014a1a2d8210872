/*
 * Loads the cities under a parent ID and builds a CityModel per element of the reply's data array,
 * including a one-letter sort key taken from the pinyin. requestCities records the send time in a
 * field, and parseResponse logs the time elapsed since then before parsing. The list is refilled
 * on success, and an error text is set on failure.
 */
package com.lanrorex.wolfs.model.net;

import android.util.Log;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetCities extends Singleton {
	
	private List list = new ArrayList();
	
	public List getList() {
		return list;
	}
	
	/**
	 * This is set by requestCities. If a reply is parsed without that call, it is 0 and the logged
	 * value is the full current epoch time in milliseconds.
	 */
	private long time;
	@Override
	public boolean parseResponse(String response) {
		long now = System.currentTimeMillis();
		long elapsed = now - time;
		Log.i("time", elapsed+"");
		super.parseResponse(response);
		
		boolean status = false;
		
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				if (this.isCorrectReturn()) {
					list.clear();
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					for (int i = 0;i < jsonArray.length();i++) {
						
						jsonObject = jsonArray.getJSONObject(i);
						
						CityModel cityModel = new CityModel();
						cityModel.setCityName(jsonObject.getString("CityName"));
						cityModel.setID(jsonObject.getInt("ID"));
						cityModel.setFlag(jsonObject.getBoolean("Flag"));
						cityModel.setSort(jsonObject.getString("Sort"));
						cityModel.setPinyin(jsonObject.getString("Pinyin"));
						// An empty Pinyin gives "#", which sorts last.
						cityModel.setSortLetters(cityModel.getPinyin().isEmpty() ? "#" : cityModel.getPinyin().charAt(0)+"");
						list.add(cityModel);
					}
					
					status = true;
				}
				
			} catch (JSONException e) {
				this.setError("数据异常");
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	public void requestCities(int ParentID, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.GetCities);
		params.put("ParentID", ParentID);
		// The time is recorded just before sending, so the value logged in parseResponse covers
		// the time until the reply is parsed.
		time = System.currentTimeMillis();
		this.controller.sendRequest(HttpHelper.buyCityHandler, params, this, 1, callback);
	}

	public void setList(List list) {
		this.list = list;
	}

}
