/*
 * Holds a bike record with UserID and BikeID ints beside brand, title, types and add time as
 * Strings and a boolean Flag, all through plain accessors.
 */
package com.lanrorex.wolfs.model;

public class MyBikeModel {

    /**
     * AddTime stays a raw String with no date format enforced.
     */
    private String AddTime,Brand,Title,Types;
    /**
     * BikeID, ID and UserID are separate ints that default to 0; nothing here checks that they
     * refer to existing records.
     */
    private int BikeID,ID,UserID;
    private boolean Flag;

    public String getAddTime() {
        return AddTime;
    }

    public int getBikeID() {
        return BikeID;
    }

    public String getBrand() {
        return Brand;
    }

    public int getID() {
        return ID;
    }

    public String getTitle() {
        return Title;
    }

    public String getTypes() {
        return Types;
    }

    public int getUserID() {
        return UserID;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setBikeID(int bikeID) {
        BikeID = bikeID;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypes(String types) {
        Types = types;
    }

    public void setUserID(int userID) {
        UserID = userID;
    }
}
