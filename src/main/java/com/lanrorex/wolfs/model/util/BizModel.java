/*
 * Common contract: parse a raw response body, reporting success as a boolean.
 */
package com.lanrorex.wolfs.model.util;

/**
 * 通用数据操作的接口，提供了最基本的解析body方法
 *
 */
public interface BizModel {
	
	public boolean parseResponse(String body);

}
