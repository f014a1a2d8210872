/*
 * Holds an ID, a city name and an address, each passed unchanged through a getter and setter pair.
 * The Strings stay null until set.
 */
package com.lanrorex.wolfs.model;

public class TicketModel {
	private String Address;
	private String CityName;
	private int ID;
	public String getAddress() {
		return Address;
	}
	public String getCityName() {
		return CityName;
	}
	public int getID() {
		return ID;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public void setID(int iD) {
		ID = iD;
	}
	
}
