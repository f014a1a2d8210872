/*
 * Loads the city list into CityModel entries that carry pinyin sort letters. requestCities posts
 * the auth key, the GetCities flag and a ParentID to the city handler, together with this object
 * and the callback. parseResponse lets the base class see the raw text, then on a correct return
 * rebuilds the list from the data array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得城市列表
 * 
 * @className: GetCities
 * @classDescription: 获得城市列表
 */
public class GetCities extends Singleton {

	private List list = new ArrayList();

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	@Override
	public boolean parseResponse(String data) {
		super.parseResponse(data);
		boolean isTrue = isCorrectReturn();

		try {
			if (isTrue) {

				JSONObject jsonobj = new JSONObject(data);
				if (this.isCorrectReturn()) {

					// The list is cleared only after the status check, so a failed response leaves
					// the previous cities in place. A JSONException partway through leaves only
					// the entries added so far.
					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						CityModel c = new CityModel();
						c.setCityName(json.getString("CityName"));
						// getString, getInt and getBoolean throw JSONException for a missing key,
						// which ends the whole parse and returns false.
						c.setID(json.getInt("ID"));
						c.setFlag(json.getBoolean("Flag"));
						c.setSort(json.getString("Sort"));
						c.setPinyin(json.getString("Pinyin"));
						// SortLetters takes the first Pinyin character, so "shanghai" gives "s".
						// An empty Pinyin gives "#", which sorts last.
						char pinyin = c.getPinyin().isEmpty() ? '#' : c.getPinyin().charAt(0);
						c.setSortLetters(pinyin + "");
						list.add(c);
					}

					return true;
				}
			}
		} catch (JSONException e) {
			this.setError("\u6570\u636e\u5f02\u5e38");
			e.printStackTrace();
		}
		return false;
	}

	public void requestCities(String parentId, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", Flags.GetCities);
		par.put("ParentID", "0");
		controller.sendRequest(HttpHelper.cityHandler, par, this, 1, callback);
	}
}
