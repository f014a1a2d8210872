/*
 * Looks up city IDs for a pair of city names and keeps the CityID and ParentID of the first record
 * the server returns. requestCity sends both names with the gettopcity flag. After the base parse
 * reports a correct return, parseResponse reads data[0].
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckOpen extends Singleton {
	
	private int CityID; 
	private int ParentID;

	
	
	public int getCityID() {
		return CityID;
	}

	public int getParentID() {
		return ParentID;
	}
	
	@Override
	public boolean parseResponse(String response) {
		
		
		super.parseResponse(response);
		boolean status = false;
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				
				// Only the first record is used. An empty data array throws here, so status stays
				// false and both IDs keep their previous values.
				jsonObject = jsonArray.getJSONObject(0);
				
				CityID = jsonObject.getInt("CityID");
				ParentID = jsonObject.getInt("ParentID");
				
				status = true;
				
			} catch (JSONException e) {
				
				// No error text is set on failure, so callers see only the false status.
				e.printStackTrace();
			}
		}
		
		return status;
	}
	
	public void requestCity(String City1, String City2, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("City1", City1);
		params.put("City2", City2);
		params.put("Flags", "gettopcity");
		params.put("key", HttpHelper.authCode);
		this.controller.sendRequest(HttpHelper.buyCityHandler, params, this, 2, callback);
	}

	public void setCityID(int cityID) {
		CityID = cityID;
	}

	public void setParentID(int parentID) {
		ParentID = parentID;
	}

	

}
