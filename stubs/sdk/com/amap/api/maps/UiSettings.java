// Stand-in for the AMap map SDK's UI settings: keeps what is set.
package com.amap.api.maps;

public class UiSettings {
	private boolean myLocationButtonEnabled;

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}
}
