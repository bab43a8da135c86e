/*
 * Carries one auction lot as plain data: identifiers, text, image names, times, counters and price
 * fields, each stored as given and read back unchanged through its getter. Every field except
 * images and isNoReserve is a String, prices and counts included, so any comparison or arithmetic
 * on them needs parsing first. Unlike SearchHistoryBean, the setters return void and cannot be
 * chained. Nothing is validated; fields never set stay null, and isNoReserve stays 0.
 */
package cn.lorrato.jianloulepai.model.auction;

public class AuctionBean {

    /**
     * A single String here, whereas AuctionDetailBean holds a field of the same name as an array
     * of AuctionSimilar objects, so the two beans cannot be copied into each other field for
     * field.
     */
    private String auction_similar;// 同类拍品
    private String auctionId;
    private String sn;
    private String typeId;
    /**
     * Both sessionId and seasonId are kept here; AuctionDetailBean has only seasonId, so sessionId
     * has nowhere to go in that bean.
     */
    private String sessionId;
    private String seasonId;

    private String title;
    private String description;
    private String content;
    private String review;
    private String imgName;
    private String thumbName;
    /**
     * The four time fields are text, not numbers, unlike the long times in AuctionSessionBean;
     * convert them before comparing them or counting down from them.
     */
    private String addTime;
    private String publishTime;
    private String beginTime;
    private String endTime;
    /**
     * The counters are Strings too, so incrementing one means parse, add and format back, e.g.
     * "12" becomes 12, then 13, then "13".
     */
    private String hitNum;
    private String starNum;
    private String shareNum;
    private String price_mine;  //我的出价
    private String price_about_begin;
    private String price_about_end;
    private String deposit;
    private String price_interval;
    private String commission;  //佣金
    /**
     * status and statusName are set independently; nothing in this class keeps the name in step
     * with the status value.
     */
    private String status; //拍卖状态
    private String bid_rule;// 加价幅度规则
    private String price_current; // 最新价格
    private String typeName;
    /**
     * Width and height are text; an aspect ratio needs both parsed, e.g. "800" and "600" give 800
     * / 600 ≈ 1.33, and a null or "0" height has to be handled before dividing.
     */
    private String imgWidth;
    private String imgHeight;
    /**
     * Null until setImages is called.
     */
    private String[] images;
    private String statusName;  //状态名称
    /**
     * A primitive int, so a bean whose flag was never set reads the same as one explicitly set to
     * 0.
     */
    private int isNoReserve;    // 是否无底价

    public String getAuction_similar() {
        return auction_similar;
    }

    public void setAuction_similar(String auction_similar) {
        this.auction_similar = auction_similar;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getThumbName() {
        return thumbName;
    }

    public void setThumbName(String thumbName) {
        this.thumbName = thumbName;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getShareNum() {
        return shareNum;
    }

    public void setShareNum(String shareNum) {
        this.shareNum = shareNum;
    }

    public String getPrice_about_begin() {
        return price_about_begin;
    }

    public void setPrice_about_begin(String price_about_begin) {
        this.price_about_begin = price_about_begin;
    }

    public String getPrice_about_end() {
        return price_about_end;
    }

    public void setPrice_about_end(String price_about_end) {
        this.price_about_end = price_about_end;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getPrice_interval() {
        return price_interval;
    }

    public void setPrice_interval(String price_interval) {
        this.price_interval = price_interval;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBid_rule() {
        return bid_rule;
    }

    public void setBid_rule(String bid_rule) {
        this.bid_rule = bid_rule;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPrice_current() {
        return price_current;
    }

    public void setPrice_current(String price_current) {
        this.price_current = price_current;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * Returns the very array passed to setImages, not a copy, so changing its elements changes
     * what this bean holds.
     */
    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * AuctionDetailBean keeps the same flag as a String, so moving the value between the two beans
     * needs a conversion.
     */
    public int getIsNoReserve() {
        return isNoReserve;
    }

    public void setIsNoReserve(int isNoReserve) {
        this.isNoReserve = isNoReserve;
    }

    public String getPrice_mine() {
        return price_mine;
    }

    public void setPrice_mine(String price_mine) {
        this.price_mine = price_mine;
    }
}
