/*
 * Searches a Range built by BidRange. A price's band index selects its step, and walking band by
 * band from a start price produces grid prices. Each band is crossed in whole steps until its end
 * is reached or passed. getCurrentPrice snaps a value up to the grid and getLastCustomPrice finds
 * the grid price just below one. Both return -1 when either price lies below the first key.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

public class SearchRange {
	public static void main(String[] args) {
	}

	// 从起拍价按各区间梯度累加，得到不低于自定义价格的有效出价
	public static double getCurrentPrice(Range range, double custom, double begin) {
		double current = -1;
		int[] beginRange = searchRange(range.getPriceBid(), begin);
		int[] customRange = searchRange(range.getPriceBid(), custom);
		// A sum of -1 means searchRange gave [-1, 0]: the price is below the first key, where the
		// step is 0.
		if (customRange[0] + customRange[1] > 0
				&& beginRange[0] + beginRange[1] > 0) {
			int intBeginRange = beginRange[1];
			int intCustomRange = customRange[1];
			// Example with keys 100→10 and 1000→20, begin 100, custom 1015: the first band takes
			// 90 steps to 1000, and the custom band needs ceil(15/20) = 1 step, giving 1020.
			while (intCustomRange >= intBeginRange) {
				int currentPrice = range.getPriceRange()[intBeginRange];
				double time;
				if (intCustomRange == intBeginRange) {
					time = (custom - begin) / (currentPrice * 1.0);
				} else {
					time = (range.getPriceBid()[intBeginRange] - begin)
							/ (currentPrice * 1.0);
				}
				Double doubleTime = Math.ceil(time);
				begin += currentPrice * doubleTime;
				intBeginRange++;
			}
			current = begin;
		}
		return current;
	}

	public static double getNextPrice(Range range, double price) {
		int rangeValue = SearchRange.searchRange(range.getPriceBid(), price)[1];
		return range.getPriceRange()[rangeValue];
	}

	public static double getLastCustomPrice(Range range,
			double lastCutomPrice, double beginPrice) {
		if (lastCutomPrice == beginPrice||lastCutomPrice==0) {
			return 0;
		} else {

			double lastPrice = -1;
			int[] beginRange = searchRange(range.getPriceBid(), beginPrice);
			int[] customRange = searchRange(range.getPriceBid(),lastCutomPrice);
			if (customRange[0] + customRange[1] > 0
					&& beginRange[0] + beginRange[1] > 0) {
				int intBeginRange = beginRange[1];
				int intCustomRange = customRange[1];
				while (intCustomRange >= intBeginRange) {
					int currentPrice = range.getPriceRange()[intBeginRange];
					double time;
					if (intCustomRange == intBeginRange) {
						// The minus one and the >= test below keep the result strictly under
						// lastCutomPrice. 1040 and 1030 both give 1020, and 1000, reached while
						// still in the lower band, gives 990.
						time = (lastCutomPrice - beginPrice)
								/ (currentPrice * 1.0) - 1;
					} else {
						time = (range.getPriceBid()[intBeginRange] - beginPrice)
								/ (currentPrice * 1.0);
					}
					Double doubleTime = Math.ceil(time);
					if (currentPrice * doubleTime + beginPrice >= lastCutomPrice) {
						beginPrice += currentPrice * (doubleTime - 1);
						break;
					} else {
						beginPrice += currentPrice * doubleTime;
					}
					intBeginRange++;
				}
				return beginPrice;
			}
			return lastPrice;
		}
	}

	// search the last and next
	public static int[] searchRange(double[] A, double target) {
		// res[1] is the first index whose key exceeds target and res[0] the one before it: on
		// [100, 1000, max], 500 gives [0, 1], 1000 gives [1, 2] and 50 gives [-1, 0].
		int[] res = { A.length - 2, A.length - 1 };
		if (target > Integer.MAX_VALUE - 1) {
			return res;
		}
		int ll = 0;
		int lr = A.length - 1;
		while (ll <= lr) {
			int m = (ll + lr) / 2;
			if (A[m] < target) {
				ll = m + 1;
			} else
				lr = m - 1;
		}
		int rl = 0;
		int rr = A.length - 1;
		while (rl <= rr) {
			int m = (rl + rr) / 2;
			if (A[m] <= target) {
				rl = m + 1;
			} else
				rr = m - 1;
		}

		if (ll > rr) {
			res[0] = rr;
			res[1] = ll;
		}
		if (ll == rr) {
			res[0] = rr;
			res[1] = rr + 1;
		}
		return res;
	}
}
