/*
 * Holds an order record in which every field, price and flag included, is a String that is set and
 * read through plain accessors with no parsing or checks.
 */
package com.lanrorex.wolfs.model;

public class DiyBikeOrderModel {

    /**
     * Price is a String here, unlike the double prices in DiyBikePriceModel and DiyBrandModel, so
     * callers must parse it before arithmetic and handle text that does not parse.
     */
    private String  Address,Brand,Comment,EmployeeID,Flag,ID,OrderNo,Phone,Price,SendTime,UPhone;

    public String getAddress() {
        return Address;
    }

    public String getBrand() {
        return Brand;
    }

    public String getComment() {
        return Comment;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getFlag() {
        return Flag;
    }

    public String getID() {
        return ID;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPrice() {
        return Price;
    }

    /**
     * SendTime is raw text with no date format enforced, so comparing or ordering by it needs
     * parsing first.
     */
    public String getSendTime() {
        return SendTime;
    }

    /**
     * UPhone is a separate field from Phone; nothing here links or compares the two.
     */
    public String getUPhone() {
        return UPhone;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public void setUPhone(String UPhone) {
        this.UPhone = UPhone;
    }
}
