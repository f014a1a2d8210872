/*
 * Requests the services one shop offers and converts each one into a ZC_BikeService.
 * requestServicesByShopId sends the key, flag and shop ID string to the service handler.
 * parseResponse runs the inherited parsing and, when isCorrectReturn holds, clears list and fills
 * it from the "data" array. Results are read through getList.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.ZC_BikeService;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBikeServicesByShopId extends Singleton {
	
	

		/**
		 * Parsing clears and refills whichever list setList last installed, so a list handed in
		 * there is changed in place.
		 */
		private  List<ZC_BikeService> list = new ArrayList<ZC_BikeService>();
		

		public List<ZC_BikeService> getList() {
			return list;
		}

		public void requestServicesByShopId (String ShopID, ResponseCallback callback) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("Key", HttpHelper.authCode);
			params.put("Flags", Flags.GetBikeServicesByShopId);
			params.put("ShopID", ShopID);
			controller.sendRequest(HttpHelper.serverHandler, params, this,
					1, callback);
		}

		@Override
		public boolean parseResponse(String stringJson) {
			super.parseResponse(stringJson);
			try {
				if (isCorrectReturn()) {
					JSONObject jsonObject = new JSONObject(stringJson);
					if (isCorrectReturn()) {
						
						list.clear();
						
						JSONArray arr = jsonObject.getJSONArray("data");

						for (int i = 0; i < arr.length(); i++) {
							JSONObject tempJSONObject = arr.getJSONObject(i);
							ZC_BikeService bike = new ZC_BikeService();
							// Every key read with a getX call is required. A missing or mistyped
							// key throws JSONException, which sets the error text and ends parsing
							// with false, keeping the items added before it.
							bike.setContent(tempJSONObject.getString("Content"));
							bike.setFlag(tempJSONObject.getBoolean("Flag"));
							bike.setID(tempJSONObject.getInt("ID"));
							// The relative PicPath gets the fixed image host as a prefix.
							bike.setPicPath("http://img.example/" +  tempJSONObject.getString("PicPath"));
							bike.setPrice(tempJSONObject.getDouble("Price"));
							bike.setShopID(tempJSONObject.getInt("ShopID"));
							bike.setTitle(tempJSONObject.getString("Title"));
							bike.setFirstPro(tempJSONObject.getBoolean("FirstPro"));
							bike.setUnit(tempJSONObject.getString("Unit"));
							list.add(bike);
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

		public void setList(List<ZC_BikeService> list) {
			this.list = list;
		}
	

}
