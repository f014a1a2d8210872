/*
 * Holds a title, content, ID and flag behind getter and setter pairs.
 */
package com.lanrorex.wolfs.model;

public class PageModel {
	
	private String Content;
	private boolean  Flag;
	public String getContent() {
		return Content;
	}
	public boolean isFlag() {
		return Flag;
	}
	public int getID() {
		return ID;
	}
	public String getTitle() {
		return Title;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setTitle(String title) {
		Title = title;
	}
	/**
	 * ID and Title are declared below the methods that use them. Until they are set, ID is 0 and
	 * Title is null.
	 */
	private int ID;
	private String Title;
	
	
}
