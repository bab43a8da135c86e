/*
 * Holds a deposit record as plain strings plus a nested season bean, with one getter and setter
 * pair per field and no logic of its own. Every value, including numeric-looking ones such as
 * deposit and status, is kept as text, so callers parse it themselves. Fields start null and stay
 * null until a setter runs. The record's season details are read through getAuctionSeason, which
 * hands back the same object that was set.
 */
package cn.lorrato.jianloulepai.model.order;

public class GlobalDepositManager {

    /**
     * Every record field is a String, so a missing value is null rather than zero or an empty
     * string.
     */
    private String auctionDepositId;
    private String seasonId;
    private String auctionId;
    private String isGlobal;
    /**
     * Kept as text; a reader must parse it, and Integer.parseInt on a null or non-numeric value
     * throws.
     */
    private String deposit;
    /**
     * Raw status text; unlike SingleDespositBean, this class has no helper that maps it to a
     * label.
     */
    private String status;
    private String addTime;
    /**
     * Null until setAuctionSeason runs, so callers must check the result of getAuctionSeason
     * before reading its fields.
     */
    private AuctionSeasonBean auctionSeason;
    private String title;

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

    /**
     * Changes made through the returned bean's setters also change the season seen through this
     * record.
     */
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
     * Static nested type, so it can be built without an outer instance. It is a separate type from
     * SingleDespositBean.AuctionSeasonBean, which keeps some counters as boolean and int instead
     * of String.
     */
    public static class AuctionSeasonBean {

        private String auctionSeasonId;
        private String title;
        private String description;
        private String content;
        private String deposit;
        /**
         * Totals and counts are strings, so sums or comparisons need parsing first; for example,
         * as text "10" sorts before "9" because '1' comes before '9'.
         */
        private String deposit_money_total;
        private String deposit_num_total;
        private String imgName;
        private String addTime;
        private String beginTime;
        /**
         * Begin, end and add times are stored as text with no format enforced here.
         */
        private String endTime;
        private String hitNum;
        /**
         * The remaining-count and remaining-amount fields are text here, while the
         * SingleDespositBean version stores the same names as int.
         */
        private String remainder_deposit_num;
        private String remainder_deposit_money;
        private String season_deposit_num_total;
        private String season_deposit_money_total;
        /**
         * deposit_num and deposit_money are strings here but boolean in
         * SingleDespositBean.AuctionSeasonBean, so values cannot move between the two types
         * without conversion.
         */
        private String deposit_num;
        private String deposit_money;
        private String frozen_money_total;
        private String offset_money_total;
        private String hotline;

        /**
         * Getters return the stored string as is; no trimming, defaulting or conversion happens.
         */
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

        public String getRemainder_deposit_num() {
            return remainder_deposit_num;
        }

        public void setRemainder_deposit_num(String remainder_deposit_num) {
            this.remainder_deposit_num = remainder_deposit_num;
        }

        public String getRemainder_deposit_money() {
            return remainder_deposit_money;
        }

        public void setRemainder_deposit_money(String remainder_deposit_money) {
            this.remainder_deposit_money = remainder_deposit_money;
        }

        public String getSeason_deposit_num_total() {
            return season_deposit_num_total;
        }

        public void setSeason_deposit_num_total(String season_deposit_num_total) {
            this.season_deposit_num_total = season_deposit_num_total;
        }

        public String getSeason_deposit_money_total() {
            return season_deposit_money_total;
        }

        public void setSeason_deposit_money_total(String season_deposit_money_total) {
            this.season_deposit_money_total = season_deposit_money_total;
        }

        public String getDeposit_num() {
            return deposit_num;
        }

        public void setDeposit_num(String deposit_num) {
            this.deposit_num = deposit_num;
        }

        public String getDeposit_money() {
            return deposit_money;
        }

        public void setDeposit_money(String deposit_money) {
            this.deposit_money = deposit_money;
        }

        public String getFrozen_money_total() {
            return frozen_money_total;
        }

        public void setFrozen_money_total(String frozen_money_total) {
            this.frozen_money_total = frozen_money_total;
        }

        public String getOffset_money_total() {
            return offset_money_total;
        }

        public void setOffset_money_total(String offset_money_total) {
            this.offset_money_total = offset_money_total;
        }

        public String getHotline() {
            return hotline;
        }

        /**
         * Accepts any string, null included, and overwrites the previous hotline.
         */
        public void setHotline(String hotline) {
            this.hotline = hotline;
        }
    }
}
