/*
 * Requests the introduction text for one bike by id and stores the raw reply for getIntroduce.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取自行车简介
 */
public class GetBikeIntroduce extends Singleton {
	
	private String introduce;

	public String getIntroduce() {
		return introduce;
	}

	public void requestIntroduce (int id, ResponseCallback callback) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("Key", HttpHelper.authCode);
		params.put("Flags", Flags.BuyGetBikeIntroduce);
		params.put("id", id);
		controller.sendRequest(HttpHelper.buyBikeHandler, params, this,
				1, callback);
	
	}
	
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	@Override
	public boolean parseResponse(String stringJson) {
		// The whole response string is kept as the introduction and true is always returned. The
		// inherited parsing and isCorrectReturn are not used here, so no error state is set.
		introduce = stringJson;
		return true;
	}
	

}
