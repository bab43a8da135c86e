/*
 * Holds one deposit record as mutable fields with getter and setter pairs, plus two static nested
 * beans for the season and the auction the deposit belongs to. The only logic is the static
 * getStatus(int), which turns a numeric status code into a Chinese label. The instance getStatus()
 * instead returns the raw status string, so a caller wanting the label must parse that string to
 * an int first. Most fields are strings and start null; the nested season bean also has boolean
 * and int fields, which start false and 0. Getters hand back nested objects and lists by reference
 * and never copy them.
 */
package cn.lorrato.jianloulepai.model.order;

import java.util.List;

/**
 * Declares no superclass, interface or constructor, so a new instance has every field at its
 * default until setters fill it.
 */
public class SingleDespositBean  {

    /**
     * Raw status text as set; it is not converted, and getStatus(int) below is the separate path
     * to a display label.
     */
    private String status;
    private String auctionDepositId;
    private String seasonId;
    private String auctionId;
    private String isGlobal;
    /**
     * Deposit amount as text; parse it before adding it to other amounts.
     */
    private String deposit;
    /**
     * Time kept as a string with no format enforced.
     */
    private String addTime;
    /**
     * The season and auction beans are separate nested objects; each stays null until its setter
     * runs, so check before dereferencing.
     */
    private AuctionSeasonBean auctionSeason;
    private String title;

    /**
     * Only this class carries an auction bean; GlobalDepositManager has the season part but no
     * auction part.
     */
    private AuctionBean auction;

    /**
     * Maps a status code to a label: 1 gives "已缴纳" (paid) and 2 gives "已退回" (returned). Any other
     * code, such as 0 or -1, matches no case and keeps the initial "已缴纳", so unknown codes read as
     * paid. It is static, so it needs no bean instance. To label a record, pass
     * Integer.parseInt(bean.getStatus()), which throws on a null or non-numeric status.
     */
    public static String getStatus(int statusCode){
        // Default label; every code other than 2 returns it.
        String isDeposit="已缴纳";
        switch (statusCode){
            // Each case ends with break; without it, case 1 would fall into case 2 and return
            // "已退回".
            case 1:isDeposit="已缴纳";break;
            case 2:isDeposit="已退回";break;
        }
        // Returns one of the two labels only and never returns null.
        return isDeposit;
    }

    public String getAuctionDepositId() {
        return auctionDepositId;
    }

    public void setAuctionDepositId(String auctionDepositId) {
        this.auctionDepositId = auctionDepositId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    public String getIsGlobal() {
        return isGlobal;
    }

    public void setIsGlobal(String isGlobal) {
        this.isGlobal = isGlobal;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Instance accessor returning the raw string; unlike the static getStatus(int), it maps
     * nothing, and Java tells the two apart only by their parameter lists.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public AuctionSeasonBean getAuctionSeason() {
        return auctionSeason;
    }

    public void setAuctionSeason(AuctionSeasonBean auctionSeason) {
        this.auctionSeason = auctionSeason;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored AuctionBean itself, so changes made through it apply to this record.
     */
    public AuctionBean getAuction() {
        return auction;
    }

    public void setAuction(AuctionBean auction) {
        this.auction = auction;
    }

    /**
     * Static nested season bean, distinct from GlobalDepositManager.AuctionSeasonBean: here
     * deposit_num and deposit_money are boolean and the two remainder fields are int, where the
     * other class keeps all four as String.
     */
    public static class AuctionSeasonBean {

        /**
         * These season text fields match the other season bean's and start null.
         */
        private String auctionSeasonId;
        private String title;
        private String description;
        private String content;
        private String deposit;
        private String deposit_money_total;
        private String deposit_num_total;
        private String imgName;
        private String addTime;
        private String beginTime;
        private String endTime;
        private String hitNum;
        /**
         * Booleans default to false and ints to 0 when never set, so an unset flag looks the same
         * as an explicit false, and an unset count looks the same as a real zero.
         */
        private boolean deposit_num;
        /**
         * Stored exactly as passed; the setter accepts any int, negatives included.
         */
        private int remainder_deposit_num;
        private boolean deposit_money;
        private int remainder_deposit_money;
        private String hotline;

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

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getDeposit_money_total() {
            return deposit_money_total;
        }

        public void setDeposit_money_total(String deposit_money_total) {
            this.deposit_money_total = deposit_money_total;
        }

        public String getDeposit_num_total() {
            return deposit_num_total;
        }

        public void setDeposit_num_total(String deposit_num_total) {
            this.deposit_num_total = deposit_num_total;
        }

        public String getImgName() {
            return imgName;
        }

        public void setImgName(String imgName) {
            this.imgName = imgName;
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

        public String getHitNum() {
            return hitNum;
        }

        public void setHitNum(String hitNum) {
            this.hitNum = hitNum;
        }

        /**
         * Boolean accessors use the is prefix, so deposit_num is read with isDeposit_num and
         * written with setDeposit_num rather than through a get/set pair.
         */
        public boolean isDeposit_num() {
            return deposit_num;
        }

        public void setDeposit_num(boolean deposit_num) {
            this.deposit_num = deposit_num;
        }

        /**
         * Returns the primitive int, so a missing value comes back as 0, never null.
         */
        public int getRemainder_deposit_num() {
            return remainder_deposit_num;
        }

        public void setRemainder_deposit_num(int remainder_deposit_num) {
            this.remainder_deposit_num = remainder_deposit_num;
        }

        /**
         * Same is-prefix pattern as isDeposit_num, for the deposit_money flag.
         */
        public boolean isDeposit_money() {
            return deposit_money;
        }

        public void setDeposit_money(boolean deposit_money) {
            this.deposit_money = deposit_money;
        }

        /**
         * Primitive int; an unset value reads as 0.
         */
        public int getRemainder_deposit_money() {
            return remainder_deposit_money;
        }

        public void setRemainder_deposit_money(int remainder_deposit_money) {
            this.remainder_deposit_money = remainder_deposit_money;
        }

        public String getHotline() {
            return hotline;
        }

        public void setHotline(String hotline) {
            this.hotline = hotline;
        }
    }

    /**
     * Static nested bean holding the auction's details. Every field except the three lists is a
     * String, so prices, counts, sizes and flags all need parsing before arithmetic or comparison.
     */
    public static class AuctionBean  {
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
        private String imgName;
        private String imgName_b;
        private String thumbName;
        private String addTime;
        private String beginTime;
        private String endTime;
        private String timeout;
        private String hitNum;
        private String starNum;
        private String shareNum;
        /**
         * Price fields are text; for example, "100" and "99.5" must be parsed as decimals before
         * comparison, since as strings "100" sorts before "99.5".
         */
        private String price_about_begin;
        private String price_about_end;
        private String deposit;
        private String price_interval;
        private String commission;
        /**
         * This auction status is separate from the outer record's status and from statusName;
         * nothing here links the three.
         */
        private String status;
        private String bid_rule;
        private String premium;
        private String price_current;
        private String typeName;
        /**
         * Image width and height are text; an aspect ratio such as width "800" over height "600",
         * about 1.33, means parsing both and guarding against a zero height.
         */
        private String imgWidth;
        private String imgHeight;
        private String price_mine;
        private String price_commission;
        private String price_premium;
        /**
         * The log count is text and kept apart from auction_logs; nothing here keeps it equal to
         * that list's size.
         */
        private String auction_logs_num;
        private String statusName;
        private String hotline;
        /**
         * Yes/no style values such as isStar and hasPaidDeposit are strings, not booleans, so
         * their meaning depends on the text the caller stores.
         */
        private String isStar;
        private String isReminded;
        private String hasPaidDeposit;
        private String hasJoined;
        private String isAgent;
        /**
         * agentPrice is text like the other prices and is not checked against price_current or any
         * other field.
         */
        private String agentPrice;
        /**
         * Lists start null; getters return the stored list itself, so adding to the result changes
         * this bean.
         */
        private List<String> images;
        /**
         * Element types are unknown (List<?>), so a reader must cast each element, and only null
         * can be added through these references.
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

        public String getImgName_b() {
            return imgName_b;
        }

        public void setImgName_b(String imgName_b) {
            this.imgName_b = imgName_b;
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

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getPrice_current() {
            return price_current;
        }

        public void setPrice_current(String price_current) {
            this.price_current = price_current;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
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

        public String getPrice_mine() {
            return price_mine;
        }

        public void setPrice_mine(String price_mine) {
            this.price_mine = price_mine;
        }

        public String getPrice_commission() {
            return price_commission;
        }

        public void setPrice_commission(String price_commission) {
            this.price_commission = price_commission;
        }

        public String getPrice_premium() {
            return price_premium;
        }

        public void setPrice_premium(String price_premium) {
            this.price_premium = price_premium;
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

        public String getIsStar() {
            return isStar;
        }

        public void setIsStar(String isStar) {
            this.isStar = isStar;
        }

        public String getIsReminded() {
            return isReminded;
        }

        public void setIsReminded(String isReminded) {
            this.isReminded = isReminded;
        }

        public String getHasPaidDeposit() {
            return hasPaidDeposit;
        }

        public void setHasPaidDeposit(String hasPaidDeposit) {
            this.hasPaidDeposit = hasPaidDeposit;
        }

        public String getHasJoined() {
            return hasJoined;
        }

        public void setHasJoined(String hasJoined) {
            this.hasJoined = hasJoined;
        }

        public String getIsAgent() {
            return isAgent;
        }

        public void setIsAgent(String isAgent) {
            this.isAgent = isAgent;
        }

        public String getAgentPrice() {
            return agentPrice;
        }

        public void setAgentPrice(String agentPrice) {
            this.agentPrice = agentPrice;
        }

        /**
         * Returns the same list passed to setImages, or null if it was never set.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        /**
         * Wildcard return type; callers know only that the elements are Objects.
         */
        public List<?> getAuction_logs() {
            return auction_logs;
        }

        /**
         * Accepts a list of any element type; the caller keeps a reference and can still modify
         * it.
         */
        public void setAuction_logs(List<?> auction_logs) {
            this.auction_logs = auction_logs;
        }

        public List<?> getAuction_similar() {
            return auction_similar;
        }

        /**
         * Stores the given list by reference, so later changes by the caller show through
         * getAuction_similar.
         */
        public void setAuction_similar(List<?> auction_similar) {
            this.auction_similar = auction_similar;
        }
    }
}
