/*
 * Saves a comment on a custom-bike order by sending the order ID, employee ID and text to
 * BikeLoad.ashx with the savecomment flag. The phone and password come from stored preferences and
 * default to empty strings when absent.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Singleton;
import com.lanrorex.wolfs.util.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

public class DiyOrderComment extends Singleton {
	
	public void requestComment(String orderId, String employeeId, String commentText, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", "savecomment");
		params.put("OrderID", orderId);
		params.put("Comment", commentText);
		params.put("EmployeeID", employeeId);
		params.put("Phone", PreferenceUtil.getString("Phone", ""));
		params.put("Password", PreferenceUtil.getString("Password", ""));
		
		this.controller.sendRequest("BikeLoad.ashx", params, this, 1, callback);
	}

}
