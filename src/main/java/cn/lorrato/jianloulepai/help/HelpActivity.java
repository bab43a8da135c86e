/*
 * Builds a help screen from a server reply. loadHelps posts the request, parses the JSON into help
 * groups and calls addExpandView once per group with the group's position. Each call adds a
 * bordered row: an icon on the left, and the group's item titles stacked on the right in an
 * ExpandableLinearLayout, with a toggle arrow only past three titles. Tapping a title opens
 * HelpDetailActivity; dip2px converts every dp size used to pixels.
 */
package cn.lorrato.jianloulepai.help;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityHelpBinding;
import cn.lorrato.jianloulepai.model.user.HelpBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.expandable_view.ExpandableLinearLayout;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity {

    private ActivityHelpBinding binding;
    /**
     * Icons are picked by the group's position in the reply, so addExpandView's index must fall
     * within these four entries.
     */
    private int[] icons = new int[]{R.mipmap.ruhepaimai, R.mipmap.ruhezhifu, R.mipmap.ruhequhuo, R.mipmap.fawuxieyi};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies the toolbar and the layoutUserHelp container that rows are appended
        // to, so it is set before initView triggers loadHelps.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help);
        binding.setActivity(this);
        initToolbar();
        initView();

    }

    private void initView() {
        loadHelps();
    }

    /**
     * Appends one group row to expandView. A null or empty list still adds a row holding only the
     * icon, and index selects that icon.
     */
    public void addExpandView(LinearLayout expandView, List<HelpBean.HelpItemBean> helpBeans, int index) {
        //创建根布局
        LinearLayout rootLinearLayout = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, 0, 0, dip2px(8));
        rootLinearLayout.setLayoutParams(rootParams);
        rootLinearLayout.setGravity(Gravity.CENTER);
        rootLinearLayout.setBackgroundColor(Color.parseColor("#c6c6c6"));
        // The 0.5dp top and bottom padding lets the grey root background show as thin border lines
        // around the white children.
        rootLinearLayout.setPadding(0, dip2px(0.5f), 0, dip2px(0.5f));
        rootLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        //创建根布局左边
        LinearLayout leftLinearLayout = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        leftLinearLayout.setLayoutParams(leftParams);
        leftLinearLayout.setGravity(Gravity.CENTER);
        leftLinearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        leftLinearLayout.setPadding(dip2px(12), dip2px(12), dip2px(12), dip2px(12));
        leftLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //创建一个图标
        ImageView imgIcon = new ImageView(this.getContext());
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imgIcon.setLayoutParams(iconParams);
        imgIcon.setImageResource(icons[index]);

        //下拉按钮
        ImageView imgToggle = new ImageView(this.getContext());
        LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toggleParams.setMargins(0, dip2px(10), 0, 0);
        imgToggle.setLayoutParams(toggleParams);
        imgToggle.setImageResource(R.mipmap.lot_more1);

        leftLinearLayout.addView(imgIcon);
        // The arrow is added only for more than three titles, the same point from which items
        // below get the true flag.
        if (helpBeans != null && helpBeans.size() > 3)
            leftLinearLayout.addView(imgToggle);

        //创建根布局右边
        final ExpandableLinearLayout rightLinearLayout = new ExpandableLinearLayout(this.getContext());
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        rightParams.weight = 1;
        rightLinearLayout.setLayoutParams(rightParams);
        rightLinearLayout.setPadding(dip2px(0.5f), 0, 0, 0);
        rightLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //设置右边
        if (helpBeans != null && helpBeans.size() > 0) {
            for (int i = 0; i < helpBeans.size(); i++) {
                final TextView tvItem = new TextView(this.getContext());

                ExpandableLinearLayout.LayoutParams itemParam;

                // The first three titles get false and the rest true; with three or fewer titles
                // every item is false and no arrow exists.
                if (i < 3)
                    itemParam = new ExpandableLinearLayout.LayoutParams(ExpandableLinearLayout.LayoutParams.MATCH_PARENT, dip2px(48), false);
                else
                    itemParam = new ExpandableLinearLayout.LayoutParams(ExpandableLinearLayout.LayoutParams.MATCH_PARENT, dip2px(48), true);

                // Each title after the first is pushed down 0.5dp so the grey background shows as
                // a divider line.
                if (i > 0)
                    itemParam.setMargins(0, dip2px(0.5f), 0, 0);
                tvItem.setLayoutParams(itemParam);
                tvItem.setPadding(dip2px(8), 0, 0, 0);
                tvItem.setTextColor(Color.parseColor("#5e5e5e"));
                tvItem.setBackgroundColor(Color.parseColor("#ffffff"));
                tvItem.setEllipsize(TextUtils.TruncateAt.END);
                tvItem.setLines(1);
                tvItem.setGravity(Gravity.START | Gravity.LEFT | Gravity.CENTER_VERTICAL);
                tvItem.setText(helpBeans.get(i).getTitle());
                rightLinearLayout.addView(tvItem);

                // The loop variable keeps changing, so a final copy is captured for the click
                // lambda to read the right item.
                final int finalI = i;
                tvItem.setOnClickListener(view -> {
                    Intent intent = new Intent(getContext(), HelpDetailActivity.class);
                    // HelpDetailActivity receives the strings under the keys title and content.
                    intent.putExtra("title", helpBeans.get(finalI).getTitle());
                    intent.putExtra("content", helpBeans.get(finalI).getContent());
                    startActivity(intent);
                });
            }
        }

        rootLinearLayout.addView(leftLinearLayout);
        rootLinearLayout.addView(rightLinearLayout);

        // Each tap flips the expanded state and then shows the up or down arrow matching the new
        // state.
        imgToggle.setOnClickListener(view -> {
            rightLinearLayout.toggle();
            if (rightLinearLayout.isExpanded())
                imgToggle.setImageResource(R.mipmap.lot_more_up1);
            else
                imgToggle.setImageResource(R.mipmap.lot_more_down1);
        });

        expandView.addView(rootLinearLayout);
    }

    /**
     * Posts the parameters from HttpParams to the help endpoint. The reply body is read as a
     * string, logged and parsed.
     */
    public void loadHelps() {

        RequestParams params = HttpParams.getPostParams(this);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=help&act=test", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);
                try {
                    // The TypeToken keeps the generic List<HelpBean> type so Gson builds HelpBean
                    // elements rather than plain maps.
                    Type type = new TypeToken<List<HelpBean>>() {
                    }.getType();
                    ArrayList<HelpBean> moreData = new Gson().fromJson(result, type);
                    // A null or empty list adds no rows. Otherwise each group's item list goes to
                    // addExpandView with its position, so the third group uses icons[2].
                    if (moreData != null && moreData.size() > 0) {
                        for (int i = 0; i < moreData.size(); i++)
                            addExpandView(binding.layoutUserHelp, moreData.get(i).getContent(), i);
                    }
                } catch (Exception e) {
                    // Any parse or row-building exception is printed, and a short toast is shown
                    // instead of letting the callback throw.
                    e.printStackTrace();
                    Toast.makeText(getContext(), "数据出错", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    private void initToolbar() {

        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_help));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((View view) -> {
            finish();

        });
    }


    /**
     * Rounds by adding 0.5 before truncating. At density 2.0, 0.5dp gives 0.5*2.0+0.5=1.5, so 1px,
     * and 48dp gives 96.5, so 96px. At density 1.0, 0.5dp still yields 1px.
     */
    public int dip2px(float dpValue) {
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
