/*
 * Holds an ID and a title, each set and read through a plain accessor pair.
 */
package com.lanrorex.wolfs.model;

public class SubieModel {
	private int ID;
	private String Title;
	public int getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
