/*
 * Submits a name, phone, address and WeixinNo to User.ashx under the setmechanic flag, using a new
 * map on each call and no reply parsing of its own.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class UpLoadRecruit extends Singleton {

	public UpLoadRecruit() {
	}

	public void requestRecruit(String Name, String Phone, String Address,
			String WeixinNo, ResponseCallback callback) {

		// Same path as UpLoadEnterprise, so only the Flags value tells the two requests apart.
		String uriPath = "User.ashx";
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Name", Name);
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Phone", Phone);
		parameters.put("Address", Address);
		parameters.put("WeixinNo", WeixinNo);
		parameters.put("Flags", "setmechanic");
		controller.sendRequest(uriPath, parameters, this, 1, callback);
	}
}
