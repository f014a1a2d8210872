// Stand-in for the AMap map SDK's UI settings: takes what is set and does nothing with it.
package com.amap.api.maps;

public class UiSettings {

	UiSettings() {
	}

	public void setMyLocationButtonEnabled(boolean enabled) {
	}
}
