/*
 * Holds an ID, a picture path, a title and a Property string, which the getters and setters pass
 * through unparsed.
 */
package com.lanrorex.wolfs.model;

public class PeijianProductModel {
	private int ID;
	private String PicPath;
	private String Property;
	/**
	 * This is the only field that starts lowercase, so setTitle needs this.title to assign it past
	 * its same-named parameter.
	 */
	private String title;
	public int getID() {
		return ID;
	}
	public String getPicPath() {
		return PicPath;
	}
	public String getProperty() {
		return Property;
	}
	public String getTitle() {
		return title;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setProperty(String property) {
		Property = property;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
