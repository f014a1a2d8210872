package com.lanrorex.wolfs.util;

public interface DateSelectCallback {
	/**
	 * 日期选择完毕回调 
	 * 
	 * @param date 所选日期，取消时为空串
	 */
	public void onDateSelected(String date);
}
