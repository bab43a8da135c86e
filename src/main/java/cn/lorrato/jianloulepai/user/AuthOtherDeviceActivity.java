/*
 * Lets the user pick a name for another device from a fixed drop-down list and send it to the
 * server as a device authorisation. onCreate binds the layout and passes the activity to the
 * binding. It then builds a one-tab DropDownMenu whose popup is a ListView backed by
 * GirdDropDownAdapter. A row tap stores the label in deviceName and moves the highlight to that
 * row. onClick reacts to the confirm button by calling postAuthDevices, which refuses to send
 * while deviceName is still empty. It closes the activity once a non-empty reply parses into an
 * AuthDeviceBean.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuthOtherdeviceBinding;
import cn.lorrato.jianloulepai.model.user.AuthDeviceBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.view.DropDownMenu;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AuthOtherDeviceActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAuthOtherdeviceBinding binding;

    //下拉
    private String[] headers = {"选择设备的名称"};
    /**
     * Holds the popup views for the menu, one per entry in headers; here that is a single
     * ListView.
     */
    private List<View> popupViews = new ArrayList<>();
    private String[] devices = {"秘书的手机", "家人的手机", "家里的 iPad", "私人手机", "其他设备(自己命名)"};
    /**
     * Stays empty until a row is tapped; postAuthDevices uses the empty string to mean nothing has
     * been chosen yet.
     */
    private String deviceName = "";
    /**
     * Index of the highlighted row, kept so the adapter can be told which row to shade after each
     * tap.
     */
    private int lastPostion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auth_otherdevice);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    /**
     * Builds the popup list and wires it into the drop-down menu, so it must run after onCreate
     * has bound the layout.
     */
    private void initView() {
        DropDownMenu mDropDownMenu = binding.dropAuthOtherdevice;
        ListView itemList = new ListView(this);
        final GirdDropDownAdapter itemAdapter = new GirdDropDownAdapter(this, Arrays.asList(devices));
        itemList.setDividerHeight(0);
        itemList.setAdapter(itemAdapter);
        // lastPostion starts at 0, so the first row looks selected before any tap even though
        // deviceName is still empty; pressing confirm at that point still shows the prompt toast.
        itemAdapter.setCheckItem(lastPostion);
        popupViews.add(itemList);

        // For example, tapping position 2 sets deviceName to "家里的 iPad", shows it as the tab text,
        // closes the menu and shades row 2. The label text itself is what gets posted, including
        // for the last entry.
        itemList.setOnItemClickListener((parent, view, position, id) -> {
            deviceName = devices[position];
            mDropDownMenu.setTabText(deviceName);
            mDropDownMenu.closeMenu();
            lastPostion = position;
            itemAdapter.setCheckItem(lastPostion);
        });

        // Empty placeholder passed as the content area under the menu tab.
        TextView contentView = new TextView(this);
        // headers and popupViews each hold one entry here, so the menu has a single tab whose
        // popup is the device list.
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    private void initToolbar() {
        final Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_authdevice));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_authdevice_other_sure:
                postAuthDevices();
                break;
            default:
                break;
        }
    }

    // 同步设备名称 api.php?do=device&act=auth_add &name=
    public void postAuthDevices() {
        if (deviceName.equals("")) {
            Toast.makeText(this, "请先选择一个设备", Toast.LENGTH_SHORT).show();
        } else {
            RequestParams params = HttpParams.getPostParams(this);
            params.put("name", deviceName);
            NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=device&act=auth_add", params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    Loger.debug(new String(responseBody));
                    String result = new String(responseBody);
                    // Treats an empty body and the bare "{}" or "[]" forms, with or without a
                    // leading newline, as a failed add before trying to parse.
                    if (!result.isEmpty() && !result.equals("{}") && !result.equals("\n[]") && !result.equals("[]") && !result.equals("\n{}")) {
                        Type type = new TypeToken<AuthDeviceBean>() {
                        }.getType();
                        AuthDeviceBean moreData = new Gson().fromJson(new String(responseBody), type);
                        // Only a non-null parsed bean counts as success; nothing from the bean is
                        // read, and the activity simply closes.
                        if (moreData != null) {
                            finish();
                        } else {
                            Toast.makeText(AuthOtherDeviceActivity.this, "添加失败", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(AuthOtherDeviceActivity.this, "添加失败", Toast.LENGTH_LONG).show();
                    }
                }

                // Network or HTTP errors are ignored here, so no message is shown and the activity
                // stays open.
                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }
            });
        }
    }

    /**
     * Adapter for the popup list: one text row per device label, with the checked row drawn in
     * light grey and every other row in white.
     */
    static class GirdDropDownAdapter extends BaseAdapter {
        private Context context;
        private List<String> list;
        private int checkItemPosition = 0;

        public GirdDropDownAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * Calls notifyDataSetChanged so the list redraws right away and the shading moves to the
         * new row.
         */
        public void setCheckItem(int position) {
            checkItemPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in their tag; new rows are inflated and
            // tagged once, so findViewById runs only for fresh views.
            ViewHolder holder;
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_drop_down, null);
                holder.mText = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(holder);
            }
            // The background is set on every bind, because a recycled view may still carry the
            // shading from the row it showed before.
            if (checkItemPosition == position) {
                convertView.setBackgroundColor(0xfff0f0f0);
            } else {
                convertView.setBackgroundColor(Color.WHITE);
            }
            holder.mText.setText(list.get(position));
            return convertView;
        }

        static class ViewHolder {
            TextView mText;
        }
    }
}
