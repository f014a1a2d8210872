/*
 * Holds one store's record: text details as Strings, city and identifier as ints, and coordinates
 * and distance as doubles, each behind a plain getter and setter.
 */
package com.lanrorex.wolfs.model;

public class BikeStoreModel {

    private String Address,PicPath,ShopHours,ShopName,Tel;
    private int CityID,ID;
    /**
     * distance is not derived from Lat and Lng here and stays 0.0 until setDistance runs.
     * BikeStoreDistanceComparator orders stores by it alone, so a store that was never given a
     * distance ties with or comes before every store with a positive one.
     */
    private double Lat,Lng,distance;

    public String getAddress() {
        return Address;
    }

    public int getCityID() {
        return CityID;
    }

    public double getDistance() {
        return distance;
    }

    public int getID() {
        return ID;
    }

    public double getLat() {
        return Lat;
    }

    public double getLng() {
        return Lng;
    }

    public String getPicPath() {
        return PicPath;
    }

    public String getShopHours() {
        return ShopHours;
    }

    public String getShopName() {
        return ShopName;
    }

    public String getTel() {
        return Tel;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCityID(int cityID) {
        CityID = cityID;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public void setLng(double lng) {
        Lng = lng;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public void setShopHours(String shopHours) {
        ShopHours = shopHours;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
