/*
 * Activity that only runs the BaseActivity setup in onCreate and sets no layout of its own.
 */
package cn.lorrato.jianloulepai.message;

import android.os.Bundle;

import cn.lorrato.jianloulepai.base.BaseActivity;

public class ReceivePushActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
