/*
 * Holds one record of text content with its title, source, picture path, add time, column ID, hit
 * count and three flags. Each field is set and read through a plain getter and setter pair;
 * nothing is validated or derived.
 */
package com.lanrorex.wolfs.model;

public class NewModel {
	private String AddTime;
	private int   ColumnID;
	private String Content;
	private boolean  Flag;
	private int  Hits;
	private int  ID;
	public String getAddTime() {
		return AddTime;
	}
	public int getColumnID() {
		return ColumnID;
	}
	public String getContent() {
		return Content;
	}
	public int getHits() {
		return Hits;
	}
	public int getID() {
		return ID;
	}
	public String getPicPath() {
		return PicPath;
	}
	public String getSource() {
		return Source;
	}
	public String getTitle() {
		return Title;
	}
	public boolean isFlag() {
		return Flag;
	}
	/**
	 * The getter is named isIsTop because the field itself is IsTop.
	 */
	public boolean isIsTop() {
		return IsTop;
	}
	public boolean isRecommended() {
		return Recommended;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setColumnID(int columnID) {
		ColumnID = columnID;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setHits(int hits) {
		Hits = hits;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setIsTop(boolean isTop) {
		IsTop = isTop;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setRecommended(boolean recommended) {
		Recommended = recommended;
	}
	public void setSource(String source) {
		Source = source;
	}
	public void setTitle(String title) {
		Title = title;
	}
	/**
	 * These five fields are declared after the methods that use them, which Java allows. Until
	 * they are set, the Strings are null and the booleans false.
	 */
	private String PicPath;
	private String Source;
	private String Title;
	private boolean IsTop;
	private boolean  Recommended;
	
}
