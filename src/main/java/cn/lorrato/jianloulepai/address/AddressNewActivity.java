/*
 * Provides the screen for entering a new delivery address: recipient name, phone, a
 * province/city/county chosen with a picker, a detail line and a default flag. A click on the
 * region field opens the picker, and its choice is kept in three fields and shown in that field.
 * The save button runs save, which checks the inputs in a fixed order, fills an AddressBean and
 * hands it to postNewAddress. postNewAddress sends the fields as form values and reads the JSON
 * reply to decide between closing the screen and showing a failure toast.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAddressNewBinding;
import cn.lorrato.jianloulepai.model.ErrorBean;
import cn.lorrato.jianloulepai.model.market.AddressBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.picker.AddressPicker;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 收货地址
 */
public class AddressNewActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAddressNewBinding binding;

    /**
     * Set only by the picker callback. These stay null until a region is picked, and save treats
     * null as empty.
     */
    private String provinceString;
    private String cityString;
    private String countyString;

    private AddressPicker picker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar runs, because initToolbar takes the toolbar
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_new);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        // Created once per screen and reused each time the region field is clicked.
        picker = new AddressPicker(this);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_address_new));
        setSupportActionBar(toolbar);
        // The back arrow closes the screen without saving.
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        // Only the region field and the save button are handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_address_new_dialog:
                // The listener is set again on each open. It stores the three names and shows them
                // joined without spaces, so A, B and C display as "ABC".
                picker.setOnAddressPickListener((province, city, county) -> {
                    provinceString = province;
                    cityString = city;
                    countyString = county;
                    binding.tvAddressNewDialog.setText(province + city + county);
                });
                picker.show();
                break;
            case R.id.btn_address_new_save:
                save();
                break;
        }
    }

    /**
     * 保存地址
     */
    private void save() {
        AddressBean addressObject = new AddressBean();
        String name = binding.editAddressNewName.getText().toString();
        String phone = binding.editAddressNewPhone.getText().toString();
        // Joins province and city, treating null as empty, so the check below passes once either
        // one is set. The county is not part of this check.
        String provinceCityDistrict = (provinceString == null ? "" : provinceString) + (cityString == null ? "" : cityString);
        String address = binding.editAddressNewAddress.getText().toString();
        // The flag is stored as "1" or "0", the same strings the list adapter tests for.
        if (binding.checkboxAddressNewDefault.isChecked()) {
            addressObject.setIsDefault("1");
        } else {
            addressObject.setIsDefault("0");
        }

        // The checks run in the order name, region, address, phone. The first one that fails shows
        // its toast and returns, so nothing is posted.
        if (name.isEmpty()) {
            Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressObject.setRealName(name);
        }

        if (provinceCityDistrict.isEmpty()) {
            Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressObject.setProvinceName(provinceString);
            addressObject.setCityName(cityString);
            addressObject.setRegionName(countyString);
        }

        if (address.isEmpty()) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressObject.setAddress(address);
        }
        if (phone.isEmpty()) {
            Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only a minimum length is enforced: 10 characters are rejected, while 11 or more pass.
        if (phone.length() < 11) {
            Toast.makeText(this, "手机号长度不足11位,请重新填写", Toast.LENGTH_SHORT).show();
            return;
        } else {
            addressObject.setMobile(phone);
            // The post is asynchronous, so the screen closes right away without waiting for the
            // server's reply. A failure is shown to the user as a toast.
            postNewAddress(addressObject);
            // Hides the keyboard opened from the phone field before the screen closes.
            InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            m.hideSoftInputFromWindow(binding.editAddressNewPhone.getWindowToken(), 0);
            finish();
        }
    }


    /**
     * 创建地址
     */
    public void postNewAddress(AddressBean addressBean) {
        // Starts from the post parameters HttpParams supplies for this context and adds the seven
        // address fields as form values.
        RequestParams params = HttpParams.getPostParams(this);
        params.add("realName", addressBean.getRealName());
        params.add("address", addressBean.getAddress());
        params.add("mobile", addressBean.getMobile());
        params.add("provinceName", addressBean.getProvinceName());
        params.add("cityName", addressBean.getCityName());
        params.add("regionName", addressBean.getRegionName());
        params.add("isDefault", addressBean.getIsDefault());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=address_add_submit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Decodes the body with the platform's default charset.
                String result = new String(responseBody);
                Loger.debug(result);
                try {
                    Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    ErrorBean errorString = new Gson().fromJson(result, type);
                    String content = errorString.getCentent();
                    // Success needs a non-null content, an error of "0" and a content of exactly
                    // "操作成功". Anything else, or any exception thrown while parsing or checking,
                    // leads to the failure toast.
                    if (content != null && errorString.getError().equals("0") && content.equals("操作成功")) {
                        AddressNewActivity.this.finish();
                    } else {
                        // The application context lets the toast show even though save has already
                        // finished this activity.
                        Toast.makeText(AddressNewActivity.this.getApplicationContext(), "地址保存失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AddressNewActivity.this.getApplicationContext(), "地址保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Network and HTTP errors give the same toast as a rejected reply.
                Toast.makeText(AddressNewActivity.this.getApplicationContext(), "地址保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
