/*
 * Collects a delegate's name, ID type and ID number, checks them in a fixed order, and posts them
 * to the wallet endpoint. On a reply whose userIDInfo parses, it caches the submitted details and
 * opens the delegate delivery screen. It passes along the address and order ID it received and the
 * user ID from the reply. The ID type comes from a single-choice dialog whose index is kept in
 * idTypePosition. The agreement checkbox is mirrored into btnisChecked.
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
import cn.lorrato.jianloulepai.databinding.ActivityAuthenticateAgentBinding;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.order.UserIDData;
import cn.lorrato.jianloulepai.model.user.AuthIDBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.CacheUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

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
 * 委托他人自取：请完成实名认证
 */
public class AucenticateAgentActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Starts true and changes only through the listener set in initView, so a form whose checkbox
     * was never toggled passes the agreement check.
     */
    public boolean btnisChecked = true;
    /**
     * Extra keys read from the incoming intent and reused when starting the delivery screen, so
     * both screens must use the same keys.
     */
    public static final String ADDRESS = "address_bean";
    public static final String ORDER_ID = "order_id";


    /**
     * The chosen index is sent as IDType and the element at that index is stored as IDTypeName, so
     * reordering this array changes what the server receives.
     */
    private String[] typeArray = new String[]{"身份证", "护照", "台胞证", "回乡证"};

    private ActivityAuthenticateAgentBinding binding;
    AddressBean addressBean;
    /**
     * Stays 0, the first entry, until the dialog reports a choice.
     */
    private int idTypePosition;

    private String orderID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initToolbar and initView, because both read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authenticate_agent);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // Either extra may be absent, and the resulting null is forwarded unchanged to the next
        // screen.
        addressBean = getIntent().getParcelableExtra(ADDRESS);
        orderID = getIntent().getStringExtra(ORDER_ID);

        binding.checkboxAuthenticateBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                btnisChecked = b;
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = binding.loginToolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_authenticate_agent));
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

    private void showDialog(){
        new MaterialDialog.Builder(this)
                .title("选择证件类型")
                .items(typeArray)
                .itemsCallbackSingleChoice(
                    -1,
                    new MaterialDialog.ListCallbackSingleChoice(){
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View itemView, int which, CharSequence text) {
                            // The label text is what the submit check reads, and the index is what
                            // gets sent.
                            binding.tvAuthenticateType.setText(typeArray[which]);
                            idTypePosition = which;
                            materialDialog.dismiss();
                            // Returning true accepts the selection.
                            return true;
                        }
                    }
                )
                .show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_authenticate_type:
                Loger.debug("测试");
                showDialog();
                break;
            case R.id.image_authenticate_type:
                showDialog();
                break;
            case R.id.tv_pay_agreement:
                Intent agreeIntent = new Intent(getContext(), AgreementActivity.class);
                agreeIntent.putExtra("title","线下自提货协议");
                agreeIntent.putExtra("agreement_id", "17");
                startActivity(agreeIntent);
                break;
            case R.id.btn_authenticate_post:
                // Trimming makes a whitespace-only entry count as empty.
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
                    authIDBean.setIDTypeName(typeArray[idTypePosition]);
                    // "1" is stored in the cached bean, but postAuthenticateStatus does not send
                    // it.
                    authIDBean.setIsOther("1");
                    postAuthenticateStatus(authIDBean);
                }
                break;
            default:break;
        }
    }

    /**
     * Posts the delegate's name and ID to the wallet endpoint. The next screen opens only when the
     * reply carries a userIDInfo that parses. A reply that is not valid JSON shows a message; any
     * other reply leaves the form open without a message.
     */
    public void postAuthenticateStatus(final AuthIDBean authIDBean) {
        // The base parameters from HttpParams get three fields added; isOther is not one of them.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("name",authIDBean.getName());
        params.add("IDType",authIDBean.getIDType());
        params.add("IDInfo",authIDBean.getIDInfo());

        NetClient.getInstance().post(
                NetClient.getInstance().appClient,
                getContext(),
                "api.php?do=wallet&act=update_id",
                params,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                        // The body is decoded with the platform default charset.
                        String result = new String( responseBody );
                        Loger.debug(result);

                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            // optString yields an empty string when the key is missing, and Gson
                            // turns empty input into null, so no navigation happens.
                            String userIDInfo= jsonObject.optString("userIDInfo");

                            //取出UserIDData
                            Type type = new TypeToken<UserIDData>() {}.getType();
                            UserIDData userIDData= new Gson().fromJson(userIDInfo, type);
                            if (userIDData != null) {
                                CacheUtils mCache=CacheUtils.get(getContext());
                                String AuthIDString=new Gson().toJson(authIDBean);
                                // The cache holds the details the user submitted, not anything
                                // from the reply.
                                mCache.put("agent_authID_bean",AuthIDString);

                                Intent agentIntent = new Intent(getContext(), AddressDeliveryAgentActivity.class);
                                Bundle agentBundle = new Bundle();
                                agentBundle.putParcelable(ADDRESS, addressBean);
                                agentIntent.putExtras(agentBundle);
                                agentIntent.putExtra(ORDER_ID,orderID);
                                // The delivery screen receives the user ID returned by the server.
                                agentIntent.putExtra("user_id",userIDData.getUserIDId());
                                startActivity(agentIntent);
                                // Finishing removes the form, so going back from the delivery
                                // screen skips it.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failed request is only logged, and the form stays open with no
                        // message.
                        Loger.debug("onFailure");
                    }
                }
        );
    }


}
