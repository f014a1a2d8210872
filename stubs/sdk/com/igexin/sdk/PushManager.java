// Stand-in for the Getui push SDK: records the calls made to it, sends nothing.
package com.igexin.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
	private static final PushManager instance = new PushManager();

	public final List<String> calls = new ArrayList<String>();

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context) {
		calls.add("initialize " + context.getPackageName());
	}

	public void bindAlias(Context context, String alias) {
		calls.add("bindAlias " + alias);
	}
}
