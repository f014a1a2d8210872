/*
 * Loads the images of one column as NewModel entries holding an ID, an add time and a full picture
 * address. requestImages sends the auth key, the GetNews flag and the column ID to the news
 * handler, with this object and the callback. After a correct return, parseResponse turns each
 * element of the data array into a model.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.NewModel;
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
 * 按栏目ID获得图片
 * 
 * @className: GetImagesByColumId
 * @classDescription: 按栏目ID获得图片
 */
public class GetImagesByColumId extends Singleton {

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
						NewModel c = new NewModel();
						c.setID(json.getInt("ID"));
						c.setAddTime(json.getString("AddTime"));
						c.setPicPath("http://app.example/"
								+ json.getString("PicPath"));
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

	public void requestImages(int columnid, ResponseCallback callback) {

		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", Flags.GetNews);
		// ColumnID goes into the map as an Integer, not as text.
		par.put("ColumnID", columnid);
		controller.sendRequest(HttpHelper.newsHandler, par, this, 1, callback);

	}

}
