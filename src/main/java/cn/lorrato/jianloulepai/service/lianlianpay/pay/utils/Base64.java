package cn.lorrato.jianloulepai.service.lianlianpay.pay.utils;

/**
 * Base64 text of bytes, as sent in form fields.
 */
public class Base64 {

    /**
     * Standard alphabet with padding, on one line (no line breaks).
     */
    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
