/*
 * Collects a new gesture drawn twice and, once the two drawings match, submits it to the server
 * together with the current gesture hash received by intent. Each finished stroke reaches
 * onPatternComplete, which picks a Status from mChosenPattern and the stroke length. updateStatus
 * then sets the prompt text, colour and board mode and, for a confirmed match, calls editPattern.
 * editPattern posts the old and new hashes, and only a server error code of "0" leads to
 * updateUserInfo, which rewrites the cached user JSON and closes the screen through
 * setLockPatternSuccess. The reset button clears mChosenPattern so that the next stroke is taken
 * as a first drawing again.
 */
package cn.lorrato.jianloulepai.security;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityEditGestureBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternIndicator;
import cn.lorrato.jianloulepai.ui.lockpattern.widget.LockPatternView;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.DisplayUtil;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改手势 密码
 */
public class EditGestureActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "CreateGestureActivity";

    /**
     * Intent extra key for the hash of the current gesture. GestureLoginActivity puts the hash it
     * has just verified here, and this class sends it unchanged as oldPwd.
     */
    public static final String PASSWD_FLAG = "passwd_flag";

    // 重绘手势之前延时时间
    private static final long DELAYTIME = 600L;

    private CacheUtils aCache;

    /**
     * First accepted drawing. Null means the next stroke is a first drawing. It is set only by a
     * stroke of at least 4 cells and cleared only by the reset button, so after a mismatch the
     * user keeps retrying the confirmation against the same first drawing.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    // UI
    private ActivityEditGestureBinding binding;
    LockPatternIndicator lockPatternIndicator;
    LockPatternView lockPatternView;
    TextView messageTv;

    Button resetBtn;

    /**
     * Read once in initView from PASSWD_FLAG; it is null if the caller gave no such extra.
     */
    private String oldPasswdString;

    // 手势面板回调
    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {

        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from a mismatch (posted with DELAYTIME) so it cannot
            // wipe the stroke now being drawn, then returns the board to its normal look.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            // Debug logging only: each cell, and its x position converted from px to dp.
            for (LockPatternView.Cell cell : pattern) {
                Loger.debug(cell.toString());
                Loger.debug(""+ DisplayUtil.px2dip(getContext(),cell.getX()));
            }
            // Branch order matters. With no first drawing, 4 or more cells are accepted (e.g. 5
            // cells gives CORRECT) and fewer give LESSERROR without storing anything. Once a first
            // drawing exists, any length is only compared, so a 3-cell confirmation yields
            // CONFIRMERROR, not LESSERROR.
            if (mChosenPattern == null && pattern.size() >= 4) {
                // 第一次绘制手势正确
                mChosenPattern = new ArrayList<>(pattern);
                updateStatus(Status.CORRECT, pattern);
            } else if (mChosenPattern == null && pattern.size() < 4) {
                // 绘制长度不够
                updateStatus(Status.LESSERROR, pattern);
            } else if (mChosenPattern != null) {
                // List.equals compares cell by cell, in order, with Cell.equals, so the same cells
                // drawn in another order count as different.
                if (mChosenPattern.equals(pattern)) {
                    // 两次绘制手势相同
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    // 两次绘制手势不同
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }

        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_gesture);
        binding.setActivity(this);
        initToolbar();
        initView();

    }

    /**
     * 初始化界面控件
     */
    private void initView() {

        oldPasswdString = getIntent().getStringExtra(PASSWD_FLAG);

        lockPatternIndicator = binding.lockPatterIndicator;
        lockPatternView = binding.lockPatternView;
        resetBtn = binding.resetBtn;
        messageTv = binding.messageTv;

        // 初始化缓存
        aCache = CacheUtils.get(this);

        // 设置监听事件
        lockPatternView.setOnPatternListener(patternListener);

    }
    private void initToolbar(){
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_edit_gesture));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v->
                finish());
    }
    /**
     * 更新状态
     * @param status
     * @param pattern
     */
    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        // Prompt text and colour always come from the status's resource ids, and they are set
        // before the board is updated.
        messageTv.setTextColor(getResources().getColor(status.colorId));
        messageTv.setText(status.strId);
        switch (status) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);

                break;
            case CORRECT:
                // Shows the just-accepted first drawing on the small indicator.
                updateLockPatternIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red error view is shown, then cleared after DELAYTIME (600 ms) unless a new
                // stroke starts first.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                // 两次绘制一致，提交新密码
                editPattern(pattern);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            default:
                break;
        }
    }

    /**
     * 更新底部提示手势面板
     */
    private void updateLockPatternIndicator() {
        // Guard for calls made before a first drawing has been stored.
        if (mChosenPattern != null) {
            lockPatternIndicator.setIndicator(mChosenPattern);
        }
    }

    /**
     * 手势密码设置成功
     */
    private void setLockPatternSuccess() {
        // Reached only from updateUserInfo, after the server has reported success.
        finish();
        Toast.makeText(EditGestureActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
    }



    /**
     * 将手势转成MD5密码并提交修改
     * @param cells
     */
    private void editPattern(List<LockPatternView.Cell> cells) {

        // Encodes the drawing as the concatenated cell indices, e.g. cells 0, 4, 8 give "048".
        // GestureLoginActivity builds the same string, so the two must stay in step or saved
        // gestures will never match.
        String passwd = "";
            for (LockPatternView.Cell  cell:cells){
                passwd += (cell.getIndex());
            }
        // The hashed string is sent as newPwd and is also the value later cached as handPwd.
        final String finalPasswd =StringUtils.stringToMD5(passwd) ;
            // Starts from the shared base parameters built by HttpParams.getPostParams.
            RequestParams postParams = HttpParams.getPostParams(this);
            postParams.add("newPwd", finalPasswd);
            postParams.add("oldPwd",oldPasswdString);

        //设置接口和发送请求
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=profile&type=edithandpwd", postParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                String postPayResult =new String(responseBody);
                Loger.debug("postPayResult"+postPayResult);
                //解析
                Type listType = new TypeToken<ErrorBean>() {
                }.getType();
                Gson gson_task = new Gson();
                // Gson returns null for an empty body and throws on malformed JSON; the null case
                // is handled by the checks below.
                ErrorBean errorString = gson_task.fromJson (new String(responseBody), listType);
                // Only error "0" counts as success and updates the cached user. Any other code
                // leaves the screen open so the user can try again.
                if(errorString != null && errorString.getError().equals("0")){
                    updateUserInfo(finalPasswd);
                }

                // The server's message is shown for success and failure alike.
                if(errorString != null)
                    Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                Loger.debug(responseBody == null ? "" : new String(responseBody));
                // On a transport or HTTP failure nothing is cached and the screen stays open.
                Toast.makeText(getContext(), "设置失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Loads the cached user JSON, marks the gesture as set, stores the new hash as handPwd and
     * writes the JSON back under the "UserBean" key. If there is no cached user, nothing is
     * written but the screen still closes.
     */
    private void updateUserInfo (String passwd){
        UserBean userBean;


        String userInfo = LoginUtils.getUserString(getContext());
        if(userInfo != null) {
            Type listType = new TypeToken<UserBean>() {
            }.getType();
            Gson gson_task = new Gson();
            userBean = gson_task.fromJson(userInfo, listType);

            userBean.setIsHandPwd("1");
            String strJson;

            userBean.setHandPwd(passwd);
            strJson = new Gson().toJson(userBean);


            CacheUtils mCache = CacheUtils.get(getContext());
            mCache.put("UserBean", strJson);
        }

        setLockPatternSuccess();


    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.resetBtn:
                // Clearing the first drawing makes the next stroke a first drawing again, and the
                // indicator is returned to its empty look.
                mChosenPattern = null;
                lockPatternIndicator.setDefaultIndicator();
                // DEFAULT ignores the pattern argument, so null is accepted here.
                updateStatus(Status.DEFAULT, null);
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;

            default:
                break;
        }

    }


    /**
     * 手势密码设置当前的状态
     */
    private enum Status {
        //默认的状态，刚开始的时候（初始化状态）
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        //第一次记录成功
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        //连接的点数小于4（二次确认的时候就不再提示连接的点数小于4，而是提示"与上一次绘制不一致，请重新绘制"）
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        //二次绘制不一致，与第一次绘制的结果不一样
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        //二次绘制一致
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5),
        ;

        /**
         * Each status carries the prompt string resource and the text colour resource that
         * updateStatus applies.
         */
        private Status(int strId, int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }

        private int strId;

        private int colorId;
    }


}
