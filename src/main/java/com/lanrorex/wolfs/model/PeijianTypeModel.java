/*
 * Holds an ID and a title, plus a selection flag that callers toggle.
 */
package com.lanrorex.wolfs.model;

public class PeijianTypeModel {
	private int ID;
	private String Title;
	/**
	 * Starts false, so a new instance reads as unselected until setSelect(true) is called.
	 */
	private boolean  isSelect=false;
	public int getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
