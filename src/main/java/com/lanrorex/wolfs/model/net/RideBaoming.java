/*
 * Submits an event sign-up for a phone, day, event and event detail to Events.ashx using lowercase
 * parameter names, and leaves the reply to the inherited parsing.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

public class RideBaoming extends Singleton {

	public void requestRide(String phone, String dateTime, int eventId,
			int eventDetailId, ResponseCallback callback) {
		String path = "Events.ashx";
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("key", HttpHelper.authCode);
		parameters.put("flags", "saveorder");
		parameters.put("phone", phone);
		parameters.put("eventid", eventId);
		parameters.put("eventdetailid", eventDetailId);
		parameters.put("day", dateTime);
		controller.sendRequest(path, parameters, this, 3, callback);

	}

}
