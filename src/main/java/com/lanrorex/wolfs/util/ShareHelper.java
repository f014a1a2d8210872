/*
 * Opens a OnekeyShare dialog in the classic theme with SSO disabled, using the given url as the
 * title link, share link and site link, with a fixed comment, site name and image.
 */
package com.lanrorex.wolfs.util;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

public class ShareHelper {
	
	public static void share(Context ctx, String dialogTitle, String title, String url, String text) {
		final OnekeyShare oks = new OnekeyShare();
		oks.setSilent(true);
		oks.setTheme(OnekeyShareTheme.CLASSIC);
		oks.setDialogMode();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(title);
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setUrl(url);
		oks.setComment("分享");
		oks.setSite("示例站点");
		oks.setSiteUrl(url);
		oks.setImageUrl("http://s.example/logo.png");
		oks.setShareFromQQAuthSupport(false);
		oks.show(ctx);
	}
}
