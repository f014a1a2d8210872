/*
 * Requests the list of subie entries and parses each one into a SubieModel with only an ID and a
 * Title. requestBikeSubies sends the key and the literal flag "subie" to the bike handler.
 * parseResponse runs the inherited parsing and rebuilds list only when isCorrectReturn holds.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.SubieModel;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBikeSubie extends Singleton{
	
	

	private List<SubieModel> list = new ArrayList<SubieModel>();



	public List<SubieModel> getList() {

		return list;

	}



	public void requestBikeSubies(ResponseCallback callback) {

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("Key", HttpHelper.authCode);

		params.put("Flags", "subie");

		controller.sendRequest(HttpHelper.buyBikeHandler, params, this, 1, callback);

	}



	@Override

	public boolean parseResponse(String stringJson) {

		super.parseResponse(stringJson);

		try {

			if (isCorrectReturn()) {

				// The list is emptied before the JSON is parsed, so invalid JSON leaves it empty;
				// a JSON error returns false without setting an error text.
				list.clear();

				JSONObject jsonObject = new JSONObject(stringJson);

				
				JSONArray arr = jsonObject.getJSONArray("data");

				

				for (int i = 0; i < arr.length(); i++) {

					JSONObject tempJSONObject = arr.getJSONObject(i);

					SubieModel subie = new SubieModel();

					subie.setID(tempJSONObject.getInt("ID"));

					subie.setTitle(tempJSONObject.getString("Title"));

					
					list.add(subie);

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



	public void setList(List<SubieModel> list) {

		this.list = list;

	}
}
