/*
 * Checks SearchRange against a two-tier rule set built by BidRange, where prices from 1000 step by
 * 10 and prices from 5000 step by 50. searchRange returns the pair of tier indexes around a price,
 * and getNextPrice returns the step that applies there. getCurrentPrice and getLastCustomPrice
 * move a typed price up onto the grid or down along it, crossing a tier bound where needed.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class SearchRangeTest {
    private static final double DELTA = 1e-6;

    /** {1000:10, 5000:50}: from 1000 step by 10, from 5000 by 50, counted from the start price. */
    private static Range range() {
        // A LinkedHashMap keeps the tiers in the order they are put, lowest first.
        Map<Double, Integer> rules = new LinkedHashMap<>();
        rules.put(1000.0, 10);
        rules.put(5000.0, 50);
        return BidRange.getCurrentRange(rules);
    }

    @Test
    public void tiersAndStepsComeFromTheRules() {
        Range range = range();
        // The step array begins with 0 for the stretch below the first bound.
        assertArrayEquals(new int[]{0, 10, 50}, range.getPriceRange());
        assertEquals(5000, range.getPriceBid()[1], DELTA);
        // A price on a bound belongs to the tier above it.
        assertArrayEquals(new int[]{-1, 0}, SearchRange.searchRange(range.getPriceBid(), 500));
        assertArrayEquals(new int[]{1, 2}, SearchRange.searchRange(range.getPriceBid(), 5000));
        // 4990 is still under 5000, so its step is 10; at 5000 the step is 50.
        assertEquals(10, SearchRange.getNextPrice(range, 4990), DELTA);
        assertEquals(50, SearchRange.getNextPrice(range, 5000), DELTA);
    }

    @Test
    public void customPriceIsRaisedOntoTheGridAcrossTiers() {
        // 5120 lies in the 50 tier and is raised to 5150.
        assertEquals(5150, SearchRange.getCurrentPrice(range(), 5120, 4990), DELTA);
        assertEquals(5000, SearchRange.getCurrentPrice(range(), 5000, 1000), DELTA);
        // Below the first tier there is no step: no valid price.
        assertEquals(-1, SearchRange.getCurrentPrice(range(), 900, 1000), DELTA);
    }

    @Test
    public void stepDownGivesTheGridPriceStrictlyBelow() {
        assertEquals(1040, SearchRange.getLastCustomPrice(range(), 1050, 1000), DELTA);
        assertEquals(5050, SearchRange.getLastCustomPrice(range(), 5100, 4990), DELTA);
        // One step down from 5000 crosses into the lower tier, so the step is 10 and the result is
        // 4990.
        assertEquals(4990, SearchRange.getLastCustomPrice(range(), 5000, 1000), DELTA);
        // At the first bound there is no grid price below, and the result is 0, not the -1 that
        // getCurrentPrice gives below the first tier.
        assertEquals(0, SearchRange.getLastCustomPrice(range(), 1000, 1000), DELTA);
    }
}
