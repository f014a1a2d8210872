/*
 * Holds an ID, a title and two picture paths, PIcNormal and PicSelect, each behind a getter and
 * setter.
 */
package com.lanrorex.wolfs.model;

public class TypeModel {
	
	private int  ID;
	/**
	 * The field keeps the spelling PIcNormal; its accessors are getPicNormal and setPicNormal.
	 */
	private String PIcNormal;
	/**
	 * PicSelect and PIcNormal are stored independently, and nothing here chooses between them.
	 */
	private String PicSelect;
	private String Title;
	public int getID() {
		return ID;
	}
	public String getPicNormal() {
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
	public void setPicNormal(String picNormal) {
		PIcNormal = picNormal;
	}
	public void setPicSelect(String picSelect) {
		PicSelect = picSelect;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
