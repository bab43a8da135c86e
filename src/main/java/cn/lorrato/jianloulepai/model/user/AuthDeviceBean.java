/*
 * Holds one authorised device as five strings and carries it between screens inside a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same fixed order, and CREATOR
 * joins them when Android unpacks the Parcel.
 */
package cn.lorrato.jianloulepai.model.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One authorised device. deviceId "0" is an Android device; code is the device's authorisation
 * code. Passed between screens as a Parcelable.
 */
public class AuthDeviceBean implements Parcelable {

    private String deviceCodeId;
    private String deviceId;
    private String name;
    private String code;
    private String addTime;

    public AuthDeviceBean() {
    }

    /**
     * Reads deviceCodeId, deviceId, name, code and addTime in the order they were written. A new
     * field must go at the same position here and in writeToParcel, or every later field shifts.
     */
    protected AuthDeviceBean(Parcel in) {
        deviceCodeId = in.readString();
        deviceId = in.readString();
        name = in.readString();
        code = in.readString();
        addTime = in.readString();
    }

    /**
     * Android rebuilds beans through createFromParcel and allocates typed arrays through newArray.
     */
    public static final Creator<AuthDeviceBean> CREATOR = new Creator<AuthDeviceBean>() {
        @Override
        public AuthDeviceBean createFromParcel(Parcel in) {
            return new AuthDeviceBean(in);
        }

        @Override
        public AuthDeviceBean[] newArray(int size) {
            return new AuthDeviceBean[size];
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
        // This order is the contract with the Parcel constructor.
        dest.writeString(deviceCodeId);
        dest.writeString(deviceId);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(addTime);
    }

    public String getDeviceCodeId() {
        return deviceCodeId;
    }

    public void setDeviceCodeId(String deviceCodeId) {
        this.deviceCodeId = deviceCodeId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
