package com.lanrorex.wolfs.model;

public class TypeModel {
	
	private int  ID;
	/**
	 * The spelling PIcNormal carries into getPIcNormal and setPIcNormal. Renaming the field alone
	 * leaves the accessors unchanged.
	 */
	private String PIcNormal;
	private String PicSelect;
	private String Title;
	public int getID() {
		return ID;
	}
	public String getPIcNormal() {
		return PIcNormal;
	}
	public String getPicSelect() {
		return PicSelect;
	}
	public String getTitle() {
		return Title;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setPIcNormal(String pIcNormal) {
		PIcNormal = pIcNormal;
	}
	public void setPicSelect(String picSelect) {
		PicSelect = picSelect;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
