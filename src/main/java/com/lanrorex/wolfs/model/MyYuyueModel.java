/*
 * Holds a record with order number, type, payment, contact and product details as Strings, CityID
 * and ID as ints, and three amounts as doubles. The accessors follow the field spellings exactly,
 * including Comtents, Menoy2, AllMenoy and Ttransaction_id, so any code that matches them by name
 * must use the same forms. No method validates or derives a value.
 */
package com.lanrorex.wolfs.model;

public class MyYuyueModel {
    /**
     * Phone and phone1, and Products and Products2, are separate pairs; nothing here relates or
     * merges them.
     */
    private String Address,BikeName,Comtents,Description,Flag,OTime,OrderNO,OrderType,Pay,Phone,
            phone1,Products,Products2,realName,Series,picPaths,Ttransaction_id,Types;
    private int CityID,ID;
    /**
     * AllMenoy, Menoy2 and price are independent doubles that default to 0.0. No total or
     * difference is computed here, so the code that fills them keeps them consistent.
     */
    private double AllMenoy,Menoy2,price;

    public String getAddress() {
        return Address;
    }

    public double getAllMenoy() {
        return AllMenoy;
    }

    public String getBikeName() {
        return BikeName;
    }

    public int getCityID() {
        return CityID;
    }

    public String getComtents() {
        return Comtents;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Flag and Pay are Strings, so status checks on them compare text.
     */
    public String getFlag() {
        return Flag;
    }

    public int getID() {
        return ID;
    }

    public double getMenoy2() {
        return Menoy2;
    }

    public String getOTime() {
        return OTime;
    }

    public String getOrderNO() {
        return OrderNO;
    }

    public String getOrderType() {
        return OrderType;
    }

    public String getPay() {
        return Pay;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPhone1() {
        return phone1;
    }

    /**
     * picPaths is a single String that this class neither splits nor checks.
     */
    public String getPicPaths() {
        return picPaths;
    }

    public double getPrice() {
        return price;
    }

    public String getProducts() {
        return Products;
    }

    public String getProducts2() {
        return Products2;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Series is a String in this class but an int in BikeDetailModel, so moving a value between
     * them needs a conversion.
     */
    public String getSeries() {
        return Series;
    }

    /**
     * The accessor keeps the field's doubled T and underscore.
     */
    public String getTtransaction_id() {
        return Ttransaction_id;
    }

    public String getTypes() {
        return Types;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAllMenoy(double allMenoy) {
        AllMenoy = allMenoy;
    }

    public void setBikeName(String bikeName) {
        BikeName = bikeName;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setComtents(String comtents) {
        Comtents = comtents;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMenoy2(double menoy2) {
        Menoy2 = menoy2;
    }

    public void setOTime(String OTime) {
        this.OTime = OTime;
    }

    public void setOrderNO(String orderNO) {
        OrderNO = orderNO;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public void setPay(String pay) {
        Pay = pay;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPicPaths(String picPaths) {
        this.picPaths = picPaths;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProducts(String products) {
        Products = products;
    }

    public void setProducts2(String products2) {
        Products2 = products2;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSeries(String series) {
        Series = series;
    }

    public void setTtransaction_id(String ttransaction_id) {
        Ttransaction_id = ttransaction_id;
    }

    public void setTypes(String types) {
        Types = types;
    }
}
