/*
 * Shows the signed-in user's profile and sends a tap on each row to the screen that edits that
 * detail. If no user is logged in, the tap goes to login instead. Each resume re-reads the cached
 * user and refreshes the labels. Edits come back in onActivityResult or from the sex dialog. Name
 * and sex are posted to the profile endpoint. Every local change follows one pattern: read the
 * cached user JSON, parse it with Gson, change one field, and write it back under "UserBean".
 */
package cn.lorrato.jianloulepai.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import cc.cloudist.acplibrary.ACProgressFlower;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.address.AddressManagerActivity;
import cn.lorrato.jianloulepai.address.AucenticateSelfActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityUserProfileBinding;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.ui.multi_image_selector.MultiImageSelectorActivity;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.NoDoubleClickUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.lorrato.jianloulepai.wallet.UserBankSettingActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * onClick chooses an action from the view id of the tapped row. Every row except logout and
 * authentication first checks the login status.
 */
public class UserProfileActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserProfileBinding binding;
    /**
     * Replaced on every onResume and null when no user is cached. onClick reads it for the name
     * prefill and the authentication checks.
     */
    private UserBean userBean;
    public static final String USER_BEAN = "user_bean";
    /**
     * Request codes 1 to 4 tell onActivityResult which child screen is returning. Only the
     * selector code is private.
     */
    private final int REQUEST_AVATAR_SELECTOR = 1;
    public static final int REQUEST_AVATAR_CROP = 2;
    public static final int REQUEST_MODIFY_NAME = 3;
    public static final int REQUEST_AUTHENTICATION = 4;
    /**
     * Extra keys under which child screens return the new name, the authentication flag and the
     * cropped avatar URL.
     */
    public static final String NAME_FLAG = "name_flag";
    public static final String AUCENTICATE_FLAG = "aucenticate_flag";
    public static final String AVATAR_URL = "avatar_url";
    /**
     * Built once in initView and shown only while a sex change is being posted.
     */
    private ACProgressFlower loaingDialog;
    // 性别数组
    private String[] sexArray = new String[]{"男", "女"};
    /**
     * Index into sexArray, 0 or 1. The dialog sets it, and onResume sets it when the cached sex is
     * non-null; otherwise it keeps its previous value.
     */
    private int sex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding starts null on each new instance, so layout, toolbar and dialog setup happen
        // once per instance.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
            binding.setActivity(this);
            initToolbar();
            initView();
        }
    }

    private void initView() {
        loaingDialog = new ACProgressFlower.Builder(getContext())
                .direction(100)
                .themeColor(Color.WHITE)
                .text("请稍后...")
                .fadeColor(Color.DKGRAY).build();
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_user_profile));
        setSupportActionBar(toolbar);
        // The navigation arrow closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so changes made in child screens such as phone or
        // authentication appear on return.
        userBean = LoginUtils.getUserBean(getContext());
        if (userBean != null) {
            Glide.with(getContext())
                    .load(userBean.getAvatarImg())
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgUserprofileAvatar);
            binding.tvUserprofileName.setText(userBean.getUserName());
            binding.tvUserprofilePhone.setText(userBean.getMobile());
            if (userBean.getSex() != null)
                sex = Integer.valueOf(userBean.getSex());
            // 0 shows the first label and any other value, for example 1, shows the second.
            if (sex == 0)
                binding.tvUserprofileSex.setText("男");
            else
                binding.tvUserprofileSex.setText("女");
            // The logout row is visible only when a cached user exists.
            binding.layoutUserprofileLogout.setVisibility(View.VISIBLE);
            //是否进行了实名验证
            if (userBean.getIsFinanceAuth().equals("1") || userBean.getIsIDAuth().equals("1")) {
                // Either flag equal to "1" counts as verified. For example, finance "1" with ID
                // "0" still shows verified.
                binding.tvUserprofileAuthentication.setText("已认证");
            } else binding.tvUserprofileAuthentication.setText("未认证");
        } else {
            binding.layoutUserprofileLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a child screen closed without a result leaves the profile
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AVATAR_SELECTOR:
                    // The selector returns picked paths under "select_result". Since at most one
                    // may be picked, only the first is used.
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    if (pathList.size() > 0) {
                        // The chosen file goes to the crop screen, whose result comes back here as
                        // REQUEST_AVATAR_CROP.
                        Intent intent = new Intent(getContext(), CropAvatarActivity.class);
                        intent.putExtra("EXTRA_FILE_PATH", pathList.get(0));
                        startActivityForResult(intent, REQUEST_AVATAR_CROP);
                    }
                    break;
                case REQUEST_AVATAR_CROP:
                    Bundle bundle = data.getExtras();
                    // The crop result carries one URL under AVATAR_URL and a second under
                    // "avatarImg_s". Both are copied into the cached user.
                    String avatar = bundle.getString(AVATAR_URL);
                    String avatars = bundle.getString("avatarImg_s");
                    Loger.debug(avatar);
                    // Loads the new avatar at once instead of waiting for the next resume to read
                    // it from the cache.
                    Glide.with(getContext())
                            .load(avatar)
                            .into(binding.imgUserprofileAvatar);
                    //更新avatar url
                    String userString = LoginUtils.getUserString(getContext());
                    if (userString != null) {
                        // The anonymous TypeToken subclass captures UserBean as the target type
                        // for Gson.
                        Type type = new TypeToken<UserBean>() {
                        }.getType();
                        UserBean user = new Gson().fromJson(userString, type);
                        user.setAvatarImg(avatar);
                        user.setAvatarImg_s(avatars);
                        CacheUtils mCache = CacheUtils.get(getContext());
                        // Overwrites the whole cached user with the patched copy. If there is no
                        // cached string, nothing is written.
                        mCache.put("UserBean", new Gson().toJson(user));
                    }
                    break;
                case REQUEST_MODIFY_NAME:
                    String userName = data.getExtras().getString(NAME_FLAG);
                    // The new name is shown and cached right away, without waiting for the post.
                    // The outcome arrives later as a toast from postEditProfile.
                    postEditProfile("userName", userName);
                    binding.tvUserprofileName.setText(userName);
                    //更新用户名称
                    updateUserString(userName);
                    break;
                case REQUEST_AUTHENTICATION:
                    //返回实名认证的标识
                    String isIDAuth = data.getExtras().getString(AUCENTICATE_FLAG);
                    //更新缓存中的实名认证结果
                    updateUserIDAuthString(isIDAuth);
                    // "0" shows unverified and any other returned value shows verified, matching
                    // the value just written to the cache.
                    if (isIDAuth.equals("0")) {
                        binding.tvUserprofileAuthentication.setText("未认证");
                    } else binding.tvUserprofileAuthentication.setText("已认证");
                    break;
            }
        }
    }

    /**
     * Patches only the ID authentication flag in the cached user. It does nothing when no user
     * string is cached.
     */
    private void updateUserIDAuthString(String isIDAuth) {
        String userString = LoginUtils.getUserString(getContext());
        if (userString != null) {
            Type type = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, type);
            user.setIsIDAuth(isIDAuth);
            CacheUtils mCache = CacheUtils.get(getContext());
            mCache.put("UserBean", new Gson().toJson(user));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_userprofile_avatar:
                // Counts the event, then opens the image selector for one picture. The result
                // returns through REQUEST_AVATAR_SELECTOR.
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForSettingAvatar();
                    Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                    // 最大图片选择数量
                    intent.putExtra("max_select_count", 1);
                    startActivityForResult(intent, REQUEST_AVATAR_SELECTOR);

                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_name:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForSettingNickName();
                    Intent nameIntent = new Intent(getContext(), ModifyNameActivity.class);
                    // Passes the name from the last onResume so the edit screen can show the
                    // current value.
                    nameIntent.putExtra("old_name", userBean.getUserName());
                    startActivityForResult(nameIntent, REQUEST_MODIFY_NAME);
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_phone:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForSettingPhone();
                    startActivity(new Intent(this, ModifyPhoneActivity.class));
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_sex:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForSettingGender();
                    showDialog();
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.layout_userprofile_address:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForMyAddress();
                    startActivity(new Intent(getContext(), AddressManagerActivity.class));
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_authentication:
                // A missing cached user sends the user to login before userBean is read.
                if (userBean == null)
                    startActivity(new Intent(getContext(), LoginActivity.class));
                else if (userBean.getIsFinanceAuth().equals("1") || userBean.getIsIDAuth().equals("1"))
                    startActivity(new Intent(this, AuthenticatedActivity.class));
                else {
                    // An unverified user starts the authentication flow with action_flag 1. The
                    // resulting flag returns through REQUEST_AUTHENTICATION.
                    Intent authenticationIntent = new Intent(getContext(), AucenticateSelfActivity.class);
                    authenticationIntent.putExtra("action_flag", 1);
                    startActivityForResult(authenticationIntent, REQUEST_AUTHENTICATION);
                }
                break;
            case R.id.layout_userprofile_authdevice:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForSettingSafety();
                    startActivity(new Intent(this, SecuritySettingActivity.class));
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_bank_card:
                // Unlike the other guarded rows, this one records no analytics count before
                // opening.
                if (LoginUtils.checkLoginStatus(getContext()))
                    startActivity(new Intent(getContext(), UserBankSettingActivity.class));
                else
                    startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.layout_userprofile_remind:
                if (LoginUtils.checkLoginStatus(getContext())) {
                    new UmengCountUtils(getContext()).countForRemind();
                    startActivity(new Intent(getContext(), RemindActivity.class));
                } else
                    startActivity(new Intent(getContext(), LoginActivity.class));

                break;
            case R.id.layout_userprofile_logout:
                // Logout has no login check: it counts the event, clears the stored login state
                // and closes this screen.
                new UmengCountUtils(getContext()).countForSettingLogoOut();
                LoginUtils.clearLoginStatus(getContext());
                finish();
                break;
        }
    }

    /**
     * Asks the server for the user's ID authentication record, skipping repeated taps through
     * NoDoubleClickUtils. An empty array response starts the authentication flow. Any other parsed
     * record is cached as "AuthIDBean", the cached user's ID flag is set to "1", and the
     * authenticated screen opens.
     */
    public void loadAuthInfo() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            RequestParams params = HttpParams.getPostParams(this);
            NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=IDAuth&type=info",
                    params, new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            try {
                                String result = new String(responseBody);
                                Loger.debug(result);
                                Type type = new TypeToken<AuthIDBean>() {
                                }.getType();
                                // A body of "[]" after trimming means there is no record, so it
                                // becomes null without being parsed as an object.
                                AuthIDBean authIDBean = result.trim().equals("[]") ? null : new Gson().fromJson(result, type);
                                if (authIDBean == null || result.equals("[]/n")) {
                                    Intent authenticationIntent = new Intent(getContext(), AucenticateSelfActivity.class);
                                    authenticationIntent.putExtra("action_flag", 1);
                                    startActivityForResult(authenticationIntent, REQUEST_AUTHENTICATION);
                                } else {
                                    CacheUtils mCache = CacheUtils.get(getContext());
                                    String AuthIDString = new Gson().toJson(authIDBean);
                                    mCache.put("AuthIDBean", AuthIDString);
                                    updateUserIDAuthString("1");
                                    startActivity(new Intent(getContext(), AuthenticatedActivity.class));
                                }
                            } catch (Exception e) {
                                // A malformed body or any other exception in this handler ends in
                                // a failure toast, and no screen opens.
                                e.printStackTrace();
                                Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // A network or HTTP failure produces no toast and opens nothing.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                        }
                    });
        }
    }

    /**
     * Sends one profile field as key and value on top of the base POST parameters. The reply is
     * reported only by a toast, chosen by matching the response text.
     */
    public void postEditProfile(String key, String value) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add(key, value);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=profile&type=profile_submit",
                params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        super.onProgress(bytesWritten, totalSize);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        // Empty bodies, "{}" or "[]" (with or without a leading newline) mean
                        // failure. A body starting with error 1 asks for login, error 0 means
                        // success, and any other text shows no toast.
                        if (result.isEmpty() || result.equals("{}") || result.equals("\n[]") || result.equals("[]") || result.equals("\n{}"))
                            Toast.makeText(getContext(), "添加失败", Toast.LENGTH_LONG).show();
                        else if (result.startsWith("{\"error\":1"))
                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                        else if (result.startsWith("{\"error\":0")) {
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });
    }

    /**
     * Patches only the user name in the cached user JSON and leaves the other fields unchanged. It
     * does nothing when no user string is cached.
     */
    public void updateUserString(String userName) {
        String userString = LoginUtils.getUserString(getContext());
        if (userString != null) {
            Type type = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, type);
            user.setUserName(userName);
            CacheUtils mCache = CacheUtils.get(getContext());
            mCache.put("UserBean", new Gson().toJson(user));
        }
    }

    private void showDialog() {
        new MaterialDialog.Builder(this)
                .title("选择性别")
                .items(sexArray)
                .itemsCallbackSingleChoice(-1, ((dialog, view, which, text) -> {
                    // The field is set before posting, but the label is only updated after the
                    // server accepts the change.
                    sex = which;
                    dialog.dismiss();
                    postEditData(sex);
                    // Returning true accepts the selection.
                    return true;
                }))
                .show();
    }

    /**
     * 上传文本数据
     */
    public void postEditData(int sex) {
        // The loading dialog is dismissed in both the success and the failure callback, so it
        // never stays up after the request ends.
        loaingDialog.show();
        RequestParams params = HttpParams.getPostParams(this);
        // Sex is sent as the index string, "0" or "1".
        params.add("sex", "" + sex);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=user&act=profile&type=profile_submit",
                params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        Type type = new TypeToken<ErrorBean>() {
                        }.getType();
                        // The reply is parsed as an ErrorBean. Error "0" updates the label and the
                        // cache. Whenever a bean was parsed, its message is shown, on success or
                        // on failure.
                        ErrorBean errorString = new Gson().fromJson(new String(responseBody), type);
                        if (errorString != null && errorString.getError().equals("0")) {
                            // Inside this handler, sex is the method parameter, not the field, so
                            // the label matches the value that was sent.
                            binding.tvUserprofileSex.setText(sexArray[sex]);
                            updateUserSexString("" + sex);
                        }
                        if (errorString != null) {
                            Toast.makeText(getContext(), errorString.getCentent(), Toast.LENGTH_SHORT).show();
                        }
                        // The isShowing check stops a second dismiss if the dialog was already
                        // closed.
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        if (loaingDialog.isShowing()) {
                            loaingDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Stores sex as a string. onResume converts it back with Integer.valueOf to pick the label.
     */
    public void updateUserSexString(String sex) {
        String userString = LoginUtils.getUserString(getContext());
        if (userString != null) {
            Type type = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, type);
            user.setSex(sex);
            CacheUtils mCache = CacheUtils.get(getContext());
            mCache.put("UserBean", new Gson().toJson(user));
        }
    }
}
