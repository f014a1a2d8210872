/*
 * Holds one order: order number, GetShop and GetCity, YuyueTime, phone, password, amount,
 * AuthMoney, status flag, and lists of bikes and services. The getters return the stored lists
 * themselves, so changes made through them reach this order.
 */
package com.lanrorex.wolfs.model;

import java.util.List;

public class ZC_OrderModel {
	private int Amount;
	private double  AuthMoney;
	/**
	 * Bikes and Servers are typed Lists of ZC_bikeModel and ZC_BikeService.
	 */
	private List<ZC_bikeModel> Bikes;
	private String Flag;
	private String GetCity;
	private String GetShop;
	private int  ID;
	private String OrderNo;
	private String Password;
	private String Phone;
	private List<ZC_BikeService> Servers;
	private String TN;
	private String YuyueTime;
	public int getAmount() {
		return Amount;
	}
	public double getAuthMoney() {
		return AuthMoney;
	}
	public List<ZC_bikeModel> getBikes() {
		return Bikes;
	}
	public String getFlag() {
		return Flag;
	}
	public String getGetCity() {
		return GetCity;
	}
	public String getGetShop() {
		return GetShop;
	}
	public int getID() {
		return ID;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public String getPassword() {
		return Password;
	}
	public String getPhone() {
		return Phone;
	}
	public List<ZC_BikeService> getServers() {
		return Servers;
	}
	public String getTN() {
		return TN;
	}
	public String getYuyueTime() {
		return YuyueTime;
	}
	public void setAmount(int amount) {
		Amount = amount;
	}
	public void setAuthMoney(double authMoney) {
		AuthMoney = authMoney;
	}
	/**
	 * Takes a raw List, so the compiler does not check element types. A list holding anything
	 * other than ZC_bikeModel still compiles, and fails with ClassCastException only when its
	 * elements are read as ZC_bikeModel.
	 */
	public void setBikes(List bikes) {
		Bikes = bikes;
	}
	public void setFlag(String flag) {
		Flag = flag;
	}
	public void setGetCity(String getCity) {
		GetCity = getCity;
	}
	public void setGetShop(String getShop) {
		GetShop = getShop;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	/**
	 * Works like setBikes: the raw List is stored as given, so its elements must be
	 * ZC_BikeService.
	 */
	public void setServers(List servers) {
		Servers = servers;
	}
	public void setTN(String tN) {
		TN = tN;
	}
	public void setYuyueTime(String yuyueTime) {
		YuyueTime = yuyueTime;
	}
	
}
