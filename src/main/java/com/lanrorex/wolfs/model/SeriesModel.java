/*
 * Holds an ID, a title, a picture path and a price range through getter and setter pairs.
 */
package com.lanrorex.wolfs.model;

public class SeriesModel {
	
	private int ID;

	private String PicPath;
	/**
	 * PriceRange is a String, so it is kept exactly as given and never parsed into numbers here.
	 */
	private String PriceRange;
	private String Title;
	public int getID() {
		return ID;
	}
	public String getPicPath() {
		return PicPath;
	}
	public String getPriceRange() {
		return PriceRange;
	}
	public String getTitle() {
		return Title;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setPriceRange(String priceRange) {
		PriceRange = priceRange;
	}
	public void setTitle(String title) {
		Title = title;
	}
	

}
