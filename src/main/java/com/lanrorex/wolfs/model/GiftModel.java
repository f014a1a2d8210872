/*
 * Holds one gift option with its identifier, item, price, type and title as Strings and a mutable
 * isSelect flag; BikeDetailModel keeps these objects in its gifts array.
 */
package com.lanrorex.wolfs.model;

public class GiftModel {
    private String id;
    private String item;
    /**
     * price is a String, so summing the selected gifts means parsing each value first.
     */
    private String price;
    private String PakTypeID;
    private String title;
    /**
     * The accessors are isSelect and setSelect, and the flag starts as false.
     */
    private boolean isSelect;


    public String getId() {
        return id;
    }

    public String getItem() {
        return item;
    }

    public String getPakTypeID() {
        return PakTypeID;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setPakTypeID(String pakTypeID) {
        PakTypeID = pakTypeID;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
