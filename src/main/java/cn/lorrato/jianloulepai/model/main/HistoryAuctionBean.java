/*
 * Describes one past season for the history list as three strings behind plain accessors.
 * auctionSeasonId identifies the season, and any field never set stays null.
 */
package cn.lorrato.jianloulepai.model.main;

/**
 * One past auction season of the history list ("seasons").
 */
public class HistoryAuctionBean {

    private String auctionSeasonId;
    private String title;
    private String imgName;

    public String getAuctionSeasonId() {
        return auctionSeasonId;
    }

    public void setAuctionSeasonId(String auctionSeasonId) {
        this.auctionSeasonId = auctionSeasonId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}
