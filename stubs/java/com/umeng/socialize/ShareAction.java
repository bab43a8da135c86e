// Stand-in for the Umeng social SDK's ShareAction. Nothing is sent to any platform: share()
// answers onResult on the main thread after it returns, as a platform's answer would come back
// later.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA shared = platform;
        final UMShareListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.onResult(shared));
        }
    }
}
