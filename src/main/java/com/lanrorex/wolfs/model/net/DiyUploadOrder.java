/*
 * Submits a custom-bike order built by the caller and keeps the order number the server returns.
 * requestOrder adds the auth code and saveorderapp flag to the caller's map before sending, and
 * parseResponse copies the reply's err field into OrderNO.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DiyUploadOrder extends Singleton {
	
	private String OrderNO;
	
	
	
	public String getOrderNO() {
		return OrderNO;
	}
	@Override
	public boolean parseResponse(String response) {
		
		
		super.parseResponse(response);
		boolean status = false;
		if (this.isCorrectReturn()) {
			
			try {
				JSONObject jsonObject = new JSONObject(response);
				
				// A reply without err throws, so OrderNO keeps its earlier value and the error
				// text is set.
				this.OrderNO = jsonObject.getString("err");
				
				status = true;
				
			} catch (JSONException e) {
				
				e.printStackTrace();
				this.setError("数据异常！");
			}
		}
		
		return status;
	}
	
	public void requestOrder(Map params, ResponseCallback callback) {
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", "saveorderapp");
		
		this.controller.sendRequest("BikeLoad.ashx", params, this, 1, callback);
	}
	
	public void setOrderNO(String orderNO) {
		OrderNO = orderNO;
	}
	
	

}
