/*
 * Posts a comment text for one work order ID to Worder.ashx, always with a Star value of "0", and
 * adds no reply parsing of its own.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class ServiceComment extends Singleton {

	public ServiceComment() {
	}

	public void requestComment(int id, String commentContent,
			ResponseCallback callback) {

		String uriPath = "Worder.ashx";
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", "comtents");
		parameters.put("worderid", id);
		parameters.put("Star", "0");
		parameters.put("Comtents", commentContent);
		controller.sendRequest(uriPath, parameters, this, 3, callback);
	}
}
