/*
 * Shared base for models that ModelFactory caches as one instance per type code, so each
 * subclass's controller, error text and status persist between requests. parseResponse reads the
 * boolean status and the string err from a JSON body; subclasses call it first and then check
 * isCorrectReturn before reading their own fields.
 */
package com.lanrorex.wolfs.model.util;

import com.lanrorex.wolfs.controll.RequestController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通用数据操作的父类，提供了最基本的解析body方法
 *
 */
public abstract class Singleton implements BizModel {

	protected RequestController controller = new RequestController();

	private String error;

	boolean isCorrectReturn = false;

	@Override
	public boolean parseResponse(String body) {
		boolean flag = false;
		try {
			// A null, empty or malformed body, or a missing field, sets the error text and clears
			// the status, returning false.
			if (body != null && !body.equals("")) {
				// 先解析大标签
				JSONObject data = new JSONObject(body);
				// 判断返回状态
				this.isCorrectReturn = data.getBoolean("status");
				// 获取附带信息
				this.error = data.getString("err");

				if (isCorrectReturn)
					flag = true;
			} else {
				this.error = "数据异常!";
				isCorrectReturn = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			this.error = "数据异常!";
			isCorrectReturn = false;
		}

		return flag;
	}

	public void abortHttpConn() {
		controller.cancel();
	}

	/**
	 * @return the error
	 */
	public String getError() {
		return error;
	}

	/**
	 * @return the isCorrectReturn
	 */
	public boolean isCorrectReturn() {
		return isCorrectReturn;
	}

	/**
	 * @param isCorrectReturn the isCorrectReturn to set
	 */
	public void setCorrectReturn(boolean isCorrectReturn) {
		this.isCorrectReturn = isCorrectReturn;
	}

	/**
	 * @param error the error to set
	 */
	public void setError(String error) {
		this.error = error;
	}

}
