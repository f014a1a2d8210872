/*
 * Fetches the brand list for custom bikes from BikeLoad.ashx and turns each element of the reply's
 * data array into a DiyBrandModel using Gson. requestDiyBrand starts the call, and parseResponse
 * refills the list that getList returns as the same live instance.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.DiyBrandModel;
import com.lanrorex.wolfs.model.util.Singleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiyGetBrand extends Singleton {
	
	private List list = new ArrayList();
	
	public List getList() {
		return list;
	}
	@Override
	public boolean parseResponse(String response) {
		
		
		super.parseResponse(response);
		boolean status = false;
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				
				// The list is cleared only after the data array is found, so a reply without data
				// leaves the old entries in place. A bad element later in the loop leaves a partly
				// filled list and status false.
				list.clear();
				for (int i = 0;i < jsonArray.length();i++) {
					
					JSONObject obj = jsonArray.getJSONObject(i);
					
					DiyBrandModel diyBrandModel = new Gson().fromJson(obj.toString(), DiyBrandModel.class);
					
					list.add(diyBrandModel);
				}
				status = true;
				
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	public void requestDiyBrand(ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("key", HttpHelper.authCode);
		params.put("Flags", "getbrandlist");
		
		this.controller.sendRequest("BikeLoad.ashx", params, this, 1, callback);
	}
	
	public void setList(List list) {
		this.list = list;
	}

}
