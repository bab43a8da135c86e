package cn.lorrato.jianloulepai.utils;

/**
 * 银行卡号校验
 */
public class BankCardValidateUtils {

    /**
     * A card number is digits only and passes the Luhn check: from the right, every second digit
     * is doubled (less 9 when over 9) and the sum of all digits is a multiple of 10.
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, pos = 0; i >= 0; i--, pos++) {
            int digit = cardNo.charAt(i) - '0';
            if (pos % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
