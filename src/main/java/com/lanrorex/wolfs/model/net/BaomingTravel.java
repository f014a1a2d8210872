/*
 * Sends a travel sign-up request and keeps the order number from a successful reply.
 * requestBaoming adds the auth code and flag to the caller's map and passes this object to the
 * controller as the parser, and parseResponse then fills orderNo, which getOrderNo reads.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaomingTravel extends Singleton {
	private String orderNo;
	
	public String getOrderNo() {
		return orderNo;
	}

	@Override
	public boolean parseResponse(String response) {
		
		
		super.parseResponse(response);
		boolean status = false;
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				// The order number is read from the reply's err field. If that field is missing,
				// this throws, orderNo keeps its old value and status stays false.
				this.orderNo = jsonObject.getString("err");
				status = true;
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				this.setError("数据异常！");
			}
		}
		
		return status;
	}
	
	public void requestBaoming(Map params, ResponseCallback callback) {
		// This writes into the caller's map and replaces any existing Key or Flags entries. A null
		// map throws NullPointerException.
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BaomingTravel);
		this.controller.sendRequest(HttpHelper.travelHandler, params, this, 1, callback);
	}
	

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	

}
