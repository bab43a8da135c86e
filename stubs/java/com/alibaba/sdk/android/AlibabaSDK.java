// Stand-in for the Alibaba SDK entry point: hands out the Taobao sign-in service.
package com.alibaba.sdk.android;

import com.alibaba.sdk.android.login.LoginService;

public class AlibabaSDK {

    private static final LoginService LOGIN_SERVICE = new LoginService();

    /**
     * LoginService is the only service served; any other class gives null.
     */
    public static <T> T getService(Class<T> type) {
        if (type == LoginService.class) {
            return type.cast(LOGIN_SERVICE);
        }
        return null;
    }
}
