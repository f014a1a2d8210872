/*
 * Holds one order record as plain fields, each with a getter and setter: contact, address, timing,
 * payment and status details as Strings, identifiers as ints, and two money amounts as doubles. No
 * method checks or derives anything, so the object is only as consistent as the code that fills
 * it.
 */
package com.lanrorex.wolfs.model;

public class GCOrderModel {

    private String AddTime,Address,City,Contact,Flag,Info,OrderNo,Pay,Peijians,Phone,QueryId,SendMethod;
    /**
     * SendTime and AddTime are raw Strings with no date format enforced, so comparing or sorting
     * them needs parsing first.
     */
    private String SendTime,TN,TempQueryID;
    /**
     * These int identifiers default to 0 until set, so 0 can't be told apart from a missing value.
     */
    private int FapiaoID,ID,ShopID,UserID;
    /**
     * Money and PayMoney are independent doubles; nothing here computes one from the other or
     * checks that they match.
     */
    private double Money,PayMoney;

    public String getAddTime() {
        return AddTime;
    }

    public String getAddress() {
        return Address;
    }

    public String getCity() {
        return City;
    }

    public String getContact() {
        return Contact;
    }

    public int getFapiaoID() {
        return FapiaoID;
    }

    /**
     * Flag is a String in this class, not the boolean used in BikeDetailModel, so tests on it
     * compare text.
     */
    public String getFlag() {
        return Flag;
    }

    public int getID() {
        return ID;
    }

    public String getInfo() {
        return Info;
    }

    public double getMoney() {
        return Money;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getPay() {
        return Pay;
    }

    public double getPayMoney() {
        return PayMoney;
    }

    public String getPeijians() {
        return Peijians;
    }

    public String getPhone() {
        return Phone;
    }

    /**
     * getQueryId and getTempQueryID use different case in their suffix, so any lookup by accessor
     * name must match each spelling exactly.
     */
    public String getQueryId() {
        return QueryId;
    }

    public String getSendMethod() {
        return SendMethod;
    }

    public String getSendTime() {
        return SendTime;
    }

    public int getShopID() {
        return ShopID;
    }

    public String getTN() {
        return TN;
    }

    public String getTempQueryID() {
        return TempQueryID;
    }

    public int getUserID() {
        return UserID;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCity(String city) {
        City = city;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setFapiaoID(int fapiaoID) {
        FapiaoID = fapiaoID;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setMoney(double money) {
        Money = money;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public void setPayMoney(double payMoney) {
        PayMoney = payMoney;
    }

    public void setPeijians(String peijians) {
        Peijians = peijians;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setQueryId(String queryId) {
        QueryId = queryId;
    }

    public void setSendMethod(String sendMethod) {
        SendMethod = sendMethod;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }

    public void setTN(String TN) {
        this.TN = TN;
    }

    public void setTempQueryID(String tempQueryID) {
        TempQueryID = tempQueryID;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
