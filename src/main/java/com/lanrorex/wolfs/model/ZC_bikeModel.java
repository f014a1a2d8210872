/*
 * Holds one bike entry: title, brand, size, weight, Biansu, material, picture path, price, amount,
 * shop ID, the int Yushou, and the Flag and Zuman markers. Each value moves through a getter and
 * setter unchanged; nothing is derived or validated.
 */
package com.lanrorex.wolfs.model;

public class ZC_bikeModel {

	   private int Amount;
	   private String Biansu;
	   private String Brand;
	   private boolean  Flag;
	   private int  ID;
	   /**
	    * The field keeps the spelling Matiral; its accessors are getMaterial and setMaterial.
	    */
	   private String Matiral;
	   private String PicPath;
	   /**
	    * Price is a double with binary rounding. Amount and Yushou are separate ints, and no
	    * relation between them is enforced.
	    */
	   private double  Price;
	   private int  ShopID;
	   /**
	    * Size and Weight are Strings, so units and formats are whatever the caller stores.
	    */
	   private String Size;
	   private String Title;
	   private String Weight;
	   private int  Yushou;
	   /**
	    * Flag and Zuman are independent booleans, both false until set.
	    */
	   private boolean  Zuman;
	public int getAmount() {
		return Amount;
	}
	public String getBiansu() {
		return Biansu;
	}
	public String getBrand() {
		return Brand;
	}
	public boolean isFlag() {
		return Flag;
	}
	public int getID() {
		return ID;
	}
	public String getMaterial() {
		return Matiral;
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
	public String getSize() {
		return Size;
	}
	public String getTitle() {
		return Title;
	}
	public String getWeight() {
		return Weight;
	}
	public int getYushou() {
		return Yushou;
	}
	public boolean isZuman() {
		return Zuman;
	}
	public void setAmount(int amount) {
		Amount = amount;
	}
	public void setBiansu(String biansu) {
		Biansu = biansu;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setMaterial(String material) {
		Matiral = material;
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
	public void setSize(String size) {
		Size = size;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public void setYushou(int yushou) {
		Yushou = yushou;
	}
	public void setZuman(boolean zuman) {
		Zuman = zuman;
	}
	   
}
