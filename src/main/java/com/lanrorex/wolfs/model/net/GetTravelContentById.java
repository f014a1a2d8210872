/*
 * Requests the content of one travel entry by its numeric ID and keeps the raw reply text.
 * parseResponse skips the inherited parsing and the isCorrectReturn check. It stores the whole
 * string in Data and always returns true, so any reply, whatever its content, ends up in Data.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class GetTravelContentById extends Singleton {

	private String Data;

	public String getData() {
		return Data;
	}

	public GetTravelContentById() {
	}

	@Override
	public boolean parseResponse(String string) {

		Data = string;

		return true;
	}

	public void requestTravel(int id, ResponseCallback callback) {

		String uriPath = HttpHelper.travelHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.GetTravelContent);
		parameters.put("travelid", id);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}

	public void setData(String data) {
		Data = data;
	}
}
