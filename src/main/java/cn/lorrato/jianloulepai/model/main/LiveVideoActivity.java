/*
 * Empty BaseActivity subclass; all its behaviour comes from BaseActivity.
 */
package cn.lorrato.jianloulepai.model.main;

import cn.lorrato.jianloulepai.base.BaseActivity;

public class LiveVideoActivity extends BaseActivity {
}
