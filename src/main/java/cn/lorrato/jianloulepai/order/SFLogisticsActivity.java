/*
 * Shows the title, carrier and tracking number of the order passed in the intent. When the order
 * has a tracking link, it loads that page into the screen's web view.
 */
package cn.lorrato.jianloulepai.order;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebViewClient;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySfLogisticsBinding;
import cn.lorrato.jianloulepai.model.order.UserOrderBean;

/**
 * 查看物流: the shipment of a shipped order (status 2), with its tracking page.
 */
public class SFLogisticsActivity extends BaseActivity {
    private ActivitySfLogisticsBinding binding;
    private UserOrderBean userOrderBean;

    /**
     * Intent key for the Parcelable UserOrderBean. initView reads its fields directly, so the
     * caller must supply it.
     */
    public static final String ORDER_BEAN = "order_bean";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sf_logistics);
        binding.setActivity(this);
        initToolbar();
        initView();
    }

    private void initView() {
        userOrderBean = getIntent().getParcelableExtra(ORDER_BEAN);
        // Each text field gets the bean's value as it is, with no fallback for missing values.
        binding.tvSfLogisticsTitle.setText(userOrderBean.getTitle());
        binding.tvSfLogisticsShipment.setText(userOrderBean.getShipment());
        binding.tvSfLogisticsShipmentNo.setText(userOrderBean.getShipmentNO());
        String link = userOrderBean.getShipment_link();
        // A null or empty link leaves the web view unloaded while the text fields still show.
        if (link != null && !link.isEmpty()) {
            // The tracking page stays inside this screen.
            binding.webviewSfLogistics.setWebViewClient(new WebViewClient());
            binding.webviewSfLogistics.loadUrl(link);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_sf_logistics));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
