/*
 * Hashes bytes with MD5 and returns the 16-byte digest as 32 hex digits; each byte is formatted in
 * upper case, then the whole string is lower-cased.
 */
package com.lanrorex.wolfs.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
	public static String md5Hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		MessageDigest digest = null;
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		byte b[] = digest.digest();
		for (byte temp:b) {
			String fmt = String.format("%02X", temp);
			sb.append(fmt);
		}
		return sb.toString().toLowerCase();
	}
}
