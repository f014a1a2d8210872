/*
 * Holds a card record entirely as Strings, ID included, with one getter and setter per field and
 * no validation.
 */
package com.lanrorex.wolfs.model;

public class CreditCardModel {

    /**
     * Keeping CardNumber as a String preserves leading zeros and any length.
     */
    private String Bank,CardNumber,ID,Logo;

    public String getBank() {
        return Bank;
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public String getID() {
        return ID;
    }

    public String getLogo() {
        return Logo;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
