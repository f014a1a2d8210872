/*
 * Holds a priced item: picture, sign, flag, type and title as Strings, an int identifier and Sort,
 * and Fee and Price as doubles, all through plain accessors.
 */
package com.lanrorex.wolfs.model;

public class DiyBikePriceModel {

    private String BikePic,BikeSign,Flag,LType,Title;
    /**
     * Sort is only stored here; nothing orders records by it, so the caller must do any sorting by
     * Sort.
     */
    private int ID,Sort;
    /**
     * Fee and Price are stored separately; no total is computed here.
     */
    private double Fee,Price;

    public String getBikePic() {
        return BikePic;
    }

    public String getBikeSign() {
        return BikeSign;
    }

    public double getFee() {
        return Fee;
    }

    public String getFlag() {
        return Flag;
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

    public int getSort() {
        return Sort;
    }

    public String getTitle() {
        return Title;
    }

    public void setBikePic(String bikePic) {
        BikePic = bikePic;
    }

    public void setBikeSign(String bikeSign) {
        BikeSign = bikeSign;
    }

    public void setFee(double fee) {
        Fee = fee;
    }

    public void setFlag(String flag) {
        Flag = flag;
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

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
