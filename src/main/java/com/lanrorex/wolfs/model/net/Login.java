/*
 * Logs a user in with phone and password and fills one UserModel from the reply. requestLogin adds
 * the ClientID read from preferences, with an empty default, and an empty DeviceToken.
 * parseResponse copies the first data element's fields into the model created in the constructor,
 * which getModel returns.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.util.PreferenceUtil;
import com.lanrorex.wolfs.model.UserModel;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login extends Singleton {

	/**
	 * Created once and updated in place by each successful parse, so references handed out by
	 * getModel see later logins. setModel replaces it.
	 */
	private UserModel model;

	public Login() {
		model = new UserModel();
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		if (isCorrectReturn()) {
			try {

				JSONObject json = new JSONObject(string);

				if (isCorrectReturn()) {

					JSONArray array = json.getJSONArray("data");
					// Only the first element is read. An empty array or any missing key throws
					// into the catch, which sets the error text and returns false, possibly after
					// some fields were already written.
					JSONObject object = array.getJSONObject(0);
					model.setAddTime(object.getString("AddTime"));
					model.setEmail(object.getString("Email"));
					model.setID(object.getInt("ID"));
					// The server key is "Integral" while the field is Intergral.
					model.setIntegral(object.getString("Integral"));
					model.setName(object.getString("Name"));
					model.setUserLevel(object.getInt("UserLevel"));
					model.setPhone(object.getString("Phone"));
					model.setPicPath(object.getString("PicPath"));
					return true;
				}
			} catch (JSONException e) {
				setError("数据异常");
				e.printStackTrace();
			}
		}
		return false;
	}

	public UserModel getModel() {
		return model;
	}

	public void setModel(UserModel model) {
		this.model = model;
	}

	public void requestLogin(String phone, String pwd, ResponseCallback callback) {

		String uriPath = HttpHelper.accountHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("Key", HttpHelper.authCode);
		parameters.put("Flags", Flags.Login);
		parameters.put("Phone", phone);
		parameters.put("Password", pwd);
		parameters.put("ClientID",
				PreferenceUtil.getString("ClientID", ""));
		parameters.put("DeviceToken", "");
		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
