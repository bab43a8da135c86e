/*
 * Hosts the two-step password reset in a single container view. A fresh start installs
 * ResetPwdBaseFragment. While the activity is started it listens on the default EventBus, and a
 * UserInfoEvent replaces the first step with ResetPwdNextFragment. The phone number and
 * verification code from the event are passed to that fragment as arguments.
 */
package cn.lorrato.jianloulepai.login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityResetpwdBinding;
import cn.lorrato.jianloulepai.model.event.UserInfoEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 重置密码首页
 */

public class ResetPwdActivity extends BaseActivity {
    private ActivityResetpwdBinding binding;
    /**
     * Set only when onCreate builds the first step on a fresh start; after recreation it stays
     * null.
     */
    private ResetPwdBaseFragment baseFragment;
    /**
     * Created on the first UserInfoEvent and reused for later events on this instance.
     */
    private ResetPwdNextFragment nextFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resetpwd);

        initToolbar();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The first-step fragment is installed only on a fresh start; after recreation the restored
        // fragment is kept.
        if (savedInstanceState == null) {
            baseFragment = new ResetPwdBaseFragment();
            fragmentTransaction.replace(R.id.activity_resetpwd_content, baseFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_resetpwd));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so events posted while the screen is
        // stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEventMainThread(UserInfoEvent resetEvent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Reuses the existing fragment, so a repeated event replaces its arguments instead of
        // building a new one.
        if (nextFragment == null) {
            nextFragment = new ResetPwdNextFragment();
        }
        Bundle bundle = new Bundle();
        // Argument keys "phone" and "code" carry the event's phone number and verification code to
        // the second step.
        bundle.putString("phone", resetEvent.phoneNum);
        bundle.putString("code", resetEvent.verificationCode);
        nextFragment.setArguments(bundle);
        // Replace removes the first-step fragment from the container; no back-stack entry is
        // added, so Back leaves the activity.
        fragmentTransaction.replace(R.id.activity_resetpwd_content, nextFragment);
        fragmentTransaction.commit();
    }
}
