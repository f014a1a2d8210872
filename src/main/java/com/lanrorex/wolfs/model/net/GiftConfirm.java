/*
 * Sends a ticket validation request for one ID to the fixed BTicketValid.ashx path and defines no
 * parseResponse of its own, so the inherited one applies to the reply.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class GiftConfirm extends Singleton {

	public void requestGift(String id, ResponseCallback callback) {

		String uriPath = "BTicketValid.ashx";
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Flags", "validticket");
		parameters.put("ID", id);
		parameters.put("key", HttpHelper.authCode);
		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
