/*
 * Carries a signed-in user's profile and account flags as plain strings and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the eighteen fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in the same order. Both
 * lists must change together: Parcel strings carry no names, so a mismatch shifts every later
 * value into the wrong field. Flags such as the auth and password switches are strings, not
 * booleans, so they hold whatever text the caller sets.
 */
package cn.lorrato.jianloulepai.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    private String userId;
    private String userName;
    private String mobile;
    private String signature;
    private String ocKey;
    private String email;
    private String oauthType;
    private String avatarImg;
    private String avatarImg_s;
    private String sex;
    /**
     * This and the following is-prefixed fields are strings, so checks must compare text rather
     * than test a boolean.
     */
    private String isIDAuth;
    private String isSafe;
    private String isPayPwd;
    private String handPwd;
    private String isHandPwd;
    private String isTouchID;
    private String isFinanceAuth;
    private String addTime;

    /**
     * CREATOR is the static field the Parcelable framework looks up to rebuild instances;
     * createFromParcel defers to the Parcel constructor, and newArray only allocates a null-filled
     * array.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Leaves every field null, to be filled through setters.
     */
    public UserBean() {

    }

    /**
     * Reads in exactly the order writeToParcel writes; readString returns null for fields written
     * as null, so nulls survive the round trip.
     */
    protected UserBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        mobile = in.readString();
        signature = in.readString();
        ocKey = in.readString();
        email = in.readString();
        oauthType = in.readString();
        avatarImg = in.readString();
        avatarImg_s = in.readString();
        sex = in.readString();
        isIDAuth = in.readString();
        isSafe = in.readString();
        isPayPwd = in.readString();
        handPwd = in.readString();
        isHandPwd = in.readString();
        isTouchID = in.readString();
        isFinanceAuth = in.readString();
        addTime = in.readString();
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name='value'; a null field prints as null
        // inside the quotes.
        return "UserBean{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", signature='" + signature + '\'' +
                ", ocKey='" + ocKey + '\'' +
                ", email='" + email + '\'' +
                ", oauthType='" + oauthType + '\'' +
                ", avatarImg='" + avatarImg + '\'' +
                ", avatarImg_s='" + avatarImg_s + '\'' +
                ", sex='" + sex + '\'' +
                ", isIDAuth='" + isIDAuth + '\'' +
                ", isSafe='" + isSafe + '\'' +
                ", isPayPwd='" + isPayPwd + '\'' +
                ", handPwd='" + handPwd + '\'' +
                ", isHandPwd='" + isHandPwd + '\'' +
                ", isTouchID='" + isTouchID + '\'' +
                ", isFinanceAuth='" + isFinanceAuth + '\'' +
                ", addTime='" + addTime + '\'' +
                '}';
    }

    /**
     * The plain accessors that follow neither validate nor copy, so a set value is stored as
     * given, null included.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOcKey() {
        return ocKey;
    }

    public void setOcKey(String ocKey) {
        this.ocKey = ocKey;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOauthType() {
        return oauthType;
    }

    public void setOauthType(String oauthType) {
        this.oauthType = oauthType;
    }

    public String getAvatarImg() {
        return avatarImg;
    }

    public void setAvatarImg(String avatarImg) {
        this.avatarImg = avatarImg;
    }

    public String getAvatarImg_s() {
        return avatarImg_s;
    }

    public void setAvatarImg_s(String avatarImg_s) {
        this.avatarImg_s = avatarImg_s;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsIDAuth() {
        return isIDAuth;
    }

    public void setIsIDAuth(String isIDAuth) {
        this.isIDAuth = isIDAuth;
    }

    public String getIsSafe() {
        return isSafe;
    }

    public void setIsSafe(String isSafe) {
        this.isSafe = isSafe;
    }

    public String getIsPayPwd() {
        return isPayPwd;
    }

    public void setIsPayPwd(String isPayPwd) {
        this.isPayPwd = isPayPwd;
    }

    public String getHandPwd() {
        return handPwd;
    }

    public void setHandPwd(String handPwd) {
        this.handPwd = handPwd;
    }

    public String getIsHandPwd() {
        return isHandPwd;
    }

    public void setIsHandPwd(String isHandPwd) {
        this.isHandPwd = isHandPwd;
    }

    public String getIsTouchID() {
        return isTouchID;
    }

    public void setIsTouchID(String isTouchID) {
        this.isTouchID = isTouchID;
    }

    public String getIsFinanceAuth() {
        return isFinanceAuth;
    }

    public void setIsFinanceAuth(String isFinanceAuth) {
        this.isFinanceAuth = isFinanceAuth;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors, only strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with UserBean(Parcel): adding a field means inserting it at
        // the same position in both; the flags argument i is not used.
        parcel.writeString(userId);
        parcel.writeString(userName);
        parcel.writeString(mobile);
        parcel.writeString(signature);
        parcel.writeString(ocKey);
        parcel.writeString(email);
        parcel.writeString(oauthType);
        parcel.writeString(avatarImg);
        parcel.writeString(avatarImg_s);
        parcel.writeString(sex);
        parcel.writeString(isIDAuth);
        parcel.writeString(isSafe);
        parcel.writeString(isPayPwd);
        parcel.writeString(handPwd);
        parcel.writeString(isHandPwd);
        parcel.writeString(isTouchID);
        parcel.writeString(isFinanceAuth);
        parcel.writeString(addTime);
    }

}
