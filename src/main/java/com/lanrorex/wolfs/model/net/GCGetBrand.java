/*
 * Loads the list of bike brands and builds a BrandModel per element of the reply's data array,
 * keeping the ID, title and picture path. requestBrands sends the auth code, the flag and an empty
 * Where filter. parseResponse refills the list that getList returns, and on a parse failure it
 * sets an error text and returns false.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.BrandModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetBrand extends Singleton {
	
	private List<BrandModel> list = new ArrayList<BrandModel>();
	
	public List<BrandModel> getList() {
		return list;
	}
	@Override
	public boolean parseResponse(String response) {
		
		
		super.parseResponse(response);
		boolean status = false;
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				if (this.isCorrectReturn()) {
					// The list is cleared before data is read, so a reply without data leaves it
					// empty rather than stale.
					list.clear();
					
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					
					for (int i = 0;i < jsonArray.length();i++) {
						
						jsonObject = jsonArray.getJSONObject(i);
						
						BrandModel brandModel = new BrandModel();
						
						brandModel.setID(jsonObject.getInt("ID"));
						brandModel.setBrand(jsonObject.getString("Title"));
						// The stored path is the fixed static base followed directly by PicPath as
						// given, with nothing inserted between them.
						brandModel.setPicPath("http://static.bikes.example/"+jsonObject.getString("PicPath"));
						
						list.add(brandModel);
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
	
	public void requestBrands(ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetBrand);
		params.put("Where", "");
		
		this.controller.sendRequest(HttpHelper.buyBrandHandler, params, this, 1, callback);
	}

	public void setList(List list) {
		this.list = list;
	}
	
	
	

}
