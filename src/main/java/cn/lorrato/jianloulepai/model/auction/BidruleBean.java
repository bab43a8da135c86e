package cn.lorrato.jianloulepai.model.auction;

/**
 * One bid increment tier: from bottom to top the price rises by bid.
 */
public class BidruleBean {

    private double bottom;
    private double top;
    private int bid;

    public double getBottom() {
        return bottom;
    }

    public void setBottom(double bottom) {
        this.bottom = bottom;
    }

    public double getTop() {
        return top;
    }

    public void setTop(double top) {
        this.top = top;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }
}
