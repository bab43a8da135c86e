/*
 * Holds one identity-verification record as six String fields with getters and setters, and no
 * checks on their values.
 */
package cn.lorrato.jianloulepai.model.user;

/**
 *  实名认证信息
 **/
public class AuthIDBean {
    private String userIDid;
    private String name;
    /**
     * IDType and IDTypeName are stored independently; nothing here keeps the name consistent with
     * the type.
     */
    private String IDType;
    private String IDTypeName;
    private String IDInfo;
    private String isOther;

    public String getIsOther() {
        return isOther;
    }

    public void setIsOther(String isOther) {
        this.isOther = isOther;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIDType() {
        return IDType;
    }

    public void setIDType(String IDType) {
        this.IDType = IDType;
    }

    public String getIDTypeName() {
        return IDTypeName;
    }

    public void setIDTypeName(String IDTypeName) {
        this.IDTypeName = IDTypeName;
    }

    public String getIDInfo() {
        return IDInfo;
    }

    public void setIDInfo(String IDInfo) {
        this.IDInfo = IDInfo;
    }

    public String getUserIDid() {
        return userIDid;
    }

    public void setUserIDid(String userIDid) {
        this.userIDid = userIDid;
    }

    /**
     * Joins all six fields into one line in declaration order, each in single quotes; a null field
     * prints as the text null, so an unset name gives name='null'.
     */
    @Override
    public String toString() {
        return "AuthIDBean{" +
                "userIDid='" + userIDid + '\'' +
                ", name='" + name + '\'' +
                ", IDType='" + IDType + '\'' +
                ", IDTypeName='" + IDTypeName + '\'' +
                ", IDInfo='" + IDInfo + '\'' +
                ", isOther='" + isOther + '\'' +
                '}';
    }
}
