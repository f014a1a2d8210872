/*
 * Holds one ride: title, address, picture path, ID, a count and three time values. Each field is
 * passed through a getter and setter pair unchanged.
 */
package com.lanrorex.wolfs.model;

public class RideModel {
	private String Address;
	/**
	 * Count is 0 until setCount is called.
	 */
	private int Count;
	/**
	 * DayTime, StartTime and FinishTime are plain Strings. No format is enforced, and no check
	 * keeps FinishTime after StartTime.
	 */
	private String DayTime;
	private String FinishTime;
	private int ID;
	private String PicPath;
	private String StartTime;
	private String Title;
	public String getAddress() {
		return Address;
	}
	public int getCount() {
		return Count;
	}
	public String getDayTime() {
		return DayTime;
	}
	public String getFinishTime() {
		return FinishTime;
	}
	public int getID() {
		return ID;
	}
	public String getPicPath() {
		return PicPath;
	}
	public String getStartTime() {
		return StartTime;
	}
	public String getTitle() {
		return Title;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setDayTime(String dayTime) {
		DayTime = dayTime;
	}
	public void setFinishTime(String finishTime) {
		FinishTime = finishTime;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setStartTime(String startTime) {
		StartTime = startTime;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
