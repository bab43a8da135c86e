// Stand-in for the Umeng social SDK's SHARE_MEDIA: the sign-in platforms that LoginActivity names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    SINA
}
