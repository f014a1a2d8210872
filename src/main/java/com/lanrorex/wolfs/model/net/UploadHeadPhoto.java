/*
 * Uploads a head photo through the user center endpoint using a caller-built parameter map, to
 * which requestUpload adds the key and the flag. parseResponse returns the inherited result
 * unchanged.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

public class UploadHeadPhoto extends Singleton {

	@Override
	public boolean parseResponse(String string) {
		return super.parseResponse(string);
	}

	public UploadHeadPhoto() {
	}

	public void requestUpload(Map<String, Object> parameters,
			ResponseCallback callback) {

		String uriPath = HttpHelper.userCenterHandler;
		// Changes the caller's map, so the map must accept put.
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.UploadHeadPhoto);
		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
