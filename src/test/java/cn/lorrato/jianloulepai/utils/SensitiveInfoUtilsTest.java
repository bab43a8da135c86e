/*
 * Checks masking: names keep their first character, and ID numbers keep their last four.
 * idCardNum2 also keeps the first three, and each hidden character becomes one asterisk.
 */
package cn.lorrato.jianloulepai.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SensitiveInfoUtilsTest {

    @Test
    public void maskKeepsLengthAndShowsOnlyTheEnds() {
        assertEquals("张**", SensitiveInfoUtils.chineseName("张三丰"));
        assertEquals("**************002X", SensitiveInfoUtils.idCardNum("11010519491231002X"));
        assertEquals("110***********002X", SensitiveInfoUtils.idCardNum2("11010519491231002X"));
    }
}
