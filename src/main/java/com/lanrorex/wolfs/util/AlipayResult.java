package com.lanrorex.wolfs.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits the Alipay result string "resultStatus={9000};memo={...};result={...}" into its parts.
 * A part that is missing reads as null.
 */
public class AlipayResult {
	private static final Pattern PART = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);
	private String resultStatus;
	private String result;

	public AlipayResult(String raw) {
		Matcher m = PART.matcher(raw);
		while (m.find()) {
			if (m.group(1).equals("resultStatus"))
				resultStatus = m.group(2);
			else if (m.group(1).equals("result"))
				result = m.group(2);
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
