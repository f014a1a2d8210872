/*
 * Starts password recovery by adding the auth code and recovery flag to the caller's map and
 * sending it to the user handler. Any existing entries with those names are replaced.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

public class FindPassword extends Singleton {
	
	public void requestFindPassword(Map params, ResponseCallback callback) {
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.FindPassword);
		this.controller.sendRequest(HttpHelper.userHandler, params, this, 1, callback);
	}

}
