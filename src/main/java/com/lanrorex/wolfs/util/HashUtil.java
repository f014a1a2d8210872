package com.lanrorex.wolfs.util;

import java.util.regex.Pattern;

/**
 * Cache file names for ImageLoader and the mobile number check of the register screens.
 */
public class HashUtil {
	// 11 digits starting with 1.
	private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

	public static String hash(byte[] bytes) {
		return Md5Util.md5Hex(bytes);
	}

	public static boolean isValidPhone(String phone) {
		return PHONE.matcher(phone).matches();
	}

	public static boolean isPhoneNumber(String phone) {
		return isValidPhone(phone);
	}
}
