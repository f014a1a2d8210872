/*
 * Asks the version endpoint for the current version number and update style. requestVersion sends
 * only the key and the flag. parseResponse reads the first element of the data array into version
 * and UpdateStyle, which the getters then return.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetVerson extends Singleton {

	/**
	 * Stays 0, the int default, until a reply is parsed.
	 */
	private int version;

	private String UpdateStyle;

	public int getVersion() {
		return version;
	}

	public GetVerson() {
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		boolean correctReturn = isCorrectReturn();
		if (correctReturn) {
			try {

				JSONObject json = new JSONObject(string);

				if (isCorrectReturn()) {

					JSONArray array = json.getJSONArray("data");
					// Only element 0 is read. An empty data array makes getJSONObject throw, so
					// the catch sets the error text and the method returns false with the old
					// values kept.
					JSONObject object = array.getJSONObject(0);
					version = object.getInt("Version");
					UpdateStyle = object.getString("UpdateStyle");

					return true;
				} else
					return false;
			} catch (JSONException e) {
				setError("数据异常");
				e.printStackTrace();
				return false;

			}
		}

		return false;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void requestVersion(ResponseCallback callback) {

		String uriPath = HttpHelper.versionHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.GetVersion);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}

	public String getUpdateStyle() {
		return UpdateStyle;
	}

	public void setUpdateStyle(String updateStyle) {
		UpdateStyle = updateStyle;
	}

}
