/*
 * Edits one saved delivery address that arrives as a parcelable extra under ADDRESS_BEAN. initView
 * copies its fields into the form and into the province, city and region strings, and the picker
 * dialog can later overwrite those strings. save checks the form, builds a fresh AddressBean and
 * passes it to postNewAddress, while the toolbar's delete item posts a delete for the same
 * userAddressId. Both requests are asynchronous, and each closes the screen only when the reply's
 * error field is "0" and its content is the expected success text.
 */
package cn.lorrato.jianloulepai.address;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAddressEditBinding;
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

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key under which the list screen puts the AddressBean that this screen reads back in
     * initView.
     */
    public static final String ADDRESS_BEAN = "address_bean";

    private ActivityAddressEditBinding binding;
    /**
     * Created once in initView; onClick installs a new pick listener each time the region field is
     * tapped.
     */
    private AddressPicker picker;
    /**
     * These three start empty, so a part that is never filled adds nothing when the parts are
     * joined for display or checked in save.
     */
    private String provinceString = "";
    private String cityString = "";
    private String regionString = "";
    /**
     * Taken from the incoming bean and sent by both the save request and the delete request, so
     * both act on the same stored address.
     */
    private String userAddressId;
    /**
     * Holds the isDefault value sent on save: 1 while the checkbox is checked, 0 otherwise. It
     * starts from the address's own flag in initView, and the checkbox listener changes it.
     */
    final int[] lastChecked = {0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initToolbar and initView run, because both read their
        // views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_edit);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        AddressBean addressBean = intent.getParcelableExtra(AddressEditActivity.ADDRESS_BEAN);
        userAddressId = addressBean.getUserAddressId();
        if (addressBean != null) {
            binding.editAddressNewName.setText(addressBean.getRealName());
            binding.editAddressNewPhone.setText(addressBean.getMobile());
            // A part replaces its empty default only when the stored name is non-empty; for
            // example, province "A", city "" and region "C" display as "AC".
            if (!addressBean.getProvinceName().isEmpty()) {
                provinceString = addressBean.getProvinceName();
            }
            if (!addressBean.getCityName().isEmpty()) {
                cityString = addressBean.getCityName();
            }
            if (!addressBean.getRegionName().isEmpty()) {
                regionString = addressBean.getRegionName();
            }
            // The joined region text goes in the picker field, and the street-level address goes
            // in its own field.
            String bigAddress = provinceString + cityString + regionString;
            binding.editAddressNewAddress.setText(addressBean.getAddress());
            binding.tvAddressNewDialog.setText(bigAddress);
        }

        picker = new AddressPicker(this);
        // isDefault is compared as the string "1", and any other value leaves the box unchecked
        // with lastChecked still 0.
        if (addressBean.getIsDefault().equals("1")) {
            binding.checkboxAddressNewDefault.setChecked(true);
            lastChecked[0] = 1;
        } else {
            binding.checkboxAddressNewDefault.setChecked(false);
        }
        // This is registered after setChecked above, so the initial state, set there, does not
        // pass through it. Later taps update lastChecked.
        binding.checkboxAddressNewDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                lastChecked[0] = 1;
            } else {
                lastChecked[0] = 0;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_address_edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the delete item posts a delete; any other item, including the navigation button,
        // finishes through AppManager.
        if (item.getItemId() == R.id.action_address_edit) {
            postDeleteAddress(userAddressId);
        } else {
            AppManager.getInstance().finishActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_address_edit));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_new_dialog:
                // The picked names overwrite the three strings, so save sends them instead of the
                // values loaded in initView.
                picker.setOnAddressPickListener((province, city, county) -> {
                    provinceString = province;
                    cityString = city;
                    regionString = county;
                    binding.tvAddressNewDialog.setText(province + city + county);
                });
                picker.show();
                break;
            case R.id.btn_address_new_save:
                save();
                break;
        }
    }

    private void save() {
        AddressBean addressObject = new AddressBean();
        addressObject.setUserAddressId(userAddressId);
        String name = binding.editAddressNewName.getText().toString();
        String phone = binding.editAddressNewPhone.getText().toString();
        // Only province and city decide whether a region was chosen, so an empty region still
        // passes; province "X" with an empty city also passes.
        String provinceCityDistrict = provinceString + cityString;
        String address = binding.editAddressNewAddress.getText().toString();
        // Sent as "1" or "0", the text form of lastChecked.
        addressObject.setIsDefault(lastChecked[0] + "");
        // Checks run in order (name, region, detailed address, phone), and the first empty or
        // invalid field shows a toast and stops the save with nothing sent.
        if (name.isEmpty()) {
            Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
        } else {
            addressObject.setRealName(name);
            if (provinceCityDistrict.isEmpty()) {
                Toast.makeText(this, "请选择省市区", Toast.LENGTH_SHORT).show();
            } else {
                addressObject.setProvinceName(provinceString);
                addressObject.setCityName(cityString);
                addressObject.setRegionName(regionString);
                if (address.isEmpty()) {
                    Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                } else {
                    addressObject.setAddress(address);
                    if (phone.isEmpty()) {
                        Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show();
                    } else if (phone.length() < 11) {
                        Toast.makeText(this, "手机号长度不足11位,请重新填写", Toast.LENGTH_SHORT).show();
                    } else {
                        addressObject.setMobile(phone);
                        // The request is asynchronous. The keyboard is hidden and the screen
                        // finishes when the reply reports success.
                        postNewAddress(addressObject);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(binding.editAddressNewPhone.getWindowToken(), 0);
                    }
                }
            }
        }
    }

    /**
     * Adds the address id to the base parameters from HttpParams and posts it to the delete
     * action.
     */
    public void postDeleteAddress(String userAddressId) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", userAddressId);
        NetClient.getInstance().post(NetClient.getInstance().appClient,getContext(), "api.php?do=user&act=address_delete", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                try {
                    java.lang.reflect.Type type = new TypeToken<ErrorBean>() {
                    }.getType();
                    // Any exception here, such as malformed JSON or a missing error field, is
                    // caught and printed, and the screen stays open.
                    ErrorBean errorString = new Gson().fromJson(result, type);
                    String content = errorString.getCentent();

                    if (content != null && errorString.getError().equals("0") && content.equals("操作成功")) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    /**
     * Sends all eight fields of the bean; the id tells the server which stored address the edit
     * replaces.
     */
    public void postNewAddress(AddressBean addressBean) {
        RequestParams params = HttpParams.getPostParams(this);
        params.add("userAddressId", addressBean.getUserAddressId());
        params.add("realName", addressBean.getRealName());
        params.add("address", addressBean.getAddress());
        params.add("mobile", addressBean.getMobile());
        params.add("provinceName", addressBean.getProvinceName());
        params.add("cityName", addressBean.getCityName());
        params.add("regionName", addressBean.getRegionName());
        params.add("isDefault", addressBean.getIsDefault());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=user&act=address_edit_submit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                java.lang.reflect.Type type = new TypeToken<ErrorBean>() {
                }.getType();
                // The reply is parsed the same way as the delete reply; a reply that is not the
                // success case leaves the form open for another try.
                ErrorBean errorString = new Gson().fromJson(result, type);
                String content = errorString.getCentent();

                if (content != null && errorString.getError().equals("0") && content.equals("操作成功")) {
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // On a network or HTTP failure the form keeps its input, so the user can tap save
                // again.
                Toast.makeText(AddressEditActivity.this, "保存失败,请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
