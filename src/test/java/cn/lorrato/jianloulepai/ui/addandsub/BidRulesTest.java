/*
 * Checks BidRules' price arithmetic for a single tier starting at 1000 with a step of 10. With no
 * current price the next bid is the start price; otherwise getNextPrice gives the step itself, and
 * typed prices are raised onto the grid or stepped down without going below the current price.
 */
package cn.lorrato.jianloulepai.ui.addandsub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The bid sheet's prices: the first bid, the increase and decrease buttons, and a typed price. */
@RunWith(RobolectricTestRunner.class)
public class BidRulesTest {
    private static final double DELTA = 1e-6;
    private final Map<Double, Integer> rules = Collections.singletonMap(1000.0, 10);
    private final BidRules bid = new BidRules();

    @Test
    public void nextBidIsTheStartPriceThenOneStepUp() {
        assertEquals(1000, bid.getNextPrice(0, rules, 1000), DELTA);
        // At a current price of 1200 the result is 10, the step to add, not a new price.
        assertEquals(10, bid.getNextPrice(1200, rules, 1000), DELTA);
        assertEquals(1210, bid.getNextCustomPrice(1200, 1200, rules, 1000), DELTA);
        // A typed 1205 is off the grid, so the next price is still 1200 plus one step.
        assertEquals(1210, bid.getNextCustomPrice(1200, 1205, rules, 1000), DELTA);
    }

    @Test
    public void typedPricesGoOntoTheGridAndNeverBelowTheCurrentPrice() {
        assertEquals(1210, bid.getCurrentPrice(1200, 1203, rules, 1000), DELTA);
        // A typed price below the current 1200 is lifted back to 1200.
        assertEquals(1200, bid.getCurrentPrice(1200, 1100, rules, 1000), DELTA);
        assertEquals(1230, bid.getLastCustomPrice(1200, 1240, rules, 1000), DELTA);
        // Stepping down from the current price itself stays at 1200.
        assertEquals(1200, bid.getLastCustomPrice(1200, 1200, rules, 1000), DELTA);
    }
}
