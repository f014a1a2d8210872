/*
 * Holds a brand record with name, picture path, pinyin and sort letters, plus an int identifier,
 * each behind a plain getter and setter.
 */
package com.lanrorex.wolfs.model;

public class BrandModel {

    /**
     * pinyin and sortLetters mirror the sort keys of CityModel, but no comparator in this document
     * reads them from BrandModel.
     */
    private String Brand,PicPath,pinyin,sortLetters;
    private int ID;

    public String getBrand() {
        return Brand;
    }

    public int getID() {
        return ID;
    }

    public String getPicPath() {
        return PicPath;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
