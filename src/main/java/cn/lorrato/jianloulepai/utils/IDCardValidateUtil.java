package cn.lorrato.jianloulepai.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 身份证号校验
 */
public class IDCardValidateUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 18 characters: 17 digits with a real birth date (yyyyMMdd from the 7th) and a check
     * character, X allowed; or the old 15-digit form with a real birth date (yyMMdd, 19yy).
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        id = id.toUpperCase();
        if (id.matches("\\d{15}")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("\\d{17}[\\dX]") || !isDate(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return id.charAt(17) == CHECK_CODES.charAt(sum % 11);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
