/*
 * Cancels an appointment order by sending the id, the phone, a literal cancelorder flag and the
 * auth code to the worder.ashx handler through the inherited controller.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class CancelYuyueOrder extends Singleton {
	
	
	public void requestCancel(int id, String phone, ResponseCallback callback) {
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("id", id);
		params.put("phone", phone);
		params.put("Flags", "cancelorder");
		params.put("Key", HttpHelper.authCode);
		this.controller.sendRequest("worder.ashx", params, this, 3, callback);
		
	}

}
