package cn.lorrato.jianloulepai.base;

import cn.jpush.android.api.InstrumentedActivity;

/**
 * Jpush Activity基类
 */
public class BaseJpushActivity extends InstrumentedActivity {

}
