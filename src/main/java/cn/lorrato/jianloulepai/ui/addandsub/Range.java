package cn.lorrato.jianloulepai.ui.addandsub;

/**
 * Price tiers built by BidRange: priceBid holds the ascending tier bounds, priceRange the step of
 * each tier (priceRange[i] applies below priceBid[i]).
 */
public class Range {
	private double[] priceBid;
	private int[] priceRange;

	public double[] getPriceBid() {
		return priceBid;
	}

	public void setPriceBid(double[] priceBid) {
		this.priceBid = priceBid;
	}

	public int[] getPriceRange() {
		return priceRange;
	}

	public void setPriceRange(int[] priceRange) {
		this.priceRange = priceRange;
	}
}
