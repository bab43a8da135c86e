/*
 * Holds one bank entry. Its four-argument constructor is the only one, so every instance starts
 * with all fields given, and setters may change them later. Besides the code, name and icon, it
 * also carries a card number.
 */
package cn.lorrato.jianloulepai.model.wallet;

/**
 * A supported bank: its code, name and icon resource.
 */
public class BankInfo {

    private String cardNumber;
    private String bankCode;
    private String bankName;
    private int bankIcon;

    /**
     * The argument order is cardNumber, bankCode, bankName, bankIcon; swapping any of the three
     * strings still compiles.
     */
    public BankInfo(String cardNumber, String bankCode, String bankName, int bankIcon) {
        this.cardNumber = cardNumber;
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.bankIcon = bankIcon;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(int bankIcon) {
        this.bankIcon = bankIcon;
    }
}
