/*
 * Holds one record of travel data: title, content, info, line, city, category, gather and goal
 * addresses, begin and add times, price, sort order, the IsHot and Flag markers, and an array of
 * picture paths. Every value goes in and out unchanged through getter and setter pairs; nothing is
 * computed.
 */
package com.lanrorex.wolfs.model;

public class TravelModel {
	
	/**
	 * AType is an int whose values carry no meaning inside this class; it is stored exactly as
	 * given.
	 */
	private int  AType;
	private String AddTime;
	/**
	 * BegTime and AddTime are plain Strings, stored without parsing or format checks.
	 */
	private String BegTime;
	private String Cate;
	private String City;
	private String Content;
	private boolean  Flag;
	private String GatherAddr;
	private String GoalAddr;
	private String Hezuo;
	public String getCate() {
		return Cate;
	}
	public void setCate(String cate) {
		Cate = cate;
	}
	private String HowLong;
	private int ID;
	private String Info;
	private boolean  IsHot;
	private String Line;
	private int  LowPerson;
	/**
	 * Money is a double, so amounts are subject to binary rounding; no currency or scale is
	 * tracked.
	 */
	private double  Money;
	private int  Sort;
	private String Title;
	
	
	
	public int getAType() {
		return AType;
	}
	public String getAddTime() {
		return AddTime;
	}
	public String getBegTime() {
		return BegTime;
	}
	public String getCity() {
		return City;
	}
	public String getContent() {
		return Content;
	}
	public boolean isFlag() {
		return Flag;
	}
	public String getGatherAddr() {
		return GatherAddr;
	}
	public String getGoalAddr() {
		return GoalAddr;
	}
	public String getHezuo() {
		return Hezuo;
	}
	public String getHowLong() {
		return HowLong;
	}
	public int getID() {
		return ID;
	}
	public String getInfo() {
		return Info;
	}
	public boolean isIsHot() {
		return IsHot;
	}
	public String getLine() {
		return Line;
	}
	public int getLowPerson() {
		return LowPerson;
	}
	public double getMoney() {
		return Money;
	}
	public int getSort() {
		return Sort;
	}
	public String getTitle() {
		return Title;
	}
	public void setAType(int aType) {
		AType = aType;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setBegTime(String begTime) {
		BegTime = begTime;
	}
	public void setCity(String city) {
		City = city;
	}
	public void setContent(String content) {
		Content = content;
	}
	public void setFlag(boolean flag) {
		Flag = flag;
	}
	public void setGatherAddr(String gatherAddr) {
		GatherAddr = gatherAddr;
	}
	public void setGoalAddr(String goalAddr) {
		GoalAddr = goalAddr;
	}
	public void setHezuo(String hezuo) {
		Hezuo = hezuo;
	}
	public void setHowLong(String howLong) {
		HowLong = howLong;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setInfo(String info) {
		Info = info;
	}
	public void setIsHot(boolean isHot) {
		IsHot = isHot;
	}
	public void setLine(String line) {
		Line = line;
	}
	public void setLowPerson(int lowPerson) {
		LowPerson = lowPerson;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public void setSort(int sort) {
		Sort = sort;
	}
	public void setTitle(String title) {
		Title = title;
	}
	/**
	 * Unlike the other fields, this is an array, and its accessors share the reference.
	 * setPictures stores the array passed in and getPictures returns that same array, so an
	 * element written through either is seen by every holder. A null argument is stored as null.
	 */
	private String[] pictures;
	public String[] getPictures() {
		return pictures;
	}
	public void setPictures(String[] pictures) {
		this.pictures = pictures;
	}
	
	
}
