/*
 * Fetches the list of bike types and parses each one into a TypeModel with an ID, a title and two
 * images. requestType sends only the key and flag to the type handler. parseResponse runs the
 * inherited parsing and, when isCorrectReturn holds, clears list and rebuilds it from the "data"
 * array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.TypeModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetType extends Singleton {

	private List<TypeModel> list = new ArrayList<TypeModel>();

	public List<TypeModel> getList() {
		return list;
	}

	public void requestType(ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetType);
		controller.sendRequest(HttpHelper.buyTypeHandler, params, this,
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
					TypeModel item = new TypeModel();
					item.setID(tempJSONObject.getInt("ID"));
					item.setTitle(tempJSONObject.getString("Title"));
					// Pic1 becomes the selected-state image and Pic2 the normal-state one, each
					// prefixed with the fixed image host.
					item.setPicSelect("http://img.example/"
							+ tempJSONObject.getString("Pic1"));
					item.setPicNormal("http://img.example/"
							+ tempJSONObject.getString("Pic2"));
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

	public void setList(List<TypeModel> list) {
		this.list = list;
	}

}
