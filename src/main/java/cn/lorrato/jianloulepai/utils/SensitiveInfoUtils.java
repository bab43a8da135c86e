package cn.lorrato.jianloulepai.utils;

/**
 * 敏感信息脱敏: each masked character becomes '*', so the length is kept.
 */
public class SensitiveInfoUtils {

    /** 姓名: only the first character shown, e.g. 张三丰 → 张**. */
    public static String chineseName(String name) {
        return mask(name, 1, 0);
    }

    /** 身份证号: only the last four shown. */
    public static String idCardNum(String id) {
        return mask(id, 0, 4);
    }

    /** 证件号: the first three and the last four shown. */
    public static String idCardNum2(String id) {
        return mask(id, 3, 4);
    }

    private static String mask(String text, int head, int tail) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text);
        for (int i = head; i < text.length() - tail; i++) {
            builder.setCharAt(i, '*');
        }
        return builder.toString();
    }
}
