/*
 * Carries identity and bank-card values as five Strings and passes them between Android components
 * as a Parcelable. The all-argument constructor, writeToParcel and the Parcel constructor all use
 * the same field order. The two parcel methods must stay in step, or values land in the wrong
 * fields. There is no no-argument constructor, so a caller outside a Parcel must supply all five
 * values at once.
 */
package cn.lorrato.jianloulepai.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 连连实名认证信息*/
public class LlpayInfo implements Parcelable{
//IDInfo	身份证号
//cardNumber	银行卡号
//bankCode	所属银行代码
//noAgree	是否提交用户身份信息
//name	姓名
    private String IDInfo;
    private String cardNumber;
    private String bankCode;
    private String noAgree;
    private String name;

    protected LlpayInfo(Parcel in) {
        // Reads values back in the order writeToParcel wrote them; reading cardNumber before
        // IDInfo, for example, would swap the two numbers.
        IDInfo = in.readString();
        cardNumber = in.readString();
        bankCode = in.readString();
        noAgree = in.readString();
        name = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<LlpayInfo> CREATOR = new Creator<LlpayInfo>() {
        @Override
        public LlpayInfo createFromParcel(Parcel in) {
            return new LlpayInfo(in);
        }

        @Override
        public LlpayInfo[] newArray(int size) {
            return new LlpayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(IDInfo);
        dest.writeString(cardNumber);
        dest.writeString(bankCode);
        dest.writeString(noAgree);
        dest.writeString(name);
    }

    public LlpayInfo(String IDInfo, String cardNumber, String bankCode, String noAgree, String name) {
        this.IDInfo = IDInfo;
        this.cardNumber = cardNumber;
        this.bankCode = bankCode;
        this.noAgree = noAgree;
        this.name = name;
    }

    public String getIDInfo() {
        return IDInfo;
    }

    public void setIDInfo(String IDInfo) {
        this.IDInfo = IDInfo;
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

    public String getNoAgree() {
        return noAgree;
    }

    public void setNoAgree(String noAgree) {
        this.noAgree = noAgree;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
