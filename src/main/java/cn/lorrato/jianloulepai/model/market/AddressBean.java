/*
 * Holds one delivery address as nine strings and lets it travel between screens inside a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR when Android unpacks the Parcel, reads them back in exactly that order. isDefault and
 * isSystem stay text flags rather than booleans.
 */
package cn.lorrato.jianloulepai.model.market;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One delivery address of the user. isDefault and isSystem are "1" or "0"; the system entry is
 * the self-pickup address. Passed between screens as a Parcelable.
 */
public class AddressBean implements Parcelable {

    private String userAddressId;
    private String realName;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String regionName;
    private String address;
    private String isDefault;
    private String isSystem;

    /**
     * No-argument constructor for code that builds the bean and then fills it through setters.
     */
    public AddressBean() {
    }

    /**
     * Must read the same fields, in the same order and with the same types, that writeToParcel
     * writes. A field added to only one side, or at a different position, shifts every later value
     * into the wrong field.
     */
    protected AddressBean(Parcel in) {
        userAddressId = in.readString();
        realName = in.readString();
        mobile = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        regionName = in.readString();
        address = in.readString();
        isDefault = in.readString();
        isSystem = in.readString();
    }

    /**
     * Android rebuilds beans through createFromParcel and allocates typed arrays through newArray;
     * the field must stay public static final and be named CREATOR.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    /**
     * 0, because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: userAddressId first, isSystem
        // last.
        dest.writeString(userAddressId);
        dest.writeString(realName);
        dest.writeString(mobile);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(regionName);
        dest.writeString(address);
        dest.writeString(isDefault);
        dest.writeString(isSystem);
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }
}
