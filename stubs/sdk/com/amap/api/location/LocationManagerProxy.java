// Stand-in for the AMap location SDK's manager: a device that reports one fix per request, read from the amap.* system properties.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	public void requestLocationData(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		final AMapLocation fix = readFix(provider);
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onLocationChanged(fix);
			}
		});
	}

	/** Without amap.latitude and amap.longitude there is no fix: error code 1. */
	private static AMapLocation readFix(String provider) {
		AMapLocation fix = new AMapLocation(provider);
		String lat = System.getProperty("amap.latitude"), lng = System.getProperty("amap.longitude");
		if (lat == null || lng == null) {
			fix.errorCode = 1;
			return fix;
		}
		fix.setLatitude(Double.parseDouble(lat));
		fix.setLongitude(Double.parseDouble(lng));
		fix.province = System.getProperty("amap.province", "");
		fix.city = System.getProperty("amap.city", "");
		fix.district = System.getProperty("amap.district", "");
		fix.street = System.getProperty("amap.street", "");
		fix.address = System.getProperty("amap.address", fix.province + fix.city + fix.district + fix.street);
		return fix;
	}

	public void setGpsEnable(boolean enable) {
		// Fixes come from the settings, with or without GPS.
	}

	public void removeUpdates(AMapLocationListener listener) {
		handler.removeCallbacksAndMessages(null);
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}
}
