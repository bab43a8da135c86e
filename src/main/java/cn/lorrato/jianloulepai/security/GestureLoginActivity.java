/*
 * Checks a drawn gesture against the gesture hash in the cached user JSON and opens the next
 * screen on a match. onResume parses the user and reads handPwd. Each finished stroke is encoded
 * as concatenated cell indices, hashed and compared, and updateStatus shows the result. The int
 * extra STATUS_FLAG picks the mode: with 1, a match opens EditGestureActivity carrying the
 * verified hash and the lower button leads to VerificationPasswdActivity. Otherwise a match opens
 * UserWalletActivity and the button leads to SecuritySettingActivity. Five wrong strokes clear the
 * login state and close the screen.
 */
package cn.lorrato.jianloulepai.security;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityGestureLoginBinding;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.lorrato.jianloulepai.wallet.UserWalletActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 登录手势密码
 */
public class GestureLoginActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "LoginGestureActivity";

    /**
     * Int extra key for the mode. 1 means change-gesture mode; any other value, including the
     * default 0 when the extra is absent, means normal unlock.
     */
    public static final String STATUS_FLAG = "status_flag";

    private int flag;

    // 重绘手势之前延时时间
    private static final long DELAYTIME = 600L;

    // 手势密码缓存
    private CacheUtils aCache;

    private ActivityGestureLoginBinding binding;
    // 手势密码面板
    private LockPatternView lockPatternView;
    private TextView messageTv;
    // 忘记手势
    private TextView forgetGestureBtn;

    /**
     * Hash to match, read from the cached user in onResume. While it is null, equals returns false
     * and every stroke counts as wrong.
     */
    private String gesturePassword;

    // 输入的次数
    private int tryNum = 5;

    private UserBean userBean;

    // 手势面板回调
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from a previous wrong stroke so it cannot wipe the
            // stroke being drawn.
            lockPatternView.removePostClearPatternRunnable();
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern != null) {

                // Same encoding as EditGestureActivity.editPattern, e.g. cells 2, 5, 8 give "258"
                // before hashing. The two must agree or stored gestures never match.
                String passwd = "";
                for (LockPatternView.Cell cell:pattern){
                    passwd += (cell.getIndex());
                }
                String md5Passwd = StringUtils.stringToMD5(passwd);
                if (md5Passwd.equals(gesturePassword)) {
                    updateStatus(Status.CORRECT);
                    // The verified hash is passed on so that the change screen can send it as the
                    // old password.
                    loginGestureSuccess(md5Passwd);
                } else {
                    updateStatus(Status.ERROR);
                }

            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gesture_login);
        binding.setActivity(this);
        initToolbar();
        initView();

    }

    /**
     * 初始化界面控件
     */
    private void initView() {
        // Read before the updateStatus call below, which chooses the starting prompt from it.
        flag = getIntent().getIntExtra(STATUS_FLAG, 0);

        lockPatternView = binding.lockPatternView;
        messageTv = binding.messageTv;
        forgetGestureBtn = binding.forgetGestureBtn;

        // 初始化缓存
        aCache = CacheUtils.get(this);

        // 设置监听事件
        lockPatternView.setOnPatternListener(patternListener);

        // Mode 1 shows the modify prompt and labels the lower button as forgot gesture. Any other
        // mode shows the default prompt and a manage-gesture label.
        if (flag == 1) {
            updateStatus(Status.MODIFY);
            binding.forgetGestureBtn.setText("忘记手势密码");
        } else {
            updateStatus(Status.DEFAULT);
            binding.forgetGestureBtn.setText("管理手势密码");
        }



    }
    @Override
    public void onResume() {
        super.onResume();
        // Read again on each resume, so gesturePassword is set before the user can draw and is
        // refreshed on returning to this screen.
        if(LoginUtils.checkLoginStatus(getContext())) {

            String userInfo = LoginUtils.getUserString(getContext());
            if (userInfo != null) {
                //初始化用户信息
                Loger.debug(userInfo);
                Type listType = new TypeToken<UserBean>() {
                }.getType();
                Gson gson_task = new Gson();
                userBean = gson_task.fromJson(userInfo, listType);

                 gesturePassword = userBean.getHandPwd();


            }
        }

    }
    /**
     * 更新状态
     * 
     * @param status
     */
    private void updateStatus(Status status) {
        // tryNum starts at 5 and is decremented before the test. The first miss shows 4 tries
        // left; the fifth miss reaches 0, clears the login state and closes the screen.
        if (status == Status.ERROR) {

            //错误5次清除用户信息
            if (--tryNum > 0) {
                messageTv.setText("密码错了,还可以输入" + tryNum + "次");
            } else {
                //退出登陆，清除本地信息
                LoginUtils.clearLoginStatus(getContext());
                finish();
            }
        } else {
            messageTv.setText(status.strId);
        }
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red error view is cleared after DELAYTIME (600 ms) unless a new stroke
                // starts first.
                lockPatternView.postClearPatternRunnable(DELAYTIME);

                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            default:
                break;
        }
    }

    /**
     * 手势登录成功
     */
    private void loginGestureSuccess(String passwd) {
        // Both branches finish this screen after starting the next one, so Back from there does
        // not land on this lock screen.
        if (flag == 1) {
            Intent intent = new Intent(getContext(), EditGestureActivity.class);
            intent.putExtra(EditGestureActivity.PASSWD_FLAG,passwd);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(getContext(), UserWalletActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 忘记手势密码
     */
    void forgetGesturePasswrod() {
        // 跳转至安全设置界面
        Intent intent = new Intent(this, SecuritySettingActivity.class);
        startActivity(intent);
        finish();

    }

    /**
     * Used in mode 1; it leads to password verification instead of the security settings.
     */
    void resetGesturePasswrod() {
        // 进入密码验证界面
        Intent intent = new Intent(this, VerificationPasswdActivity.class);
        startActivity(intent);
        finish();

    }
    private void initToolbar(){
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_gesture_login));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->
                finish());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The same button does different things by mode, matching the label set in initView.
            case R.id.forgetGestureBtn:

                if (flag == 1) {
                    resetGesturePasswrod();
                } else {
                    forgetGesturePasswrod();
                }

                break;

            default:
                break;
        }

    }

    private enum Status {
        // 默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),

        // 密码错误
        ERROR(R.string.gesture_error, R.color.red_f4333c),

        // 密码正确
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5),
        
        /**
         * Starting prompt for mode 1.
         */
        MODIFY(R.string.gesture_modify, R.color.grey_a5a5a5),
        ;

        /**
         * Each status carries the prompt string and colour resources used by updateStatus; for
         * ERROR, the string is replaced by the remaining-tries text.
         */
        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;

        private int colorId;
    }

}
