/*
 * Requests the part-type catalogue and parses the reply into PeijianTypeModel entries that hold
 * only ID and Title. requestPeijian sends the auth key and flag to the part handler, with this
 * object as the parser. parseResponse runs the inherited parsing first and rebuilds list only when
 * isCorrectReturn holds.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.PeijianTypeModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GCGetPeijianType extends Singleton {

	/**
	 * Can be replaced through setList; parsing clears and refills the current list in place.
	 */
	private  List<PeijianTypeModel> list = new ArrayList<PeijianTypeModel>();
	

	public List<PeijianTypeModel> getList() {
		return list;
	}

	public void requestPeijian(ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.GetPeijianTypes);
		controller.sendRequest(HttpHelper.buyPartHandler, params, this,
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
						PeijianTypeModel item = new PeijianTypeModel();
						item.setID(tempJSONObject.getInt("ID"));
						item.setTitle(tempJSONObject.getString("Title"));
						
						list.add(item);
					}
					return true;

				}
			}

		} catch (JSONException e) {
			setError("数据异常");
			e.printStackTrace();
		}
		// Reached when the return is not correct or the JSON fails; on a failure, items already
		// added stay in list.
		return false;
	}

	public void setList(List<PeijianTypeModel> list) {
		this.list = list;
	}

}
