/*
 * Holds a TravelContetentActivity reference and overrides nothing, so messages get Handler's
 * default handling.
 */
package com.lanrorex.wolfs.activity;

import android.os.Handler;

class TravelContentHandler extends Handler {
	final TravelContetentActivity activity;

	TravelContentHandler(TravelContetentActivity activity) {
		this.activity = activity;
	}
}
