// Stand-in for ShareSDK's share sheet: show() records what would be shared in lastShared.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class OnekeyShare {
	public static Map<String, Object> lastShared;

	private final Map<String, Object> params = new HashMap<String, Object>();

	public void setSilent(boolean silent) {
		params.put("silent", silent);
	}

	public void setTheme(OnekeyShareTheme theme) {
		params.put("theme", theme);
	}

	public void setDialogMode() {
		params.put("dialogMode", true);
	}

	public void disableSSOWhenAuthorize() {
		params.put("sso", false);
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setComment(String comment) {
		params.put("comment", comment);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		params.put("siteUrl", siteUrl);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setShareFromQQAuthSupport(boolean support) {
		params.put("qqAuth", support);
	}

	/**
	 * Only stores the collected parameters and opens nothing, unlike ShareSDK, whose show displays
	 * the share sheet.
	 */
	public void show(Context context) {
		lastShared = params;
	}
}
