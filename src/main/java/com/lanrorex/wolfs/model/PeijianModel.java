/*
 * Holds one Peijian entry: title, picture path, type, shop, sort order, amount, count, flag and
 * two prices. All values pass straight through getter and setter pairs with no checks.
 */
package com.lanrorex.wolfs.model;

public class PeijianModel {
	/**
	 * Amount and Num are kept as separate ints, and nothing ties one to the other.
	 */
	private int Amount;
	private boolean  Flag;
	private int  ID;
	private int  Num;
	private String PicPath;
	/**
	 * Price1 and Price2 are separate doubles, and nothing here relates them or rounds them. Binary
	 * floating-point rounding applies to any amount stored in them.
	 */
	private double  Price1;
	private double  Price2;
	private int  ShopID;
	private int  Sort;
	private String Title;
	private int  TypeID;
	public int getAmount() {
		return Amount;
	}
	public boolean isFlag() {
		return Flag;
	}
	public int getID() {
		return ID;
	}
	public int getNum() {
		return Num;
	}
	public String getPicPath() {
		return PicPath;
	}
	public double getPrice1() {
		return Price1;
	}
	public double getPrice2() {
		return Price2;
	}
	public int getShopID() {
		return ShopID;
	}
	public int getSort() {
		return Sort;
	}
	public String getTitle() {
		return Title;
	}
	public int getTypeID() {
		return TypeID;
	}
	public void setAmount(int amount) {
		Amount = amount;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setNum(int num) {
		Num = num;
	}
	public void setPicPath(String picPath) {
		PicPath = picPath;
	}
	public void setPrice1(double price1) {
		Price1 = price1;
	}
	public void setPrice2(double price2) {
		Price2 = price2;
	}
	public void setShopID(int shopID) {
		ShopID = shopID;
	}
	public void setSort(int sort) {
		Sort = sort;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setTypeID(int typeID) {
		TypeID = typeID;
	}
	
}
