/*
 * Marks an order as finished by sending its ID, the finishorder flag and the auth code (under a
 * lowercase key name) to the buy-order handler through the inherited controller.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrder extends Singleton {
	
	public void confirmOrder(String orderId, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("key", HttpHelper.authCode);
		params.put("Flags", "finishorder");
		params.put("ID", orderId);
		
		this.controller.sendRequest(HttpHelper.buyOrderHandler, params, this, 1, callback);
	}

}
