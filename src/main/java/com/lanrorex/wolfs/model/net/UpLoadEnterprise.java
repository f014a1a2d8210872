/*
 * Submits a company's name, contact person, phone, email and WeixinNo to User.ashx under the
 * setcompany flag. It builds a fresh parameter map on each call and leaves the reply to the
 * inherited parsing, since none is defined here.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class UpLoadEnterprise extends Singleton {

	public UpLoadEnterprise() {
	}

	public void requestEnterprise(String CompanyName, String Contact,
			String Phone, String Email, String WeixinNo,
			ResponseCallback callback) {

		String uriPath = "User.ashx";
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("CompanyName", CompanyName);
		parameters.put("Contact", Contact);
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Phone", Phone);
		parameters.put("Email", Email);
		parameters.put("WeixinNo", WeixinNo);
		parameters.put("Flags", "setcompany");
		controller.sendRequest(uriPath, parameters, this, 1, callback);
	}
}
