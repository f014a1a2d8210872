/*
 * Holds two integer prices, Price1 and Price2, through plain getters and setters. Both start at 0.
 */
package com.lanrorex.wolfs.model;

public class PriceModel {
	
	private int Price1;
	private int Price2;
	public int getPrice1() {
		return Price1;
	}
	public int getPrice2() {
		return Price2;
	}
	public void setPrice1(int price1) {
		Price1 = price1;
	}
	public void setPrice2(int price2) {
		Price2 = price2;
	}
	
}
