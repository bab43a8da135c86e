/*
 * Computes bid prices on the step grid that a rule map defines from beginPrice. Each public method
 * rebuilds the Range through BidRange and checks against a cap, the highest grid price below
 * BidRange.MAX. When a result would reach the cap, it returns beginPrice or currentPrice instead.
 * getNextCustomPrice and getLastCustomPrice step AddAndSubView's field. They rely on
 * getCurrentPrice to snap a value onto the grid and on getNextPrice for the step size.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import cn.lorrato.jianloulepai.utils.Loger;

import java.util.Map;

/**
 * 该类是关于提交竞价价格的操作，编写统一的处理入口
 * currentPrice表示当前的竟拍价格，默认为0;beginPrice表示起拍价，有的时候，起拍价大于竟拍价即即没有竟拍者
 * lastCutomPrice表示微调的价格，首先判断是否大于竟拍价格，在判断是否提交；通过竟拍规则获取最新的竟拍价格
 * lastBidPrice表示默认的叫价，首先判断是否超过出价上限，如果没有超过出价上限+竟拍的最小单位
 *
 */
public class BidRules {
	/**
	 * 获取当前的竟拍价格，由传入的竟拍规则决定竟拍的价格；
	 * 只对当前的价格处理，不对处理后价格作合法性判断
	 * @param currentPrice 当前价格
	 * @param lastBidPrice 微调后价格
	 * @param bidRules 竟拍规则
	 * @param beginPrice 起拍价
	 * @return 根据规则返回最新的竟拍价格
	 */
	public double getCurrentPrice(double currentPrice, double lastBidPrice,
			Map<Double, Integer> bidRules, double beginPrice) {
		// Cap example: keys 100→10 and 1000→20 with begin 100 give 99,999,980, the last grid price
		// under 100,000,000.
		Double lastMaxPrice = SearchRange.getLastCustomPrice(BidRange
				.getCurrentRange(bidRules), BidRange.MAX, beginPrice);
		if (currentPrice == 0) {
			return beginPrice;
		} else if (currentPrice >= lastMaxPrice) {
			return beginPrice;
		} else {
			if (lastBidPrice > lastMaxPrice
					&& currentPrice > lastMaxPrice) {
				return beginPrice;
			} else if (lastBidPrice > lastMaxPrice
					&& currentPrice < lastMaxPrice) {
				return currentPrice;
			} else {
				// Snaps lastBidPrice up to the grid, e.g. 1015 becomes 1020 where steps are 20
				// above 1000. A currentPrice above lastBidPrice is returned instead of the snapped
				// value.
				double bidPrice = SearchRange.getCurrentPrice(BidRange
						.getCurrentRange(bidRules), lastBidPrice, beginPrice);
				if (bidPrice > lastMaxPrice && currentPrice > lastMaxPrice) {
					return beginPrice;
				} else if (bidPrice > lastMaxPrice
						&& currentPrice < lastMaxPrice) {
					return currentPrice;
				} else {
					if (bidPrice > lastMaxPrice) {
						return beginPrice;
					} else {
						if (currentPrice > lastBidPrice) {
							return currentPrice;
						} else {
							return bidPrice;
						}
					}
				}
			}
		}
	}

	/**
	 * 判断自定义价格是否与给定价格相等
	 * 
	 * @param lastCutomPrice 自定义价格
	 * @param currentPrice 比较的价格
	 * @return 相等返回true;否则返回false
	 */
	public boolean checkCustomPrice(double lastCutomPrice, double currentPrice) {
		// Exact double comparison. Callers use it to detect that snapping left the custom price
		// unchanged, i.e. it already lay on the grid.
		return lastCutomPrice == currentPrice;
	}

	/**
	 * 获取下一次加价的幅度，当前价格为0时返回起拍价，达到上限时返回0
	 */
	public double getNextPrice(double currentPrice, Map<Double, Integer> bidRules,
			double beginPrice) {
		if (currentPrice == 0) {
			return beginPrice;
		}
		Double lastBidPrice=SearchRange.getLastCustomPrice(BidRange
				.getCurrentRange(bidRules), BidRange.MAX, beginPrice);
		// At or above the cap there is no further step, reported as 0.
		if(currentPrice>=lastBidPrice){
			return 0;
		}
		double nextPrice = SearchRange.getNextPrice(BidRange
				.getCurrentRange(bidRules), currentPrice);
		return nextPrice;
	}

	/**
	 * 获取最新的竟拍梯度，默认的那种
	 */
	public double getNextGradient(double currentPrice, Map<Double, Integer> bidRules,
			double beginPrice) {
		// Unlike getNextPrice, there is no zero-price or cap check; below the first rule key the
		// step is 0.
		double nextPrice = SearchRange.getNextPrice(BidRange
				.getCurrentRange(bidRules),currentPrice);
		return nextPrice;
	}

	public double getNextCustomPrice(double currentPrice, double LastCustomPrice,
			Map<Double, Integer> bidRules, double beginPrice) {
		double nextCustomPrice = 0;
		Double lastBidPrice=SearchRange.getLastCustomPrice(BidRange
				.getCurrentRange(bidRules), BidRange.MAX, beginPrice);
		if (LastCustomPrice > lastBidPrice
				&& currentPrice > lastBidPrice) {
			return beginPrice;
		} else if (LastCustomPrice > lastBidPrice
				&& currentPrice < lastBidPrice) {
			return currentPrice;
		} else {
			if (currentPrice >= lastBidPrice) {
				return beginPrice;
			} else {
				double currentPriceStr = this
						.getCurrentPrice(currentPrice, LastCustomPrice,
								bidRules, beginPrice);
				if (currentPriceStr >= lastBidPrice
						&& currentPrice >= lastBidPrice) {
					return beginPrice;
				} else if(currentPriceStr >= lastBidPrice
						&& currentPrice < lastBidPrice){
					return currentPrice;
				}else{
					// Example, begin 100, current 500: a custom 1000 snaps to itself, so one step
					// of 20 is added to give 1020, while a custom 1015 only snaps, also giving
					// 1020.
					if (currentPrice > LastCustomPrice) {
						return currentPrice;
					} else {
						if (this.checkCustomPrice(LastCustomPrice,
								currentPriceStr)) {
							double nextPrice = this.getNextPrice(
									currentPriceStr, bidRules, beginPrice);
							if (currentPriceStr + nextPrice >= lastBidPrice&&currentPrice>=lastBidPrice) {
								return beginPrice;
							}else if(currentPriceStr + nextPrice >= lastBidPrice&&currentPrice<lastBidPrice){
								return currentPrice;
							}else {
								nextCustomPrice = currentPriceStr + nextPrice;
							}
						} else {
							nextCustomPrice = currentPriceStr;
						}
					}
				}
			}
		}
		return nextCustomPrice;
	}

	public double getLastCustomPrice(double currentPrice, double lastCustomPrice,
									 Map<Double, Integer> bidRules, double beginPrice) {
		double lastPrice = 0;
		// Steps down only when the custom price is above currentPrice and below 999999999;
		// otherwise currentPrice is the result. With keys 100→10 and 1000→20 and begin 100, 1030
		// becomes 1020 and 1000 becomes 990.
		if (currentPrice >= lastCustomPrice || lastCustomPrice >= 999999999) {
			lastPrice = currentPrice;
		} else {
			lastPrice = SearchRange.getLastCustomPrice(
					BidRange.getCurrentRange(bidRules), lastCustomPrice, beginPrice);
			Loger.debug("getLastCustomPrice" + lastPrice);
		}
		return lastPrice;
	}
}
