// Stand-in for the AMap location SDK's fix: a Location with an error code and address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
	int errorCode;
	String province = "", city = "", district = "", street = "", address = "";

	AMapLocation(String provider) {
		super(provider);
	}

	public AMapException getAMapException() {
		return new AMapException(errorCode);
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getAddress() {
		return address;
	}

	public static class AMapException {
		private final int errorCode;

		AMapException(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}
	}
}
