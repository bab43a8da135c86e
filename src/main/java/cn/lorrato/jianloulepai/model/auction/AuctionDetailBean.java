/*
 * Holds the full detail of one auction lot: the same kind of text, price and time fields as
 * AuctionBean, plus bid logs, attributes, similar lots, bid rules and flags about the current
 * user's relation to the lot. It implements Parcelable so it can be passed between Android
 * components; writeToParcel flattens the String fields, images and countDown in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The four
 * object arrays are not written, so a copy rebuilt from a Parcel has them null. Apart from
 * getReview, getters return the stored field unchanged.
 */
package cn.lorrato.jianloulepai.model.auction;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionDetailBean implements Parcelable{

    /**
     * These four arrays are filled only through their setters and are not written to a Parcel, so
     * on an unparceled copy getAuction_logs, getAuction_attr, getAuction_similar and getBidrule
     * return null until set again.
     */
    private AuctionlogsBean[] auction_logs;
    private AuctionAttr[] auction_attr;
    private AuctionSimilar[] auction_similar;
    private BidruleBean[] bidrule;

    private String auctionId;
    private String sn;
    private String typeId;
    private String seasonId;
    private String title;
    private String description;
    private String content;
    private String review;
    private String imgName;
    private String thumbName;
    private String addTime;
    private String beginTime;
    private String endTime;
    /**
     * timeout is a separate String from endTime; neither is derived from the other here.
     */
    private String timeout;
    private String hitNum;
    private String starNum;
    private String shareNum;
    private String price_about_begin;
    private String price_about_end;
    private String deposit;
    /**
     * premium and price_premium, like commission and price_commission, are independent fields; no
     * method here computes one from the other.
     */
    private String premium;
    private String price_interval;
    private String commission;
    private String status;
    private String bid_rule;
    private String price_current;
    private String typeName;
    private String imgWidth;
    private String imgHeight;
    private String[] images;
    private String price_mine;
    /**
     * A String count kept apart from auction_logs, so it need not equal auction_logs.length; after
     * unparceling the count survives while the array is null.
     */
    private String auction_logs_num;
    private String statusName;
    private String hotline;
    /**
     * These flags are Strings, so any test on them is a text comparison, and a null flag is
     * distinct from any value the server sends.
     */
    private String isStar;
    private String isReminded;
    private String hasPaidDeposit;
    private String hasJoined;
    private String isAgent;
    private String agentPrice;
    /**
     * A String here, unlike the int of the same name in AuctionBean.
     */
    private String isNoReserve; //是否无底价
    private String price_commission;
    private String price_premium;
    /**
     * deposit, auctionDeposit and globalDeposit are three separate values with no link between
     * them in this class.
     */
    private String auctionDeposit;
    private String globalDeposit;
    /**
     * The only long field; it is written last with writeLong and read last with readLong.
     */
    private long countDown;


    /**
     * Leaves every String and array null and countDown 0, for filling through the setters.
     */
    public AuctionDetailBean() {}
    /**
     * Reads fields in exactly the order and with the same types that writeToParcel wrote them. A
     * Parcel holds no field names, so adding, removing or swapping a line on one side only shifts
     * every later value into the wrong field; a new field needs a write and a read at the same
     * position.
     */
    protected AuctionDetailBean(Parcel in) {
        auctionId = in.readString();
        sn = in.readString();
        typeId = in.readString();
        seasonId = in.readString();
        title = in.readString();
        description = in.readString();
        content = in.readString();
        review = in.readString();
        imgName = in.readString();
        thumbName = in.readString();
        addTime = in.readString();
        beginTime = in.readString();
        endTime = in.readString();
        timeout = in.readString();
        hitNum = in.readString();
        starNum = in.readString();
        shareNum = in.readString();
        price_about_begin = in.readString();
        price_about_end = in.readString();
        deposit = in.readString();
        premium = in.readString();
        price_interval = in.readString();
        commission = in.readString();
        status = in.readString();
        bid_rule = in.readString();
        price_current = in.readString();
        typeName = in.readString();
        imgWidth = in.readString();
        imgHeight = in.readString();
        // createStringArray pairs with writeStringArray, which records the length before the
        // items, so the rebuilt array has the same size as the written one.
        images = in.createStringArray();
        price_mine = in.readString();
        auction_logs_num = in.readString();
        statusName = in.readString();
        hotline = in.readString();
        isStar = in.readString();
        isReminded = in.readString();
        hasPaidDeposit = in.readString();
        hasJoined = in.readString();
        isAgent = in.readString();
        agentPrice = in.readString();
        isNoReserve = in.readString();
        price_commission = in.readString();
        price_premium = in.readString();
        auctionDeposit = in.readString();
        globalDeposit = in.readString();
        countDown = in.readLong();
    }

    /**
     * Android's Parcel machinery looks up this public static field by name to rebuild instances;
     * newArray only allocates an array of the requested size filled with nulls.
     */
    public static final Creator<AuctionDetailBean> CREATOR = new Creator<AuctionDetailBean>() {
        @Override
        public AuctionDetailBean createFromParcel(Parcel in) {
            return new AuctionDetailBean(in);
        }

        @Override
        public AuctionDetailBean[] newArray(int size) {
            return new AuctionDetailBean[size];
        }
    };

    public BidruleBean[] getBidrule() {
        return bidrule;
    }

    public void setBidrule(BidruleBean[] bidrule) {
        this.bidrule = bidrule;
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

    /**
     * Returns the seasonId stored by setSeasonId; it is the only getter for that field.
     */
    public String getModifySeasonId() {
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

    /**
     * Maps a null review to "", so callers can display or measure it without a null check; e.g. a
     * bean whose review was never set returns "", though the field itself stays null and is
     * parceled as null.
     */
    public String getReview() {
        return review == null ? "" : review;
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

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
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

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getPrice_mine() {
        return price_mine;
    }

    public void setPrice_mine(String price_mine) {
        this.price_mine = price_mine;
    }

    public String getAuction_logs_num() {
        return auction_logs_num;
    }

    public void setAuction_logs_num(String auction_logs_num) {
        this.auction_logs_num = auction_logs_num;
    }

    /**
     * Returns the stored array itself, not a copy, and null on a copy rebuilt from a Parcel.
     */
    public AuctionlogsBean[] getAuction_logs() {
        return auction_logs;
    }

    public void setAuction_logs(AuctionlogsBean[] auction_logs) {
        this.auction_logs = auction_logs;
    }

    public AuctionAttr[] getAuction_attr() {
        return auction_attr;
    }

    public void setAuction_attr(AuctionAttr[] auction_attr) {
        this.auction_attr = auction_attr;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public AuctionSimilar[] getAuction_similar() {
        return auction_similar;
    }

    public void setAuction_similar(AuctionSimilar[] auction_similar) {
        this.auction_similar = auction_similar;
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

    public String getIsNoReserve() {
        return isNoReserve;
    }

    public void setIsNoReserve(String isNoReserve) {
        this.isNoReserve = isNoReserve;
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

    public String getAuctionDeposit() {
        return auctionDeposit;
    }

    public void setAuctionDeposit(String auctionDeposit) {
        this.auctionDeposit = auctionDeposit;
    }

    public String getGlobalDeposit() {
        return globalDeposit;
    }

    public void setGlobalDeposit(String globalDeposit) {
        this.globalDeposit = globalDeposit;
    }

    /**
     * Returns the value last set; nothing in this class decrements or recomputes it.
     */
    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    /**
     * 0 means the flattened contents carry no file descriptors, which holds since only Strings, a
     * String array and a long are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auctionId);
        dest.writeString(sn);
        dest.writeString(typeId);
        dest.writeString(seasonId);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(content);
        dest.writeString(review);
        dest.writeString(imgName);
        dest.writeString(thumbName);
        dest.writeString(addTime);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(timeout);
        dest.writeString(hitNum);
        dest.writeString(starNum);
        dest.writeString(shareNum);
        dest.writeString(price_about_begin);
        dest.writeString(price_about_end);
        dest.writeString(deposit);
        dest.writeString(premium);
        dest.writeString(price_interval);
        dest.writeString(commission);
        dest.writeString(status);
        dest.writeString(bid_rule);
        dest.writeString(price_current);
        dest.writeString(typeName);
        dest.writeString(imgWidth);
        dest.writeString(imgHeight);
        dest.writeStringArray(images);
        dest.writeString(price_mine);
        dest.writeString(auction_logs_num);
        dest.writeString(statusName);
        dest.writeString(hotline);
        dest.writeString(isStar);
        dest.writeString(isReminded);
        dest.writeString(hasPaidDeposit);
        dest.writeString(hasJoined);
        dest.writeString(isAgent);
        dest.writeString(agentPrice);
        dest.writeString(isNoReserve);
        dest.writeString(price_commission);
        dest.writeString(price_premium);
        dest.writeString(auctionDeposit);
        dest.writeString(globalDeposit);
        // Kept last so that its readLong in the constructor is also last.
        dest.writeLong(countDown);
    }
}
