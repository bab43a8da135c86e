/*
 * Pins the money and text helpers. They round half up to two places and group thousands,
 * processStringMoney keeping two decimals. Whole amounts are truncated, sums above 9999 are
 * converted to 万, and gesture passwords are hashed with MD5.
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void decimalsRoundHalfUpToTwoPlaces() {
        // processMoney does not group thousands, and a whole sum shows no decimals.
        assertEquals("1060", StringUtils.processMoney(1050 + 10));
        assertEquals("66.67", StringUtils.processMoney(66.667));
        assertEquals("1,234,567.5", StringUtils.processDoubleMoney(1234567.5));
        assertEquals("1,234.50", StringUtils.processStringMoney("1234.5"));
    }

    @Test
    public void wholeAmountsAreGroupedAndTruncated() {
        // 12345.67 is cut to 12345, not rounded to 12346.
        assertEquals("12,345", StringUtils.processStringIntMoney("12345.67"));
        assertEquals("1,234,567", StringUtils.getSpitMoneyString(1234567));
    }

    @Test
    public void largeSumsAreShownInWan() {
        assertEquals("9999", StringUtils.conversionWan(9999));
        // 123456 / 10000 = 12.3456, rounded half up to 12.35, then suffixed with 万.
        assertEquals("12.35万", StringUtils.conversionWan(123456));
    }

    @Test
    public void gesturePasswordHashIsLowerHexMd5() {
        assertEquals("202cb962ac59075b964b07152d234b70", StringUtils.stringToMD5("123"));
    }
}
