/*
 * Collects the user's own name, ID type and number, checks them, and submits them marked with
 * isOther "0". When the server returns error 0, it caches the submitted details and sets isIDAuth
 * to "1" in the cached user. It then either opens the self-pickup delivery screen with the address
 * and order ID, or, when no address was given, returns RESULT_OK to the caller. When the server
 * returns error 1 with content "已认证", loadAuthInfo fetches the stored record and follows the same
 * address-or-result branch. The dialog choice is kept in both idTypePosition and typeName.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.agreement.AgreementActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuthenticateSelfBinding;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UserBean;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下自提货：请完成实名认证
 * <p/>
 * 1、提供查询认证入口
 */
public class AucenticateSelfActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Starts true and is updated only by the checkbox listener, so an untouched checkbox passes
     * the agreement check.
     */
    public boolean btnisChecked = true;
    public static final String ORDER_ID = "order_id";

    public static final String ADDRESS = "address_bean";
    /**
     * Read into actionFlag, which defaults to 0 when the extra is absent.
     */
    public static final String ACTION_FLAG = "action_flag";

    /**
     * The chosen index is sent as IDType, and the matching element is stored in typeName.
     */
    private String[] typeArray = new String[]{"身份证", "护照", "同胞证", "回乡证"};

    private ActivityAuthenticateSelfBinding binding;

    private int actionFlag;
    private AddressBean addressBean;
    private int idTypePosition;
    /**
     * Stays null until a dialog choice is made, and submission stores that value as IDTypeName.
     */
    private String typeName;

    private String orderID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whether addressBean is null decides later whether to start the delivery screen or to
        // return a result to the caller.
        addressBean = getIntent().getParcelableExtra(ADDRESS);
        actionFlag = getIntent().getIntExtra(ACTION_FLAG,0);
        // binding must exist before initToolbar and initView, since both read views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authenticate_self);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        orderID = getIntent().getStringExtra(ORDER_ID);

        binding.checkboxAuthenticateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnisChecked = b;
            }
        });
    }

    private void showDialog(){
        new MaterialDialog.Builder(this)
                .title("选择证件类型")
                .items(typeArray)
                .itemsCallbackSingleChoice(
                        -1,
                        new MaterialDialog.ListCallbackSingleChoice(){
                            @Override
                            public boolean onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                                idTypePosition = which;
                                // Set together with the index so that IDTypeName always matches
                                // the IDType that is sent.
                                typeName = typeArray[idTypePosition];
                                binding.tvAuthenticateType.setText(typeArray[which]);
                                materialDialog.dismiss();
                                return true;
                            }
                        }
                )
                .show();
    }

    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_authenticate_self));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }
        );

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_authenticate_type:
                showDialog();
                break;
            case R.id.tv_pay_agreement:
                Intent agreeIntent = new Intent( getContext(), AgreementActivity.class );
                agreeIntent.putExtra( "title","线下自提货协议" );
                agreeIntent.putExtra( "agreement_id", "17" );
                startActivity(agreeIntent);
                break;
            case R.id.btn_authenticate_post:
                // Trimming makes whitespace-only entries count as empty.
                String name = binding.editAuthenticateName.getText().toString().trim();
                String number = binding.editAuthenticateNumber.getText().toString().trim();
                String type = binding.tvAuthenticateType.getText().toString().trim();

                // 判断输入
                if (name.isEmpty()) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                } else if (type.equals("输选择")) {
                    Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
                }else if (number.isEmpty()) {
                    Toast.makeText(this, "请填写证件号码", Toast.LENGTH_SHORT).show();
                }else if (!btnisChecked) {
                    Toast.makeText(this, "请勾选关于线下自提货协议", Toast.LENGTH_SHORT).show();
                }else {
                    AuthIDBean authIDBean=new AuthIDBean();
                    authIDBean.setName(name);
                    authIDBean.setIDInfo(number);
                    // For example, choosing 护照 (index 1) sends "1".
                    authIDBean.setIDType(idTypePosition+"");
                    authIDBean.setIDTypeName(typeName);
                    // "0" marks the record as the user's own, and unlike the delegate screen this
                    // value is sent as isOther.
                    authIDBean.setIsOther("0");
                    postAuthenticateStatus(authIDBean);
                }
                break;

        }
    }

    /**
     * Rewrites the cached user with the given isIDAuth value under the key "UserBean"; it does
     * nothing when no user string is stored.
     */
    private void updateUserIDAuthString(String IsIDAuth) {
        String userString= LoginUtils.getUserString(getContext());
        if (userString != null) {
            //取出userBean
            Type type = new TypeToken<UserBean>() {
            }.getType();
            UserBean user = new Gson().fromJson(userString, type);
            user.setIsIDAuth(IsIDAuth);

            //写入缓存
            CacheUtils mCache=CacheUtils.get(getContext());
            mCache.put("UserBean",new Gson().toJson(user));
        }
    }

    public void postAuthenticateStatus(final AuthIDBean authIDBean) {
        // The base parameters from HttpParams get four fields added, including isOther.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("name",authIDBean.getName());
        params.add("IDType",authIDBean.getIDType());
        params.add("IDInfo",authIDBean.getIDInfo());
        params.add("isOther",authIDBean.getIsOther());

        NetClient.getInstance().post(
                NetClient.getInstance().appClient,
                getContext(),
                "api.php?do=user&act=IDAuth&type=submit",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        Loger.debug("onSuccess");

                        String result = new String(responseBody);
                        Loger.debug(result);
                        try {
                            JSONObject jsonObject =new JSONObject(result);
                            // A missing or non-numeric error field becomes -1, which matches
                            // neither branch, so the form stays open with no message.
                            int errorCode =  jsonObject.optInt("error",-1);
                            if (errorCode==0) {
                                CacheUtils mCache=CacheUtils.get(getContext());
                                String AuthIDString=new Gson().toJson(authIDBean);
                                // Stored under the same key that loadAuthInfo writes, so whichever
                                // path succeeds last decides the cached record.
                                mCache.put("AuthIDBean",AuthIDString);

                                // The user's cached isIDAuth becomes "1" before either navigation
                                // branch runs.
                                updateUserIDAuthString("1");
                                // 是否有默认地址
                                if(addressBean != null) {
                                    // With an address, the self-pickup delivery screen opens
                                    // carrying the address and order ID.
                                    Intent agentIntent = new Intent(getContext(), AddressDeliverySelfActivity.class);
                                    Bundle agentBundle = new Bundle();
                                    agentBundle.putParcelable(ADDRESS, addressBean);
                                    agentIntent.putExtras(agentBundle);
                                    agentIntent.putExtra(ORDER_ID,orderID);
                                    startActivity(agentIntent);
                                }else{

                                    // Without an address, the caller receives RESULT_OK with
                                    // aucenticate_flag "1" and continues from there.
                                    Intent intent = new Intent();
                                    intent.putExtra("aucenticate_flag","1");
                                    setResult(RESULT_OK, intent);
                                }

                                // Both branches finish, so the form is not left on the back stack.
                                finish();
                            }else if (errorCode==1) {
                                String content = jsonObject.optString("content");
                                // The stored record is fetched only for this exact content string.
                                // In that case loadAuthInfo's reply decides when the screen
                                // finishes; any other reply finishes it here.
                                if (content!=null && content.equals("已认证")) {
                                    loadAuthInfo();
                                } else {
                                    finish();
                                }
                                // The server's content is shown in every error-1 case, even after
                                // finish has been called.
                                Toast.makeText(getContext(),content,Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only malformed JSON reaches this message; a well-formed reply with
                            // another error code shows nothing.
                            Toast.makeText(getContext(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed request is only logged, and the form stays open.
                        Loger.debug("onFailure");
                    }
                }
        );
    }

    /**
     *  重新提交时，实名认证
     */
    public void loadAuthInfo() {
        // Only the base parameters are sent, so the server identifies the record from them alone.
        RequestParams params=HttpParams.getPostParams(this);

        NetClient.getInstance().post(
                NetClient.getInstance().appClient,
                getContext(),
                "api.php?do=user&act=IDAuth&type=info",
                params,
                new AsyncHttpResponseHandler(){
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            String result = new String(responseBody);
                            Loger.debug(result);
                            // These bodies, with or without a leading newline, all count as "no
                            // record". The delivery screen opens with an address that may be null.
                            if (result.isEmpty() || result.equals("{}")|| result.equals("\n[]")|| result.equals("[]")|| result.equals("\n{}")) {
                                Intent agentIntent = new Intent( getContext(), AddressDeliverySelfActivity.class );
                                Bundle agentBundle = new Bundle();
                                agentBundle.putParcelable( ADDRESS, addressBean );
                                agentIntent.putExtras( agentBundle );
                                agentIntent.putExtra(ORDER_ID,orderID);
                                startActivity( agentIntent );
                                finish();

                            }else {
                                //取出AuthIDBean
                                Type type = new TypeToken<AuthIDBean>() {
                                }.getType();
                                // The reply is parsed as an AuthIDBean, so the server's record,
                                // not the form input, is cached here.
                                AuthIDBean authIDBean = new Gson().fromJson(result, type);
                                // A null parse result leaves the screen open with no navigation
                                // and no message.
                                if (authIDBean != null) {
                                    CacheUtils mCache=CacheUtils.get(getContext());
                                    String AuthIDString=new Gson().toJson(authIDBean);
                                    mCache.put("AuthIDBean",AuthIDString);

                                    //更新缓存用户信息中的isIDAuth
                                    updateUserIDAuthString("1");

                                    // 是否有默认地址
                                    if (addressBean != null) {
                                        Intent agentIntent = new Intent(getContext(), AddressDeliverySelfActivity.class);
                                        Bundle agentBundle = new Bundle();
                                        agentBundle.putParcelable(ADDRESS, addressBean);
                                        agentIntent.putExtras(agentBundle);
                                        agentIntent.putExtra(ORDER_ID, orderID);
                                        startActivity(agentIntent);
                                    } else {

                                        Intent intent = new Intent();
                                        intent.putExtra("aucenticate_flag", "1");
                                        setResult(RESULT_OK, intent);
                                    }
                                    finish();
                                }
                            }

                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request is ignored, leaving the form open after the error-1 message
                    // was shown.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    }
                });
    }


}
