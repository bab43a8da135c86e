/*
 * Holds the one session shown in the home focus slot as four plain strings, set and read through
 * simple accessors. Nothing is parsed or checked, so callers must convert auctionSessionId and
 * endTime themselves, and any field never set stays null.
 */
package cn.lorrato.jianloulepai.model;

/**
 * The session shown in the home page focus slot ("session_focus"). endTime is in seconds.
 */
public class SessionFocusBean {

    private String auctionSessionId;
    private String title;
    private String imgName;
    /**
     * Kept as text; a countdown must turn it into a number and multiply by 1000 to compare it with
     * a millisecond clock.
     */
    private String endTime;

    public String getAuctionSessionId() {
        return auctionSessionId;
    }

    public void setAuctionSessionId(String auctionSessionId) {
        this.auctionSessionId = auctionSessionId;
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
