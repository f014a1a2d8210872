// Stand-in for the AMap search SDK's place: name, point, city and district.
package com.amap.api.services.core;

public class PoiItem {
	private final String title, cityName, adName;
	private final LatLonPoint point;

	public PoiItem(String title, LatLonPoint point, String cityName, String adName) {
		this.title = title;
		this.point = point;
		this.cityName = cityName;
		this.adName = adName;
	}

	public String getTitle() {
		return title;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getCityName() {
		return cityName;
	}

	public String getAdName() {
		return adName;
	}
}
