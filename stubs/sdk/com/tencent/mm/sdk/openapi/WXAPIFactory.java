// Stand-in for the WeChat SDK's factory: its API records each request sent and answers nothing (unpaid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static final List<PayReq> sent = new ArrayList<PayReq>();

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public void registerApp(String id) {
			}

			@Override
			public void sendReq(PayReq req) {
				sent.add(req);
			}
		};
	}
}
