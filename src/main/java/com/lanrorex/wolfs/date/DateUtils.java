/*
 * Converts between Date and text; formatDate always uses yyyy-MM-dd, while parseDate takes the
 * caller's pattern.
 */
package com.lanrorex.wolfs.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 将日期转换为字符串
	 */
	public static String formatDate(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");  
		return dateFormat.format(date);  
	}

	public static Date parseDate(String date, String pattern) {  
		try {  
			SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);  
			// Strict parsing rejects out-of-range fields such as month 13 and returns null instead
			// of rolling over.
			dateFormat.setLenient(false);  
			return dateFormat.parse(date);  
		} catch (ParseException e) {  
			e.printStackTrace();
		}  
		return null;
	}

}
