/*
 * Base for the app's screens. onCreate pushes each screen onto AppManager's stack, and onDestroy
 * takes it off. That keeps AppManager's stack matching the open screens.
 */
package cn.lorrato.jianloulepai.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.lorrato.jianloulepai.AppManager;

/**
 * Activity基类: kept on AppManager's stack from creation to destruction.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Lets listeners and callbacks reach the activity as a Context.
     */
    public Context getContext() {
        return this;
    }
}
