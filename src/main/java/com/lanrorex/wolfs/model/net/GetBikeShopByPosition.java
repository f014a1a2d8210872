/*
 * Finds bike shops near a position and a city pair, and gives each shop its distance from that
 * position. requestShops sends the coordinates and cities to the shop handler and also saves the
 * coordinates in lat and lng. parseResponse later reads those fields for every shop, so it depends
 * on requestShops having run first, and a second request sent before the first reply arrives
 * replaces the saved position. When isCorrectReturn holds, list is cleared and rebuilt from the
 * "data" array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.BikeStoreModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBikeShopByPosition extends Singleton {
	
	

		private List<BikeStoreModel> list = new ArrayList<BikeStoreModel>();
		
		
		/**
		 * Position of the last request, used as the origin for each shop's distance.
		 */
		private double lat;
		private double lng;

		public List<BikeStoreModel> getList() {
			return list;
		}

		public void requestShops(double Lng, double Lat, String City1 , String City2 , ResponseCallback callback) {
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("Key", HttpHelper.authCode);
			params.put("Flags", Flags.GetBikeshops);
			params.put("Lng", Lng);
			params.put("Lat", Lat);
			params.put("City1", City1);
			params.put("City2", City2);
			// Saved before sending so that parsing the reply can measure from this point.
			lat = Lat;
			lng = Lng;
			controller.sendRequest(HttpHelper.shopHandler, params, this,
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
							BikeStoreModel bike = new BikeStoreModel();
							bike.setAddress(tempJSONObject.getString("Address"));
							bike.setCityID(tempJSONObject.getInt("CityID"));
							bike.setID(tempJSONObject.getInt("ID"));
							bike.setLat(tempJSONObject.getDouble("Lat"));
							bike.setLng(tempJSONObject.getDouble("Lng"));
							bike.setPicPath("http://img.example/" + tempJSONObject.getString("PicPath"));
							bike.setShopHours(tempJSONObject.getString("ShopHours"));
							bike.setShopName(tempJSONObject.getString("ShopName"));
							bike.setTel(tempJSONObject.getString("Tel"));
							
							
							// Measures from the requested point to the shop, longitude first as
							// getDistance expects. A shop 0.1 degrees east at the same latitude
							// gets 0.1*111*0.86 = 9.546, stored as 9.55.
							bike.setDistance(getDistance(lng, lat, bike.getLng(), bike.getLat()));
							
							list.add(bike);
						}
						
					
						return true;
					}
				} 

			} catch (JSONException e) {
				setError("数据异常");
				e.printStackTrace();
			}
			// Reached when the return is not correct or a JSON error occurred; the error path also
			// sets the error text.
			return false;
		}

		public void setList(List<BikeStoreModel> list) {
			this.list = list;
		}
		
		/**
		 * Planar estimate in km, where lng1/lng2 are longitudes and lat1/lat2 latitudes. The longitude
		 * difference is scaled by 111*0.86 and the latitude difference by 111. With both
		 * differences at 0.01: sqrt(0.9546² + 1.11²) ≈ 1.46.
		 */
		private double getDistance(double lng1, double lat1, double lng2, double lat2) {

			//1纬=111km
			// 两点间的经度差
			double dLng = (lng1 - lng2);
			dLng = dLng * 111 * 0.86;
			// 两点间的纬度差
			double dLat = (lat1 - lat2);
			dLat = dLat * 111;
			double distance = Math.sqrt(dLng * dLng + dLat * dLat);
			DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));// 格式化设置
			// Formatting then parsing rounds the result to two decimals; callers get the rounded
			// value. The format keeps a decimal point whatever the device's locale, as parseDouble reads.
			return Double.parseDouble(decimalFormat.format(distance));
		}
}
