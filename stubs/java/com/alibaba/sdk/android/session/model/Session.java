// Stand-in for the Alibaba SDK's Session: the signed-in Taobao user as LoginActivity reads it.
package com.alibaba.sdk.android.session.model;

public class Session {

    private final String userId;
    private final User user;
    private final long loginTime;

    public Session(String userId, User user, long loginTime) {
        this.userId = userId;
        this.user = user;
        this.loginTime = loginTime;
    }

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    /**
     * A session is only handed out after a sign-in, so it is always logged in.
     */
    public boolean isLogin() {
        return true;
    }

    /**
     * Milliseconds since the epoch.
     */
    public long getLoginTime() {
        return loginTime;
    }
}
