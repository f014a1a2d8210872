/*
 * Holds one travel order: title, order number, contact, phone, UserID, Tid, count, two money
 * amounts, begin, add and pay times, pay status and method, and several query IDs. Every value
 * passes through a getter and setter unchanged; the class computes and checks nothing.
 */
package com.lanrorex.wolfs.model;

public class TravelOrderModel {

	
	private String AddTime;
	private String BegTime;
	private String Contact;
	/**
	 * Flag is a String here rather than a boolean as in the other models, so any status text can
	 * be stored. It is null until set.
	 */
	private String Flag;
	private int ID;
	/**
	 * Money and Money2 are independent doubles. Nothing here derives one from the other, and
	 * binary rounding applies to both.
	 */
	private double Money;
	
	private String OrderNo;
	/**
	 * Pay, PayTime and PayMethod are free Strings. Nothing here keeps them consistent with each
	 * other or with Flag.
	 */
	private String Pay;
	private String PayTime;
	private String Phone;
	private String TN;
	/**
	 * Tid and UserID are ints that stay 0 when never set.
	 */
	private int Tid;
	private String Title;
	private int UserID;
	
	public String getAddTime() {
		return AddTime;
	}
	public String getBegTime() {
		return BegTime;
	}
	public String getContact() {
		return Contact;
	}
	public String getFlag() {
		return Flag;
	}
	public int getID() {
		return ID;
	}
	public double getMoney() {
		return Money;
	}
	
	/**
	 * getMoney2 and getNum read fields declared near the end of the class. Until those fields are
	 * set, both return 0.
	 */
	public double getMoney2() {
		return Money2;
	}
	public int getNum() {
		return Num;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public String getPay() {
		return Pay;
	}
	public String getPayTime() {
		return PayTime;
	}
	public String getPhone() {
		return Phone;
	}
	public String getTN() {
		return TN;
	}
	public int getTid() {
		return Tid;
	}
	public String getTitle() {
		return Title;
	}
	public int getUserID() {
		return UserID;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setBegTime(String begTime) {
		BegTime = begTime;
	}
	public void setContact(String contact) {
		Contact = contact;
	}
	public void setFlag(String flag) {
		Flag = flag;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setMoney(double money) {
		Money = money;
	}
	
	public void setMoney2(double money2) {
		Money2 = money2;
	}
	public void setNum(int num) {
		Num = num;
	}
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public void setPay(String pay) {
		Pay = pay;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setTN(String tN) {
		TN = tN;
	}
	public void setTid(int tid) {
		Tid = tid;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	/**
	 * ReFundQueryID, QueryId and TempID are three separate Strings, and no link between them is
	 * enforced.
	 */
	private String   ReFundQueryID;
	private String PayMethod;
	public String getPayMethod() {
		return PayMethod;
	}
	public void setPayMethod(String payMethod) {
		PayMethod = payMethod;
	}
	public String getReFundQueryID() {
		return ReFundQueryID;
	}
	public void setReFundQueryID(String reFundQueryID) {
		ReFundQueryID = reFundQueryID;
	}
	private int  Num;
	private double  Money2;
	private String QueryId;
	public String getQueryId() {
		return QueryId;
	}
	public void setQueryId(String queryId) {
		QueryId = queryId;
	}
	private String TempID;
	public String getTempID() {
		return TempID;
	}
	public void setTempID(String tempID) {
		TempID = tempID;
	}
}
