package cn.lorrato.jianloulepai.utils;

import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额格式化 and MD5. Decimals are rounded half-up to two places; integer forms drop the fraction.
 */
public class StringUtils {

    /**
     * Up to two decimals, trailing zeros dropped, no grouping: 1060 → "1060", 66.667 → "66.67".
     */
    public static String processMoney(double money) {
        return format("0.##", money, RoundingMode.HALF_UP);
    }

    /**
     * Grouped by thousands with up to two decimals: 1234567.5 → "1,234,567.5".
     */
    public static String processDoubleMoney(double money) {
        return format("#,##0.##", money, RoundingMode.HALF_UP);
    }

    /**
     * An amount sent as text, grouped by thousands with two decimals: "1234.5" → "1,234.50".
     */
    public static String processStringMoney(String money) {
        return format("#,##0.00", Double.valueOf(money), RoundingMode.HALF_UP);
    }

    /**
     * An amount sent as text, as a whole number grouped by thousands: "12345.67" → "12,345".
     */
    public static String processStringIntMoney(String money) {
        return format("#,##0", Double.valueOf(money), RoundingMode.DOWN);
    }

    /**
     * 千分位: 1234567 → "1,234,567".
     */
    public static String getSpitMoneyString(int money) {
        return format("#,##0", money, RoundingMode.DOWN);
    }

    /**
     * 以万为单位: below 10000 the number as is; from 10000 on, in 万 with up to two decimals,
     * e.g. 123456 → "12.35万".
     */
    public static String conversionWan(int money) {
        if (money < 10000) {
            return String.valueOf(money);
        }
        return format("0.##", money / 10000.0, RoundingMode.HALF_UP) + "万";
    }

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String stringToMD5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String format(String pattern, double value, RoundingMode mode) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(mode);
        return format.format(value);
    }
}
