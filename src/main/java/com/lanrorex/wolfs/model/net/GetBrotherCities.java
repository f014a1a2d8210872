/*
 * Fetches the cities allied to an agent and keeps them as CityModel entries. requestBrothers sends
 * the auth key, the getsiblingscity operation and the phone number as AgentId to the city-purchase
 * handler, along with this object and the callback. parseResponse first hands the raw text to the
 * base class. Then, if isCorrectReturn reports success, it replaces the list contents with one
 * CityModel per element of the data array.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.CityModel;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查看城市联盟
 * 
 * @className: GetBrotherCities
 * @classDescription: 查看城市联盟
 */
public class GetBrotherCities extends Singleton {

	/**
	 * getList returns this live list, and parseResponse clears and refills the same object instead
	 * of replacing it, so a reference taken earlier sees new results.
	 */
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

					list.clear();
					JSONArray jList = jsonobj.getJSONArray("data");
					for (int i = 0; i < jList.length(); i++) {
						JSONObject json = jList.getJSONObject(i);
						CityModel c = new CityModel();
						c.setCityName(json.getString("CityName"));
						c.setID(json.getInt("ID"));
						c.setFlag(json.getBoolean("Flag"));
						c.setSort(json.getString("Sort"));
						c.setPinyin(json.getString("Pinyin"));
						// SortLetters is the first character of Pinyin, so "beijing" gives "b". An
						// empty Pinyin gives "#", which sorts last.
						char pinyin = c.getPinyin().isEmpty() ? '#' : c.getPinyin().charAt(0);
						c.setSortLetters(pinyin + "");
						// isAgent is optional in each entry. When it is absent the city is marked
						// as not an agent, instead of getBoolean raising JSONException.
						if (json.has("isAgent"))
							c.setAgent(json.getBoolean("isAgent"));
						else
							c.setAgent(false);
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

	/**
	 * 查看城市联盟
	 */
	public void requestBrothers(String phone, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", "getsiblingscity");
		par.put("AgentId", phone);
		controller.sendRequest(HttpHelper.buyCityHandler, par, this, 1, callback);
	}

}
