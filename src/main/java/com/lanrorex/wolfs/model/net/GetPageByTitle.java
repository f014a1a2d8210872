/*
 * Fetches a page's content by its title and keeps the response text unchanged. requestPages sends
 * the auth key, the GetPage flag and the title to the page handler. parseResponse stores the raw
 * string without calling the base class or checking the status, and always returns true.
 */
package com.lanrorex.wolfs.model.net;

import com.lanrorex.wolfs.controll.HttpHelper;
import com.lanrorex.wolfs.controll.ResponseCallback;
import com.lanrorex.wolfs.model.util.Flags;
import com.lanrorex.wolfs.model.util.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * 获得页面内容
 * 
 * @className: GetPageByTitle
 * @classDescription: 获得页面内容
 */
public class GetPageByTitle extends Singleton {
	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public boolean parseResponse(String data) {
		this.data = data;

		return true;
	}

	/**
	 * 按标题查询页面内容
	 * 
	 * @param title
	 * @param callback
	 */
	public void requestPages(String title, ResponseCallback callback) {
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("Key", HttpHelper.authCode);
		par.put("Flags", Flags.GetPage);
		par.put("Title", title);
		controller.sendRequest(HttpHelper.pageHandler, par, this, 1, callback);
	}

}
