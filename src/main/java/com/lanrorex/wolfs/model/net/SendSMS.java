/*
 * Asks the member endpoint to send an SMS to a phone number. The flag argument is forwarded
 * unchanged as Flag, separate from the Flags request type, and no reply parsing is added.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class SendSMS extends Singleton {

	public SendSMS() {
	}

	public void requestSendSMS(String phone, String flag,
			ResponseCallback callback) {

		String uriPath = HttpHelper.memberHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.SendSMS);
		parameters.put("Phone", phone);
		parameters.put("Flag", flag);
		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
