/*
 * Fetches the ticket areas for one ticket ID and turns the reply into a list of TicketModel
 * objects. requestTickets builds the query and hands it, with this object and the callback, to the
 * inherited controller. parseResponse then fills the list that getList returns. The list is reused
 * across replies, so after a successful parse it holds only the latest result.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.model.TicketModel;
import com.lanrorex.wolfs.model.util.Singleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTickesAddress extends Singleton {

	private List<TicketModel> list;

	public List<TicketModel> getList() {
		return list;
	}

	public GetTickesAddress() {
		list = new ArrayList();
	}

	@Override
	public boolean parseResponse(String string) {
		super.parseResponse(string);
		boolean correctReturn = isCorrectReturn();
		try {
			if (correctReturn) {

				// Cleared only once the reply passes isCorrectReturn, so a rejected reply leaves
				// the previous list untouched.
				list.clear();

				JSONObject json = new JSONObject(string);
				JSONArray array = json.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					// Gson maps each element's keys onto TicketModel fields by name, giving one
					// model per array element.
					TicketModel model = new Gson().fromJson(object.toString(),
							TicketModel.class);
					list.add(model);
				}

				return true;
			} else
				return false;
		} catch (JSONException e) {
			setError("数据异常");
			e.printStackTrace();
			return false;
		}

	}

	public void setList(List list) {
		this.list = list;
	}

	public void requestTickets(String id, ResponseCallback callback) {

		String uriPath = HttpHelper.buyBikeHandler;
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("key", HttpHelper.authCode);
		parameters.put("flags", "getticketarea");
		parameters.put("TicketID", id);

		controller.sendRequest(uriPath, parameters, this, 1, callback);

	}
}
