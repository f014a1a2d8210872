/*
 * Holds a gift record with Strings for its identifier, keyword, ticket, title and phone, plus a
 * boolean Flag, all through plain accessors.
 */
package com.lanrorex.wolfs.model;

public class GiftManageModel {

    private String ID,KeyWord,TicketID,Title,phone;
    /**
     * Flag is a boolean that defaults to false, unlike the String Flag of the order models.
     */
    private boolean Flag;

    public String getID() {
        return ID;
    }

    public String getKeyWord() {
        return KeyWord;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicketID() {
        return TicketID;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean flag) {
        Flag = flag;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setKeyWord(String keyWord) {
        KeyWord = keyWord;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }

    public void setTitle(String title) {
        Title = title;
    }

}
