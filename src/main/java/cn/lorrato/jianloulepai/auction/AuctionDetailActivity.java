package cn.lorrato.jianloulepai.auction;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAuctionDetailBinding;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.service.share.ShareDialog;
import cn.lorrato.jianloulepai.service.share.ShareModel;
import cn.lorrato.jianloulepai.so.LorratoAPI;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 拍品详情<br>
 * Hosts AuctionDetailFragment in the upper part of the drag layout; the lower part shows the lot's
 * HTML description. The fragment reads the lot id from this activity's "auctionIdString" extra,
 * drives the pay and entrust buttons of this binding, and posts every loaded AuctionDetailBean on
 * EventBus, from which this activity updates the status bar, the description and the share data.
 */
public class AuctionDetailActivity extends BaseActivity {

    /**
     * Public because AuctionDetailFragment sets up the buttons of this layout.
     */
    public ActivityAuctionDetailBinding binding;
    private AuctionDetailFragment auctionDetailFragment;
    private AuctionDetailBean auctionDetailBean;
    private WebView webView;
    /**
     * The description does not change between the fragment's 5 s polls, so it is loaded once.
     */
    private boolean isContentLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_auction_detail);
        binding.setActivity(this);
        initToolbar();
        initView();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // The binding is set before the fragment is added, since the fragment reads its buttons.
        auctionDetailFragment = new AuctionDetailFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sv_good_detail_text_detail_container, auctionDetailFragment)
                .commit();
        webView = new WebView(this);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.svGoodDetailImgDetailContainer.addView(webView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_auction_detail));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (binding.tvAuctionDatailCountdown.isActivated()) {
            binding.tvAuctionDatailCountdown.stop();
        }
        super.onDestroy();
    }

    /**
     * Each load of the fragment, every 5 s while it is shown.
     */
    @Subscribe
    public void onMessageEvent(AuctionDetailBean bean) {
        auctionDetailBean = bean;
        updateStatusView(bean);
        if (!isContentLoaded && bean.getContent() != null) {
            webView.loadDataWithBaseURL(null, getHtmlData(bean.getContent()), "text/html", "UTF-8", null);
            isContentLoaded = true;
        }
    }

    /**
     * Status 0 counts down to the start, 1 to the end; any other status shows ended without a
     * countdown. Times come in seconds.
     */
    public void updateStatusView(AuctionDetailBean bean) {
        long endTime;
        switch (Integer.valueOf(bean.getStatus())) {
            case 0:
                binding.tvAuctionDatailStatus.setText("距开拍");
                endTime = Long.valueOf(bean.getBeginTime()) * 1000;
                break;
            case 1:
                binding.tvAuctionDatailStatus.setText("距结束");
                endTime = Long.valueOf(bean.getEndTime()) * 1000;
                break;
            default:
                binding.tvAuctionDatailStatus.setText("已结束");
                if (binding.tvAuctionDatailCountdown.isActivated()) {
                    binding.tvAuctionDatailCountdown.stop();
                }
                binding.tvAuctionDatailCountdown.setVisibility(View.GONE);
                return;
        }
        // Restarted on every poll, so a changed begin or end time takes effect.
        if (binding.tvAuctionDatailCountdown.isActivated()) {
            binding.tvAuctionDatailCountdown.stop();
        }
        binding.tvAuctionDatailCountdown.setVisibility(View.VISIBLE);
        binding.tvAuctionDatailCountdown.setBase(endTime);
        binding.tvAuctionDatailCountdown.setCustomChronoFormat("%1$d天%2$02d:%3$02d:%4$02d");
        binding.tvAuctionDatailCountdown.setFormat("%s");
        binding.tvAuctionDatailCountdown.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_fragment_auction_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_auction_detail_share) {
            // Sharing needs a loaded lot. Before the first load the tap does nothing.
            if (auctionDetailBean != null) {
                new UmengCountUtils(getContext()).countForNavBarShare(auctionDetailBean.getTitle());
                showShareView(auctionDetailBean);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Also called by the fragment's share button.
     */
    public void showShareView(AuctionDetailBean bean) {
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(bean.getTitle());
        shareModel.setContent(bean.getTitle());
        // The lot id is appended as the last query value of the share link.
        String shareUrl = LorratoAPI.getBaseURL() + "?do=auction&act=detail&id=" + bean.getAuctionId();
        shareModel.setLink(shareUrl);
        ShareDialog shareDialog = new ShareDialog(this, shareModel);
        shareDialog.show();
    }

    /**
     * Wraps the description fragment in a full page whose images are scaled down to the screen
     * width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} body {background-color: white;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
