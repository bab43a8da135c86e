// Stand-in for the Alibaba SDK's CallbackContext. No Taobao screen is opened, so there is no
// activity result to take.
package com.alibaba.sdk.android.callback;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
