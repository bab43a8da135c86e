/*
 * Turns a rule map (start of a price band → step inside it) into the parallel arrays that
 * SearchRange binary-searches.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import java.util.Map;
import java.util.Set;

/***
 * 完善区间操作
 *
 */
public class BidRange {

	private static final int low = 0;
	private static final int middle = 1;
	private static final int hight = 2;
	private static float mMax = Integer.MAX_VALUE-1;
	public static float MAX = 1E08F;

	/**
	 * 根据竞价规则构建价格区间
	 * 
	 * @param bidRules 竞价规则
	 * @return
	 */
	public static Range getCurrentRange(Map<Double, Integer> bidRules) {
		// Steps sit one index right of their keys, with 0 first and a top sentinel last: {100→10,
		// 1000→20} gives [100, 1000, max] and [0, 10, 20]. Keys must iterate in ascending order.
		Range range = new Range();
		Set<Double> integers = bidRules.keySet();
		int[] priceRange = new int[integers.size() + 1];
		double[] priceBid = new double[integers.size() + 1];
		Double[] doubles = integers.toArray(new Double[integers.size()]);
		priceRange[0] = 0;
		for (int i = 0; i < integers.size(); i++) {
			priceBid[i] = doubles[i];
			priceRange[i + 1] = bidRules.get(doubles[i]);
		}
		priceBid[priceBid.length - 1] = mMax;
		range.setPriceBid(priceBid);
		range.setPriceRange(priceRange);
		return range;
	}

}
