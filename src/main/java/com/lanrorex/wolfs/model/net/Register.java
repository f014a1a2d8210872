/*
 * Sends a registration request built from a caller-supplied parameter map, adding the key and the
 * register flag. parseResponse only returns the inherited result and never fills the model.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.Map;

public class Register extends Singleton {

	private UserModel model;

	public Register() {
		model = new UserModel();
	}

	@Override
	public boolean parseResponse(String string) {
		return super.parseResponse(string);
	}

	public UserModel getModel() {
		return model;
	}

	public void setModel(UserModel model) {
		this.model = model;
	}

	public void requestRegister(Map<String, Object> parameters,
			ResponseCallback callback) {

		String uriPath = HttpHelper.userHandler;
		// Writes into the caller's map and replaces any existing Key or Flags entries, so the map
		// must be modifiable.
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.Register);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
