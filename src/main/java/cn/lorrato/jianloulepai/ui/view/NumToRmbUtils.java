/*
 * Spells a money amount in capital Chinese numerals, as on a cheque. numToRMB splits the rounded
 * amount into yuan, jiao and fen. integerWords reads the yuan in four-digit groups from the
 * highest down, and groupWords reads each group digit by digit. Both inner methods insert a single
 * 零 for a run of zeros that falls between written digits.
 */
package cn.lorrato.jianloulepai.ui.view;

/**
 * Writes an amount in capital Chinese money words, as on a cheque: 1200 gives "壹仟贰佰元整",
 * 10005 gives "壹万零伍元整", 0.5 gives "零元伍角".
 */
public class NumToRmbUtils {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿", "万亿"};

    public String numToRMB(double number) {
        // Rounding to whole fen before splitting keeps float error out of the digits: 0.5 gives 50
        // fen, so yuan 0, jiao 5 and cent 0.
        long fen = Math.round(Math.abs(number) * 100);
        long yuan = fen / 100;
        int jiao = (int) (fen / 10 % 10);
        int cent = (int) (fen % 10);

        StringBuilder sb = new StringBuilder();
        if (number < 0) {
            sb.append("负");
        }
        // integerWords(0) writes nothing, so a zero yuan part is spelled 零 explicitly, as in 零元伍角.
        sb.append(yuan == 0 ? DIGITS[0] : integerWords(yuan)).append("元");
        if (jiao == 0 && cent == 0) {
            sb.append("整");
        } else {
            if (jiao != 0) {
                sb.append(DIGITS[jiao]).append("角");
            } else if (yuan != 0) {
                sb.append(DIGITS[0]);
            }
            if (cent != 0) {
                sb.append(DIGITS[cent]).append("分");
            }
        }
        return sb.toString();
    }

    /**
     * Groups of four digits from the right, each with its section word. A zero group, or a group
     * under 1000 after a higher one, is read as one "零".
     */
    private String integerWords(long value) {
        // There is one slot per section word, so a group's index also picks its SECTIONS entry.
        int[] groups = new int[SECTIONS.length];
        int count = 0;
        while (value > 0) {
            groups[count++] = (int) (value % 10000);
            value /= 10000;
        }
        StringBuilder sb = new StringBuilder();
        boolean zeroGroup = false;
        for (int i = count - 1; i >= 0; i--) {
            int group = groups[i];
            if (group == 0) {
                // zeroGroup is set only after something has been written. Trace 100000005: groups
                // 1, 0, 5 give 壹亿, then a zero group, then 零伍, so the result is 壹亿零伍.
                zeroGroup = sb.length() > 0;
                continue;
            }
            if (sb.length() > 0 && (zeroGroup || group < 1000)) {
                sb.append(DIGITS[0]);
            }
            sb.append(groupWords(group)).append(SECTIONS[i]);
            zeroGroup = false;
        }
        return sb.toString();
    }

    private String groupWords(int group) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int pos = 3; pos >= 0; pos--) {
            // The digit at a position comes from dividing by a power of ten and taking the last
            // digit: 1020 gives 1, 0, 2, 0, which reads as 壹仟零贰拾.
            int digit = (int) (group / Math.pow(10, pos)) % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[pos]);
            }
        }
        return sb.toString();
    }
}
