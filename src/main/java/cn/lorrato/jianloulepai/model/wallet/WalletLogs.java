/*
 * Holds one cash book entry as four strings behind plain accessors. Nothing is parsed, so callers
 * must convert money to a number and updateTime to a time themselves.
 */
package cn.lorrato.jianloulepai.model.wallet;

/**
 * One cash book entry. flag "0" is income, anything else an expense; updateTime is in seconds.
 */
public class WalletLogs {

    private String money;
    /**
     * Text, so a check against "0" must use equals, not ==.
     */
    private String flag;
    private String detail;
    private String updateTime;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
