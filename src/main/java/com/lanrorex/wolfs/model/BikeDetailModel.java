/*
 * Holds one bike's detail record as plain mutable fields, each with its own getter and setter and
 * no logic, so every field stays null, 0 or false until a setter runs. Text details are Strings,
 * identifiers and series are ints, money values are doubles, and colours, images, sizes and gifts
 * are arrays. Nothing here derives one field from another, so the code that fills the object keeps
 * the fields consistent.
 */
package com.lanrorex.wolfs.model;

public class BikeDetailModel {
    private String AgentID,BType,Biansu,Brand,Material,PackageID,PicPath,Title,Weight;
    /**
     * Array of gift entries; each GiftModel carries its own isSelect flag, which this class never
     * reads.
     */
    private GiftModel[] gifts;
    /**
     * These arrays are stored and returned by reference. The setters keep the caller's array and
     * the getters return that same array, so changing an element from either side changes it here
     * too.
     */
    private String[] Colors, Images, Sizes;
    private int ID,Series,ShopID;
    /**
     * selectGiftmoney is separate from GiftMoney and from the gifts array. Nothing here recomputes
     * it when a gift's selection changes, so code that toggles a gift must set it as well.
     */
    private double GiftMoney,Price1,Price2,selectGiftmoney;
    private boolean Flag,isOpen;

    public String getAgentID() {
        return AgentID;
    }

    public String getBType() {
        return BType;
    }

    public String getBiansu() {
        return Biansu;
    }

    public String getBrand() {
        return Brand;
    }

    public String[] getColors() {
        return Colors;
    }

    public double getGiftMoney() {
        return GiftMoney;
    }

    public GiftModel[] getGifts() {
        return gifts;
    }

    public int getID() {
        return ID;
    }

    public String[] getImages() {
        return Images;
    }

    public String getMaterial() {
        return Material;
    }

    public String getPackageID() {
        return PackageID;
    }

    public String getPicPath() {
        return PicPath;
    }

    public double getPrice1() {
        return Price1;
    }

    public double getPrice2() {
        return Price2;
    }

    public double getSelectGiftmoney() {
        return selectGiftmoney;
    }

    public int getSeries() {
        return Series;
    }

    public int getShopID() {
        return ShopID;
    }

    public String[] getSizes() {
        return Sizes;
    }

    public String getTitle() {
        return Title;
    }

    public String getWeight() {
        return Weight;
    }

    public boolean isFlag() {
        return Flag;
    }

    /**
     * The boolean field is named isOpen, but its accessors are isOpen and setOpen, so bean-style
     * tools see the property as open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setAgentID(String agentID) {
        AgentID = agentID;
    }

    public void setBType(String BType) {
        this.BType = BType;
    }

    public void setBiansu(String biansu) {
        Biansu = biansu;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setColors(String[] colors) {
        Colors = colors;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setGiftMoney(double giftMoney) {
        GiftMoney = giftMoney;
    }

    public void setGifts(GiftModel[] gifts) {
        this.gifts = gifts;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImages(String[] images) {
        Images = images;
    }

    public void setMaterial(String material) {
        Material = material;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setPackageID(String packageID) {
        PackageID = packageID;
    }

    public void setPicPath(String picPath) {
        PicPath = picPath;
    }

    public void setPrice1(double price1) {
        Price1 = price1;
    }

    public void setPrice2(double price2) {
        Price2 = price2;
    }

    public void setSelectGiftmoney(double selectGiftmoney) {
        this.selectGiftmoney = selectGiftmoney;
    }

    public void setSeries(int series) {
        Series = series;
    }

    public void setShopID(int shopID) {
        ShopID = shopID;
    }

    public void setSizes(String[] sizes) {
        Sizes = sizes;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }
}
