/*
 * Requests the bikes one shop stocks and turns each one into a ZC_bikeModel. requestBikesByShopId
 * sends the key, flag and shop ID string to the bike handler. parseResponse runs the inherited
 * parsing, then, when isCorrectReturn holds, clears list and rebuilds it from the "data" array.
 * Callers read the parsed bikes through getList.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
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

public class GetBikesByShopId extends Singleton {
	
	

		/**
		 * Parsing clears and refills whichever list setList last installed.
		 */
		private  List<ZC_bikeModel> list = new ArrayList<ZC_bikeModel>();
		

		public List<ZC_bikeModel> getList() {
			return list;
		}

		public void requestBikesByShopId (String ShopID, ResponseCallback callback) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("Key", HttpHelper.authCode);
			params.put("Flags", Flags.GetBikesByShopId);
			params.put("ShopID", ShopID);
			controller.sendRequest(HttpHelper.bikeHandler, params, this,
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
							ZC_bikeModel bike = new ZC_bikeModel();
							// Every field uses a getX call, so each key is required. One missing
							// key throws JSONException, which sets the error text and returns
							// false with the earlier bikes kept.
							bike.setBiansu(tempJSONObject.getString("Biansu"));
							bike.setBrand(tempJSONObject.getString("Brand"));
							bike.setFlag(tempJSONObject.getBoolean("Flag"));
							bike.setID(tempJSONObject.getInt("ID"));
							// The JSON key "Material" feeds setMaterial; the key must match what
							// the server sends.
							bike.setMaterial(tempJSONObject.getString("Material"));
							// The relative PicPath gets the fixed image host as a prefix.
							bike.setPicPath("http://img.example/" +  tempJSONObject.getString("PicPath"));
							bike.setPrice(tempJSONObject.getDouble("Price"));
							bike.setShopID(tempJSONObject.getInt("ShopID"));
							bike.setSize(tempJSONObject.getString("Size"));
							bike.setTitle(tempJSONObject.getString("Title"));
							bike.setWeight(tempJSONObject.getString("Weight"));
							// Yushou is read as an int and Zuman as a boolean; a value that getInt
							// or getBoolean cannot convert throws JSONException.
							bike.setYushou(tempJSONObject.getInt("Yushou"));
							bike.setZuman(tempJSONObject.getBoolean("Zuman"));
							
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

		public void setList(List<ZC_bikeModel> list) {
			this.list = list;
		}
	

}
