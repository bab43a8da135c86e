package cn.lorrato.jianloulepai.utils.permissionutil;

/**
 * 再次申请权限注解
 */

public @interface ShowRationale {
    /**
     * 请求码
     */
    int value();
}
