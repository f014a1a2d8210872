/*
 * Starts each request on a new RequestTask thread; cancel suppresses callbacks and aborts any POST
 * in flight, and one lazily created HttpHelper is reused across tasks.
 */
package com.lanrorex.wolfs.controll;

import com.lanrorex.wolfs.model.util.BizModel;

import java.util.Map;

public class RequestController {

	HttpHelper httpHelper;
	
	// 若为true则表示取消了本次的请求，不再继续处理这次的请求以及回调
	boolean cancelled = false;
	
	public void cancel() {
		cancelled = true;
		if (httpHelper != null) {
			httpHelper.abortRequest();
		}
	}
	
	public void sendRequest(String action, Map _params, BizModel model, int requestType, ResponseCallback callback) {
		new RequestTask(this, requestType, action, _params, model, callback).start();
	}
	
	public RequestController() {}
	
	
}
