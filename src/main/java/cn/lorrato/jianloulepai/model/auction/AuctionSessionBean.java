/*
 * Holds one auction session: its id, titles, description, image names, counters, status and its
 * add, start and end times, plus a countdown value. Unlike the lot beans, the three times and
 * countDown are longs, and status, starNum and the two success totals are ints, while hitNum and
 * auctionNum stay Strings. It implements Parcelable: writeToParcel writes every field in a fixed
 * order with type-matched calls, and the Parcel constructor, reached through CREATOR, reads them
 * back in that order, so a rebuilt copy carries all the same values, images included.
 */
package cn.lorrato.jianloulepai.model.auction;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AuctionSessionBean implements Parcelable{

    private String auctionSessionId;
    private String sn;
    private String title;
    private String subtitle;
    private String description;
    private String content;
    private String imgName;
    private String thumbName;
    private long addTime;
    private long beginTime;
    private long endTime;
    private String hitNum;
    private String isRecommended;
    /**
     * An int that defaults to 0 before setStatus is called; statusName is set separately and is
     * not derived from it.
     */
    private int status;
    private String auctionNum;
    private int starNum;
    /**
     * The succcess_ spelling is used as-is by the getters and setters, so renaming the field means
     * renaming those accessors too.
     */
    private int succcess_num;
    /**
     * An int, so it holds totals only up to 2,147,483,647.
     */
    private int succcess_priceSum;
    private String statusName;
    /**
     * A List rather than the String[] used by the lot beans; it is parceled with writeStringList
     * and rebuilt as a new list by createStringArrayList.
     */
    private List<String> images;
    private long countDown;


    public AuctionSessionBean() {}
    /**
     * Each read must match its write in both position and type: addTime is written with writeLong,
     * so reading it with readInt would consume too few bytes and misplace every field after it.
     */
    protected AuctionSessionBean(Parcel in) {
        auctionSessionId = in.readString();
        sn = in.readString();
        title = in.readString();
        subtitle = in.readString();
        description = in.readString();
        content = in.readString();
        imgName = in.readString();
        thumbName = in.readString();
        addTime = in.readLong();
        beginTime = in.readLong();
        endTime = in.readLong();
        hitNum = in.readString();
        isRecommended = in.readString();
        status = in.readInt();
        auctionNum = in.readString();
        starNum = in.readInt();
        succcess_num = in.readInt();
        succcess_priceSum = in.readInt();
        statusName = in.readString();
        images = in.createStringArrayList();
        countDown = in.readLong();
    }

    /**
     * Looked up by name when a Parcel is turned back into an instance; newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<AuctionSessionBean> CREATOR = new Creator<AuctionSessionBean>() {
        @Override
        public AuctionSessionBean createFromParcel(Parcel in) {
            return new AuctionSessionBean(in);
        }

        @Override
        public AuctionSessionBean[] newArray(int size) {
            return new AuctionSessionBean[size];
        }
    };

    public String getAuctionSessionId() {
        return auctionSessionId;
    }

    public void setAuctionSessionId(String auctionSessionId) {
        this.auctionSessionId = auctionSessionId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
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

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getHitNum() {
        return hitNum;
    }

    public void setHitNum(String hitNum) {
        this.hitNum = hitNum;
    }

    public String getIsRecommended() {
        return isRecommended;
    }

    public void setIsRecommended(String isRecommended) {
        this.isRecommended = isRecommended;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAuctionNum() {
        return auctionNum;
    }

    public void setAuctionNum(String auctionNum) {
        this.auctionNum = auctionNum;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public int getSucccess_num() {
        return succcess_num;
    }

    public void setSucccess_num(int succcess_num) {
        this.succcess_num = succcess_num;
    }

    public int getSucccess_priceSum() {
        return succcess_priceSum;
    }

    public void setSucccess_priceSum(int succcess_priceSum) {
        this.succcess_priceSum = succcess_priceSum;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * bean.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    /**
     * 0 since only Strings, numbers and a String list are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(auctionSessionId);
        dest.writeString(sn);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(description);
        dest.writeString(content);
        dest.writeString(imgName);
        dest.writeString(thumbName);
        dest.writeLong(addTime);
        dest.writeLong(beginTime);
        dest.writeLong(endTime);
        dest.writeString(hitNum);
        dest.writeString(isRecommended);
        dest.writeInt(status);
        dest.writeString(auctionNum);
        dest.writeInt(starNum);
        dest.writeInt(succcess_num);
        dest.writeInt(succcess_priceSum);
        dest.writeString(statusName);
        dest.writeStringList(images);
        dest.writeLong(countDown);
    }
}
