package cn.lorrato.jianloulepai.utils.permissionutil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 再次申请权限注解
 */

@Retention(RetentionPolicy.RUNTIME)
public @interface ShowRationale {
    /**
     * 请求码
     */
    int value();
}
