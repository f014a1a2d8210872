/*
 * Sends a caller-built service order map to worder.ashx with the saveorder flag. parseResponse
 * just passes the inherited result through.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

public class UploadBikeService extends Singleton {

	@Override
	public boolean parseResponse(String string) {
		return super.parseResponse(string);
	}

	public UploadBikeService() {
	}

	public void requestBikeService(Map<String, Object> parameters,
			ResponseCallback callback) {

		String uriPath = "worder.ashx";
		// Adds Key and Flags to the caller's own map, overwriting any entries with the same names.
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", "saveorder");
		controller.sendRequest(uriPath, parameters, this, 3, callback);

	}
}
