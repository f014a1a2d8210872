/*
 * Uploads an order from a caller-built parameter map and keeps the order number the server
 * returns. requestOrder adds the key and the flag. Once isCorrectReturn accepts the reply,
 * parseResponse reads the top-level err value into orderNo for getOrderNo.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadGCOrder extends Singleton {

	private String orderNo;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public UploadGCOrder() {
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		if (isCorrectReturn()) {
			try {
				JSONObject json = new JSONObject(string);
				// The order number arrives under the err key. If that key is absent, the catch
				// sets an error text and the method returns false, leaving orderNo unchanged.
				orderNo = json.getString("err");

				return true;
			} catch (JSONException e) {
				e.printStackTrace();
				setError("数据异常！");
			}
		}

		return false;
	}

	public void requestOrder(Map<String, Object> parameters,
			ResponseCallback callback) {

		String uriPath = HttpHelper.buyOrderHandler;
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.UploadGCOrder);
		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
