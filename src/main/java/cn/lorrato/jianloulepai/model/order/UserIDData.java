package cn.lorrato.jianloulepai.model.order;

/**
 * Identity record of an order's pickup person. isOther is 1 for a delegate; IDType indexes the
 * kind of ID (0 to 3).
 */
public class UserIDData {

    private String userIDId;
    private int isOther;
    private int IDType;
    private String IDInfo;

    public String getUserIDId() {
        return userIDId;
    }

    public void setUserIDId(String userIDId) {
        this.userIDId = userIDId;
    }

    public int getIsOther() {
        return isOther;
    }

    public void setIsOther(int isOther) {
        this.isOther = isOther;
    }

    public int getIDType() {
        return IDType;
    }

    public void setIDType(int IDType) {
        this.IDType = IDType;
    }

    public String getIDInfo() {
        return IDInfo;
    }

    public void setIDInfo(String IDInfo) {
        this.IDInfo = IDInfo;
    }
}
