/*
 * Holds an ID, a title and a count, each behind a getter and setter.
 */
package com.lanrorex.wolfs.model;

public class RideTime {
	private int ID;
	private String Title;
	/**
	 * The setter parameter shadows the lowercase count field, so the setter must write this.count.
	 */
	private int count;
	public int getCount() {
		return count;
	}
	public int getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
