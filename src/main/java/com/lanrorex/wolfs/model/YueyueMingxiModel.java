/*
 * Holds four Strings, title, Price, num and Anzhuang, passed through getters and setters.
 */
package com.lanrorex.wolfs.model;

public class YueyueMingxiModel {

	private String Anzhuang;
	/**
	 * Price and num are Strings, so no number parsing or arithmetic happens here.
	 */
	private String Price;
	private String num;
	private String title;
	public String getAnzhuang() {
		return Anzhuang;
	}
	public String getNum() {
		return num;
	}
	public String getPrice() {
		return Price;
	}
	public String getTitle() {
		return title;
	}
	public void setAnzhuang(String anzhuang) {
		Anzhuang = anzhuang;
	}
	public void setNum(String num) {
		this.num = num;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
