/*
 * Requests the parts of one shop and maps each element of the reply's "data" array onto a
 * PeijianModel with Gson. requestPeijians sends the key, flag and ShopID. parseResponse runs the
 * inherited parsing first and refills list only when isCorrectReturn holds.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.PeijianModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetPejians extends Singleton {


	/**
	 * Parsing clears and refills whichever list setList last installed.
	 */
	private  List<PeijianModel> list = new ArrayList<PeijianModel>();
	

	public List<PeijianModel> getList() {
		return list;
	}

	public void requestPeijians(int ShopID, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.GetPeijians);
		params.put("ShopID", ShopID);
		controller.sendRequest(HttpHelper.buyPartHandler, params, this,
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
						// Gson fills fields by name from each element's JSON text, so
						// PeijianModel's field names must match the server's keys; keys that match
						// no field are ignored.
						PeijianModel item = new Gson().fromJson(tempJSONObject.toString(), PeijianModel.class) ;
						
						list.add(item);
					}
					return true;

			}
			else {
				return false;
			}
			

		} catch (JSONException e) {
			setError("数据异常");
			e.printStackTrace();
		}
		return false;
	}

	public void setList(List<PeijianModel> list) {
		this.list = list;
	}
}
