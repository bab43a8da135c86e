/*
 * Integer form of the bid-step arithmetic, over three fixed tier tables chosen by the code 0, 1 or
 * 2. Here a key is an upper bound: the step paired with the first key above a price applies, and
 * the last entry's step applies at or beyond the last key. getCurrentPrice walks from beginPrice
 * by these steps to the first value at or above a custom price. getNextCustomPrice and
 * getLastCustomPrice then move one step from such a value. LinkedHashMap keeps the ascending
 * insertion order these lookups depend on.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class back_BidRules {
	private static final int low = 0;
	private static final int middle = 1;
	private static final int hight = 2;

	public LinkedHashMap<Integer, Integer> getLowPriceMap() {
		LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
		map.put(100, 10);
		map.put(1000, 20);
		map.put(3000, 50);
		map.put(10000, 100);
		map.put(30000, 200);
		map.put(30001, 500);
		return map;
	}

	public LinkedHashMap<Integer, Integer> getMiddlePriceMap() {
		LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
		map.put(1000, 50);
		map.put(3000, 100);
		map.put(10000, 200);
		map.put(30000, 500);
		map.put(100000, 1000);
		map.put(500000, 2000);
		map.put(500001, 5000);
		return map;
	}

	public LinkedHashMap<Integer, Integer> getHighPriceMap() {
		LinkedHashMap<Integer, Integer> map = new LinkedHashMap<Integer, Integer>();
		map.put(3000, 200);
		map.put(10000, 500);
		map.put(30000, 1000);
		map.put(100000, 2000);
		map.put(300000, 5000);
		map.put(1000000, 10000);
		map.put(1000001, 20000);
		return map;
	}

	/**
	 * Any code other than 0, 1 or 2 yields null, which the step methods report as -1.
	 */
	public LinkedHashMap<Integer, Integer> getPriceRange(int bidRules) {
		LinkedHashMap<Integer, Integer> map = null;
		switch (bidRules) {
		case low:
			map = getLowPriceMap();
			break;
		case middle:
			map = getMiddlePriceMap();
			break;
		case hight:
			map = getHighPriceMap();
			break;
		}
		return map;
	}

	/**
	 * 获取下一档的加价幅度
	 */
	public int getNextPrice(int currentPrice, int bidRules, int beginPrice) {
		if (currentPrice == 0) {
			return beginPrice;
		}
		LinkedHashMap<Integer, Integer> currentPriceMap = this
				.getPriceRange(bidRules);
		if (currentPriceMap == null) {
			return -1;
		}
		Iterator<Map.Entry<Integer, Integer>> iter = currentPriceMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> element = iter.next();
			int currrentKey = element.getKey();
			Integer sPrice = element.getValue();
			// Low tier: 500 gets 20 because the first key above it is 1000, and 50000 gets 500
			// from the last entry.
			if (currrentKey > currentPrice) {
				return sPrice;
			}
			if (!iter.hasNext() && currrentKey <= currentPrice) {
				return sPrice;
			}
		}
		return -1;
	}

	/**
	 * 获取上一档的加价幅度
	 */
	public int getLastPrice(int currentPrice, int bidRules, int beginPrice) {
		if (currentPrice == 0) {
			return 0;
		}
		Map<Integer, Integer> currentPriceMap = this.getPriceRange(bidRules);
		if (currentPriceMap == null) {
			return -1;
		}
		Iterator<Map.Entry<Integer, Integer>> iter = currentPriceMap.entrySet()
				.iterator();
		int lastKey = 0;
		int currrentKey;
		Integer sPrice = 0;
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> element = iter.next();
			currrentKey = element.getKey();
			// The higher band's step is used only if subtracting it stays at or above the previous
			// key; otherwise the lower band's step is used. Low tier: 1100 gets 50 and 1010 gets
			// 20.
			if (currrentKey > currentPrice) {
				Integer price = element.getValue();
				if (currentPrice - price >= lastKey) {
					return price;
				} else {
					return sPrice;
				}
			}
			if (!iter.hasNext() && currrentKey <= currentPrice) {
				sPrice = element.getValue();
				return sPrice;
			}
			lastKey = element.getKey();
			sPrice = element.getValue();
		}
		return -1;
	}

	/**
	 * 获取最新的梯度
	 */
	public int getNextGradient(int currentPrice, int bidRules, int beginPrice) {
		// Same lookup as getNextPrice, except a zero price is replaced by beginPrice and looked up
		// rather than returned.
		currentPrice = currentPrice == 0 ? beginPrice : currentPrice;
		Map<Integer, Integer> currentPriceMap = this.getPriceRange(bidRules);
		if (currentPriceMap == null) {
			return -1;
		}
		Iterator<Map.Entry<Integer, Integer>> iter = currentPriceMap.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> element = iter.next();
			int currrentKey = element.getKey();
			if (currrentKey > currentPrice) {
				return element.getValue();
			}
			if (!iter.hasNext() && currrentKey <= currentPrice) {
				return element.getValue();
			}
		}
		return -1;
	}

	/**
	 * 设置下一个自定义价格
	 * 
	 * @param currentPrice
	 *            当前价格
	 * @param lastCutomPrice
	 *            自定义价格
	 * @param bidRules
	 *            叫价规则
	 * @param beginPrice
	 *            起拍价
	 * @return
	 */
	public int getNextCustomPrice(int currentPrice, int lastCutomPrice,
			int bidRules, int beginPrice) {

		// A currentPrice above the custom value is returned unchanged. Otherwise the custom value
		// is raised to the grid, and if it was already on it, it moves up by one getNextPrice step.
		if (currentPrice <= lastCutomPrice) {
			currentPrice = this.getCurrentPrice(currentPrice,
					lastCutomPrice, bidRules, beginPrice);
			if (this.checkCustomPrice(lastCutomPrice, currentPrice)) {
				// Low tier, begin 100: the walk runs 980, 1000, so a custom 1000 is on the grid
				// and becomes 1000 + 50 = 1050.
				currentPrice += this.getNextPrice(currentPrice, bidRules,
						beginPrice);
			}
		}
		return currentPrice;
	}

	/**
	 * 获取上一个自定义价格
	 * 
	 * @param currentPrice
	 *            当前价格
	 * @param lastCutomPrice
	 *            自定义价格
	 * @param bidRules
	 *            叫价规则
	 * @param beginPrice
	 *            起拍价
	 * @return
	 */
	public int getLastCustomPrice(int currentPrice, int lastCutomPrice,
			int bidRules, int beginPrice) {

		// Same as getNextCustomPrice, but one getLastPrice step is subtracted.
		if (currentPrice <= lastCutomPrice) {
			currentPrice = this.getCurrentPrice(currentPrice,
					lastCutomPrice, bidRules, beginPrice);
			if (this.checkCustomPrice(lastCutomPrice, currentPrice)) {
				// Low tier, begin 100: a custom 1050 is on the grid and getLastPrice(1050) is 50
				// because 1000 is not below key 1000, giving 1000.
				currentPrice -= this.getLastPrice(currentPrice, bidRules,
						beginPrice);
			}
		}
		return currentPrice;
	}

	/**
	 * 检查自定义的价格是否存在
	 * 
	 * @param customPrice
	 * @param realPrice
	 * @return 存在：true；不存在false
	 */
	public boolean checkCustomPrice(int customPrice, int realPrice) {
		return customPrice == realPrice;
	}

	/**
	 * 获取当前的真实的价格，因为会有交叉
	 * 
	 * @param currentPrice
	 *            当前的出价
	 * @param customPrice
	 *            微调价格
	 * @param bidRules
	 *            竟拍梯度
	 * @param beginPrice
	 *            起拍价
	 * @return 根据用户的竟拍梯度获取真实的出价记录
	 */
	public int getCurrentPrice(int currentPrice, int customPrice,
			int bidRules, int beginPrice) {
		// Low tier, begin 100, custom 125: 100 steps by 20 to 120, then to 140, which is returned.
		if (currentPrice <= customPrice) {
			int tempPrice = beginPrice;
			while (tempPrice < customPrice) {
				tempPrice += this.getNextPrice(tempPrice, bidRules, beginPrice);
			}
			return tempPrice;
		}
		return currentPrice;
	}
}
