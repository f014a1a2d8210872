/*
 * Cancels an order by sending the user's phone, password and order ID to the buy-order handler,
 * along with the auth code and cancel flag. This object and the callback are passed to the
 * inherited controller.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class CancelGCOrder extends Singleton {
	
	public void requestCancel(String Phone, String Password, int ID, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.CancelGCOrder);
		params.put("Phone", Phone);
		params.put("Password", Password);
		params.put("ID", ID);
		
		this.controller.sendRequest(HttpHelper.buyOrderHandler, params, this, 1, callback);
	}

}
