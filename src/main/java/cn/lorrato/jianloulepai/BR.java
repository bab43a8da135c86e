/*
 * Ids of binding variables; ActivityAboutBinding.setVariable takes 1 as activity.
 */
package cn.lorrato.jianloulepai;

public class BR {
        public static final int _all = 0;
        public static final int activity = 1;
        public static final int userOrderBean = 2;
}
