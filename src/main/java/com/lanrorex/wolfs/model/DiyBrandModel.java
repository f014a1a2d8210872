/*
 * Holds a type and title, an int identifier, and Fee and Price as doubles, all set and read
 * through plain accessors.
 */
package com.lanrorex.wolfs.model;

public class DiyBrandModel {

    private String LType,Title;
    private int ID;
    /**
     * Fee and Price default to 0.0 until set, so a zero can't be told apart from a missing value.
     */
    private double Fee,Price;

    public double getFee() {
        return Fee;
    }

    public int getID() {
        return ID;
    }

    public String getLType() {
        return LType;
    }

    public double getPrice() {
        return Price;
    }

    public String getTitle() {
        return Title;
    }

    public void setFee(int fee) {
        Fee = fee;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLType(String LType) {
        this.LType = LType;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setTitle(String title) {
        Title = title;
    }
}
