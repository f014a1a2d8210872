/*
 * Submits an order through the inherited controller and, when the reply's status is true, keeps
 * the returned order number for getOrderNo.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadZCOrder extends Singleton{

	private String orderNo;
	
	/**
	 * @return the orderNo
	 */
	public String getOrderNo() {
		return orderNo;
	}

	/**
	 * @param orderNo the orderNo to set
	 */
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Override
	public boolean parseResponse(String response) {
		boolean flag = false;
		super.parseResponse(response);
		// The base parse has just set the status from the body, so a false or unparsable reply
		// skips this block and returns false.
		if(isCorrectReturn()){
			try {
				// The same err value read here is also kept as the error text by the base parse.
				JSONObject data = new JSONObject(response);
				
				// the order number is returned in the "err" field
				orderNo = data.getString("err");
				
				flag = true;
			} catch (JSONException e) {
				e.printStackTrace();
				setError("数据异常！");
			}
		}
		
		return flag;
	}

	public void requestOrder(Map<String, Object> map,
			ResponseCallback callback) {
		map.put("Key", HttpHelper.authCode);
		map.put("Flags", Flags.UploadZCOrder);
		
		controller.sendRequest(HttpHelper.orderHandler, map, this, 1, callback);
	}
	
}
