/*
 * Performs one request on its own thread. It picks the HttpHelper method from requestType, logs
 * the reply, hands it to the BizModel to parse and reports the outcome through the callback. It
 * shares the controller's cancelled flag and HttpHelper, so starting a task clears any earlier
 * cancel on that controller.
 */
package com.lanrorex.wolfs.controll;

import android.util.Log;

import com.lanrorex.wolfs.model.util.BizModel;

import java.util.Map;

import org.json.JSONObject;

class RequestTask extends Thread
{
	final RequestController controller;
	
	private final int requestType;

	private final String path;

	private final Map params;

	private final BizModel model;
	
	private final ResponseCallback callback;
	
	RequestTask(RequestController controller, int requestType, String path, Map params, BizModel model, ResponseCallback callback) {
		this.controller = controller;
		this.requestType = requestType;
		this.path = path;
		this.params = params;
		this.model = model;
		this.callback = callback;
	}

	@Override
	public void run() {
		super.run();
		try {
			// Because the flag is reset for each task, a task started after cancel() runs and
			// reports normally.
			controller.cancelled = false;
			if (controller.httpHelper == null)
				controller.httpHelper = new HttpHelper();
			// Any other requestType leaves the response empty, and that empty text still goes to
			// the model to parse.
			String response = "";
			// 1: POST, 2: GET, 3: WAP POST, 4: WAP GET
			if (1 == requestType) 
				response = controller.httpHelper.requestPost(path, params);
			else if(2 == requestType) 
				response = controller.httpHelper.requestGet(path, params);
			else if(3 == requestType) 
				response = controller.httpHelper.requestWapPost(path, params);
			else if(4 == requestType) 
				response = controller.httpHelper.requestWapGet(path, params);
			
			try {
				// This parse only pretty-prints JSON to the log with an indent of 3; non-JSON text
				// is logged raw.
				JSONObject obj=new JSONObject(response);
				Log.i("asy_response",obj.toString(3));
			} catch (Exception e) {
				Log.i("asy_exce_response",response);
			}

			// cancelled is checked again before each callback because cancel() may run on another
			// thread while parseResponse works.
			if (!controller.cancelled) {
				if (!model.parseResponse(response)) {
					if (!controller.cancelled) callback.onFailure(null);
				}
				else {
					if (!controller.cancelled) callback.onSuccess(response);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i("eeeeeeeeeeee",e.toString());
			// Exceptions thrown by parseResponse or by the callback itself also end up here, so
			// onFailure can follow an onSuccess that threw.
			if (!controller.cancelled) callback.onFailure(e);
		}
		
	}
}
