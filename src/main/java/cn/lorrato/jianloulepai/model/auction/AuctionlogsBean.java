package cn.lorrato.jianloulepai.model.auction;

/**
 * One bid record. auctionLogId is the paging key of the full list; addTime is in seconds; isMine
 * and isLeading are 1 when the bid is the user's own or the leading one.
 */
public class AuctionlogsBean {

    private String auctionLogId;
    private String price;
    private String addTime;
    private int isMine;
    private int isLeading;

    public String getAuctionLogId() {
        return auctionLogId;
    }

    public void setAuctionLogId(String auctionLogId) {
        this.auctionLogId = auctionLogId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getIsMine() {
        return isMine;
    }

    public void setIsMine(int isMine) {
        this.isMine = isMine;
    }

    public int getIsLeading() {
        return isLeading;
    }

    public void setIsLeading(int isLeading) {
        this.isLeading = isLeading;
    }
}
