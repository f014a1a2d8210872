package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class RideBaoming extends Singleton {

	public void requestRide(String phone, String dateTime, int eventId,
			int eventDetailId, ResponseCallback callback) {
		// dateTime is sent as given under "day", with no formatting here.
		String path = "Events.ashx";
		Map<String, Object> paramters = new HashMap<String, Object>();
		paramters.put("key", HttpHelper.authCode);
		paramters.put("flags", "saveorder");
		paramters.put("phone", phone);
		paramters.put("eventid", eventId);
		paramters.put("eventdetailid", eventDetailId);
		paramters.put("day", dateTime);
		// Passes 3 where most requests here pass 1; the lowercase parameter names are sent as
		// written.
		run.sendRequest(path, paramters, this, 3, callback);

	}

}
