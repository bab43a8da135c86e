// Stand-in for the Alibaba SDK's session User: the public fields LoginActivity reads.
package com.alibaba.sdk.android.session.model;

public class User {

    public String nick;

    public String avatarUrl;
}
