package cn.lorrato.jianloulepai.model.auction;

/**
 * One frozen deposit entry of the wallet. status is the deposit status code read by
 * SingleDespositBean.getStatus; updateTime is in seconds.
 */
public class DepositFrozenBean {

    private String title;
    private String frozenAsset;
    private String status;
    private String updateTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFrozenAsset() {
        return frozenAsset;
    }

    public void setFrozenAsset(String frozenAsset) {
        this.frozenAsset = frozenAsset;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
