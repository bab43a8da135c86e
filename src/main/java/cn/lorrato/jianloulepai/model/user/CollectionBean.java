/*
 * Holds the data of one auction item as plain fields with matching getters and setters; there is
 * no logic, validation or parceling. Each getter returns exactly what its setter stored, so
 * reference fields are null and int fields 0 until filled. Numeric-looking values such as hitNum,
 * deposit and the price range are kept as Strings and need parsing before arithmetic.
 * price_current, price_mine, the image size and the five flags are ints. The list getters hand out
 * the stored list itself, not a copy.
 */
package cn.lorrato.jianloulepai.model.user;

import java.util.List;

public class CollectionBean {

    /**
     * All identifiers are Strings, so two of them are compared by value with equals rather than
     * ==.
     */
    private String auctionId;
    private String sn;
    private String typeId;
    private String sessionId;
    private String seasonId;
    private String title;
    private String subtitle;
    private String description;
    private String content;
    private String review;
    /**
     * Both image names are kept as given; nothing here builds a path or URL from them.
     */
    private String imgName;
    private String thumbName;
    private String addTime;
    /**
     * beginTime, endTime and addTime are Strings, so ordering them needs parsing first; comparing
     * the raw text orders correctly only if every value shares one fixed-width format.
     */
    private String beginTime;
    private String endTime;
    private String timeout;
    private String hitNum;
    private String starNum;
    private String shareNum;
    /**
     * The begin and end values of the price range are stored separately as text; nothing here
     * checks that begin is not above end.
     */
    private String price_about_begin;
    private String price_about_end;
    private String deposit;
    private String price_interval;
    private String commission;
    private String status;
    private String bid_rule;
    /**
     * An int, so a missing value reads as 0 and cannot be told apart from a real 0; unlike the
     * String prices, it needs no parsing.
     */
    private int price_current;
    private String typeName;
    /**
     * Both sizes default to 0, and integer division by a 0 width, as in imgHeight / imgWidth,
     * throws ArithmeticException, so a caller working out a ratio must check the width first.
     */
    private int imgWidth;
    private int imgHeight;
    private int price_mine;
    /**
     * Kept as its own String; nothing here ties it to the size of auction_logs, so the two can
     * differ.
     */
    private String auction_logs_num;
    private String statusName;
    private String hotline;
    /**
     * The five flag fields below are plain ints stored as given; nothing here limits them to 0 and
     * 1.
     */
    private int isStar; //判断我的关注
    private int isReminded;//判断我的提醒
    private int hasPaidDeposit;//判断我的保证金
    private int hasJoined;//判断我的参与
    private int isAgent;//判断我的代理
    /**
     * Kept as a String independently of isAgent; nothing clears it when isAgent changes.
     */
    private String agentPrice;
    private String userAuctionId;
    private List<String> images;
    /**
     * Declared with a wildcard, so the getter yields elements only as Object and callers must
     * cast; the setter accepts a list of any element type.
     */
    private List<?> auction_logs;
    private List<?> auction_similar;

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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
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

    /**
     * Returns the raw text; a value that is not a number makes Integer.parseInt or
     * Double.parseDouble throw NumberFormatException at the caller.
     */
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

    public int getPrice_current() {
        return price_current;
    }

    public void setPrice_current(int price_current) {
        this.price_current = price_current;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public int getPrice_mine() {
        return price_mine;
    }

    public void setPrice_mine(int price_mine) {
        this.price_mine = price_mine;
    }

    public String getAuction_logs_num() {
        return auction_logs_num;
    }

    public void setAuction_logs_num(String auction_logs_num) {
        this.auction_logs_num = auction_logs_num;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public int getIsStar() {
        return isStar;
    }

    public void setIsStar(int isStar) {
        this.isStar = isStar;
    }

    public int getIsReminded() {
        return isReminded;
    }

    public void setIsReminded(int isReminded) {
        this.isReminded = isReminded;
    }

    public int getHasPaidDeposit() {
        return hasPaidDeposit;
    }

    public void setHasPaidDeposit(int hasPaidDeposit) {
        this.hasPaidDeposit = hasPaidDeposit;
    }

    public int getHasJoined() {
        return hasJoined;
    }

    public void setHasJoined(int hasJoined) {
        this.hasJoined = hasJoined;
    }

    public int getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(int isAgent) {
        this.isAgent = isAgent;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getUserAuctionId() {
        return userAuctionId;
    }

    public void setUserAuctionId(String userAuctionId) {
        this.userAuctionId = userAuctionId;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this object; it is
     * null until setImages is called.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes by the caller
     * show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<?> getAuction_logs() {
        return auction_logs;
    }

    public void setAuction_logs(List<?> auction_logs) {
        this.auction_logs = auction_logs;
    }

    /**
     * Returns the stored wildcard list itself; its elements come back as Object.
     */
    public List<?> getAuction_similar() {
        return auction_similar;
    }

    public void setAuction_similar(List<?> auction_similar) {
        this.auction_similar = auction_similar;
    }
}
