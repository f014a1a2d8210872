/*
 * Shows an AMap map with the my-location layer and acts as the map's own LocationSource. The map
 * calls activate to start network location updates (60 s or 10 m) and deactivate to stop them.
 * Each successful AMapLocation is passed to the listener the map handed over. The activity
 * forwards its lifecycle calls to the MapView, and onPause also calls deactivate so that location
 * stops while the screen is hidden.
 */
package com.lanrorex.wolfs.activity;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;

import com.lanrorex.wolfs.R;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;

public class MultyLocationActivity extends Activity implements AMapLocationListener, LocationSource {
	private AMap map;
	private MapView mapView;
	private LocationManagerProxy locationManager;
	private OnLocationChangedListener locationListener;
	
	private void initMap() {
		// The null check makes configureMap run only once per activity.
		if (map == null) {
			map = mapView.getMap();
			configureMap();
		}
	}

	private void configureMap() {
		map.setLocationSource(this);
		map.getUiSettings().setMyLocationButtonEnabled(true);
		// Enabling the my-location layer with this class set as the location source leads the map
		// to call activate.
		map.setMyLocationEnabled(true);
		map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// A manager is created only when none exists, so repeated activate calls do not stack
		// requests.
		if (locationManager == null) {
			locationManager = LocationManagerProxy.getInstance(this);
			// 参数依次为定位provider、时间间隔(毫秒)、距离间隔(米)、定位监听者
			locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 60 * 1000, 10, this);
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destroy();
		}
		// Clearing the manager lets the next activate create a fresh one.
		locationManager = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multy_location);
		mapView = (MapView)findViewById(R.id.map);
		mapView.onCreate(savedInstanceState);
		initMap();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {
		// A fix is forwarded only while a listener is attached and the error code is 0; otherwise
		// it is dropped.
		if (locationListener != null && loc != null) {
			if (loc != null && loc.getAMapException().getErrorCode() == 0) {
				locationListener.onLocationChanged(loc);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		deactivate();
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

}
