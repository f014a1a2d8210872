/*
 * Callback that AnimationEndListener runs when an animator ends.
 */
package com.lanrorex.wolfs.util;

public interface EndCallback {
	void onFinished();
}
