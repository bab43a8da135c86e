/*
 * Checks the two card validators against fixed numbers. ID numbers need a real birth date and a
 * matching check character, in either case, and the 15-digit form is also accepted. Bank numbers
 * must pass Luhn and hold only digits.
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CardValidateTest {

    @Test
    public void idCardNeedsRealBirthDateAndCheckCharacter() {
        assertTrue(IDCardValidateUtil.isIDCard("11010519491231002X"));
        assertTrue(IDCardValidateUtil.isIDCard("11010519491231002x"));
        // Only the last character differs from the first case, so a wrong check character alone
        // makes it fail.
        assertFalse(IDCardValidateUtil.isIDCard("110105194912310021"));
        // The date reads as February 30, which does not exist.
        assertFalse(IDCardValidateUtil.isIDCard("110105194902300021"));
        assertTrue(IDCardValidateUtil.isIDCard("110105491231002"));
        // In the 15-digit form, month 13 is refused.
        assertFalse(IDCardValidateUtil.isIDCard("110105491331002"));
        // Sixteen characters fits neither accepted length.
        assertFalse(IDCardValidateUtil.isIDCard("1101051949123100"));
    }

    @Test
    public void bankCardPassesLuhn() {
        assertTrue(BankCardValidateUtils.checkBankCard("6222021234567890128"));
        assertFalse(BankCardValidateUtils.checkBankCard("6222021234567890129"));
        assertFalse(BankCardValidateUtils.checkBankCard("62220212345678901a8"));
    }
}
