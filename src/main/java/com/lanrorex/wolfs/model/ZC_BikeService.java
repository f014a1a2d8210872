/*
 * Holds one service item: title, content, picture path, unit, price, amount, shop ID, and the
 * FirstPro and Flag markers. Every value passes through a getter and setter unchanged.
 */
package com.lanrorex.wolfs.model;

public class ZC_BikeService {
	private int Amount;
	private String Content;
	/**
	 * FirstPro and Flag are independent booleans, both false until set.
	 */
	private boolean FirstPro;
	private boolean Flag;
	private int  ID;
	private String PicPath;
	/**
	 * Price is a double and Unit is a separate String. Nothing here multiplies Price by Amount or
	 * applies Unit.
	 */
	private double Price;
	private int ShopID;
	private String Title;
	private String Unit;
	public int getAmount() {
		return Amount;
	}
	public String getContent() {
		return Content;
	}
	public boolean isFirstPro() {
		return FirstPro;
	}
	public boolean isFlag() {
		return Flag;
	}
	public int getID() {
		return ID;
	}
	public String getPicPath() {
		return PicPath;
	}
	public double getPrice() {
		return Price;
	}
	public int getShopID() {
		return ShopID;
	}
	public String getTitle() {
		return Title;
	}
	public String getUnit() {
		return Unit;
	}
	public void setAmount(int amount) {
		Amount = amount;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setFirstPro(boolean firstPro) {
		FirstPro = firstPro;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setPrice(double price) {
		Price = price;
	}
	public void setShopID(int shopID) {
		ShopID = shopID;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	

}
