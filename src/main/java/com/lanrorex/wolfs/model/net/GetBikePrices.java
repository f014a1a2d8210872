/*
 * Requests the price ranges used for bike searches and parses each one into a PriceModel with two
 * integer bounds. requestBikePrices sends the key and the literal flag "searchprice" to the bike
 * handler. parseResponse runs the inherited parsing and refills list only when isCorrectReturn
 * holds.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.PriceModel;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBikePrices extends Singleton {
	
	

		private List<PriceModel> list = new ArrayList<PriceModel>();



		public List<PriceModel> getList() {

			return list;

		}



		public void requestBikePrices(ResponseCallback callback) {

			Map<String, Object> params = new HashMap<String, Object>();

			params.put("Key", HttpHelper.authCode);

			params.put("Flags", "searchprice");

			controller.sendRequest(HttpHelper.buyBikeHandler, params,this, 1, callback);

		}



		@Override

		public boolean parseResponse(String stringJson) {

			super.parseResponse(stringJson);

			try {

				if (isCorrectReturn()) {

					// The list is cleared before the JSON is parsed, so a reply that is not valid
					// JSON still empties it before returning false.
					list.clear();

					JSONObject jsonObject = new JSONObject(stringJson);

					JSONArray arr = jsonObject.getJSONArray("data");

					

					for (int i = 0; i < arr.length(); i++) {

						JSONObject tempJSONObject = arr.getJSONObject(i);

						PriceModel price = new PriceModel();

						// getInt truncates a fractional number, so 99.9 is stored as 99.
						price.setPrice1(tempJSONObject.getInt("Price1"));

						price.setPrice2(tempJSONObject.getInt("Price2"));

						list.add(price);

					}

					return true;

				} else {

					return false;

				}

			} catch (JSONException e) {

				e.printStackTrace();

				return false;

			}

		}



		public void setList(List<PriceModel> list) {

			this.list = list;

		}

}
