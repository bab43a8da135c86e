/*
 * Builds the mine tab from the cached login and a server count request, and sends its entries on
 * to other screens. One shared instance serves the app; onCreateView makes the binding and six
 * badges once per view, and onDestroyView drops them. Each onResume, or each showing after being
 * hidden, first rebuilds the header from the cached user string, then posts the count request,
 * whose reply fills the badges and is kept in messageDataBean for the auction, order and message
 * screens. Entries other than hotline, help and about check the login first and otherwise open the
 * login screen.
 */
package cn.lorrato.jianloulepai.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.UserAuctionActivity;
import cn.lorrato.jianloulepai.base.BaseFragment;
import cn.lorrato.jianloulepai.collection.UserCollectionActivity;
import cn.lorrato.jianloulepai.databinding.FragmentUserBinding;
import cn.lorrato.jianloulepai.help.HelpActivity;
import cn.lorrato.jianloulepai.login.LoginActivity;
import cn.lorrato.jianloulepai.message.MessageActivity;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.order.UserOrderActivity;
import cn.lorrato.jianloulepai.pay.DepositManagerActivity;
import cn.lorrato.jianloulepai.security.SecuritySettingActivity;
import cn.lorrato.jianloulepai.ui.view.BadgeView;
import cn.lorrato.jianloulepai.user.AboutActivity;
import cn.lorrato.jianloulepai.user.UserProfileActivity;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.LoginUtils;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;
import cn.lorrato.jianloulepai.utils.UserBean;
import cn.lorrato.jianloulepai.wallet.UserWalletActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 我的<br>
 * The mine tab: avatar and name of the cached user, the user's auctions and orders by status with
 * count badges, wallet, deposits, collection, hotline, help and about. The toolbar holds messages
 * and settings. Account entries send a logged-out user to the login screen.
 */
public class UserFragment extends BaseFragment {

    /**
     * Dialled through ACTION_DIAL, which opens the dialler with the number filled in rather than
     * placing the call, so no call permission is needed.
     */
    private static final String HOTLINE = "4001234567";

    /**
     * Null whenever no view exists, before the first onCreateView and after onDestroyView;
     * onHiddenChanged relies on that to skip refreshing.
     */
    private FragmentUserBinding binding;
    /**
     * Rebuilt from the cached JSON on each updateUserView; null means the header shows the
     * logged-out state.
     */
    private UserBean userBean;
    /**
     * The last counts loaded, handed on to the auction, order and message screens for their tab
     * badges. Null until the first load succeeds.
     */
    private MessageDataBean messageDataBean;

    /**
     * Badges for the three auction status entries and the three order status entries; they live
     * only as long as the binding and are set only through updateCountView.
     */
    private BadgeView auctionOngoingView;
    private BadgeView auctionPreView;
    private BadgeView auctionEndView;
    private BadgeView orderPayView;
    private BadgeView orderDeliveryView;
    private BadgeView orderDecidedView;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate a fragment.
     */
    public UserFragment() {

    }

    /**
     * Always returns the same instance, as the other tabs of the main page do.
     */
    public static UserFragment getInstance() {
        // The holder class is loaded on the first call, so the instance is made lazily and only
        // once, with the JVM's class initialisation keeping two threads from making two.
        return FragmentHolder.INSTANCE;
    }

    private static class FragmentHolder {
        private static final UserFragment INSTANCE = new UserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept until the view is destroyed, so the badges are made once per view.
        if (binding == null) {
            // Inflated unattached (false), since the fragment manager adds the returned root to
            // the container itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_user, container, false);
            binding.setActivity(this);
            // initView reads the binding, so it must run after the binding is set.
            initView();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the shared instance holds no old views; the next onCreateView
        // finds binding null and builds new ones.
        binding = null;
        auctionOngoingView = auctionPreView = auctionEndView = orderPayView = orderDeliveryView = orderDecidedView = null;
    }

    private void initView() {
        initToolbar();
        auctionOngoingView = newBadge(binding.bvAuctionStatusOngoing);
        auctionPreView = newBadge(binding.bvAuctionStatusPreview);
        auctionEndView = newBadge(binding.bvAuctionStatusEnd);
        orderPayView = newBadge(binding.tvUserOrderPay);
        orderDeliveryView = newBadge(binding.tvUserOrderDelivery);
        orderDecidedView = newBadge(binding.tvUserOrderDecided);
    }

    /**
     * One badge per target; all six share these settings, so a change here moves or alters every
     * badge.
     */
    private BadgeView newBadge(View target) {
        BadgeView badgeView = new BadgeView(getActivity());
        badgeView.setTargetView(target);
        badgeView.setHideOnNull(true);
        badgeView.setBadgeMargin(0, 4, 7, 0);
        return badgeView;
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.inflateMenu(R.menu.menu_fragment_user);
        // Returning true marks the item handled; other ids return false and go on to default menu
        // handling.
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_user_message:// 消息
                    if (LoginUtils.checkLoginStatus(getActivity())) {
                        new UmengCountUtils(getActivity()).countForMessage();
                        Intent intent = new Intent(getActivity(), MessageActivity.class);
                        // messageDataBean can be null here, before the first successful load or
                        // after a logout.
                        intent.putExtra(MessageActivity.REMIND_MESSAGE_BEAN, messageDataBean);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    return true;
                case R.id.action_user_settings:// 安全设置
                    if (LoginUtils.checkLoginStatus(getActivity())) {
                        startActivity(new Intent(getActivity(), SecuritySettingActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                    return true;
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return from another screen, so a login, logout or profile change shows.
        updateUserView();
        // Runs after updateUserView, so a logged-out user, whose badges were just cleared, sends
        // no request.
        loadCountData();
    }

    /**
     * The main page hides and shows the tabs, which does not resume them, so showing this tab
     * refreshes it as onResume does.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // updateUserView writes into the binding, so nothing is refreshed while no view exists.
        if (!hidden && binding != null) {
            updateUserView();
            loadCountData();
        }
    }

    /**
     * Logged in with a cached user: that user's name and avatar. Otherwise the login prompt, the
     * default avatar and no badges.
     */
    public void updateUserView() {
        // Reset first, so being logged in without a stored user string still falls to the
        // logged-out look.
        userBean = null;
        if (LoginUtils.checkLoginStatus(getActivity())) {
            String userString = LoginUtils.getUserString(getActivity());
            if (userString != null) {
                Loger.debug(userString);
                Type type = new TypeToken<UserBean>() {
                }.getType();
                // Gson returns null for an empty string, which also gives the logged-out look.
                userBean = new Gson().fromJson(userString, type);
            }
        }
        if (userBean != null) {
            binding.tvUserHeaderName.setText(userBean.getUserName());
            // Tied to this fragment, so the load stops with it; the default avatar shows while
            // loading and on failure, and disk caching keeps both the fetched and the resized
            // image.
            Glide.with(this)
                    .load(userBean.getAvatarImg())
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivUserSettingsAvatar);
        } else {
            binding.tvUserHeaderName.setText("点击登录");
            binding.ivUserSettingsAvatar.setImageResource(R.mipmap.ic_default_avatar);
            // Cleared so screens opened later get no counts left from the previous user.
            messageDataBean = null;
            // A fresh bean rather than null, because updateCountView reads its argument's groups
            // without checking the argument itself.
            updateCountView(new MessageDataBean());
        }
    }

    /**
     * 我的拍品、订单和消息的数量. Only for a logged-in user; a failure keeps the badges as they are.
     */
    public void loadCountData() {
        if (!LoginUtils.checkLoginStatus(getActivity())) {
            return;
        }
        RequestParams params = HttpParams.getPostParams(getActivity());
        NetClient.getInstance().post(NetClient.getInstance().appClient, getActivity(),
                "api.php?do=count", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            // Decoded with the platform default charset, which is UTF-8 on
                            // Android.
                            String result = new String(responseBody);
                            Loger.debug("loadCountData" + result);
                            Type type = new TypeToken<MessageDataBean>() {
                            }.getType();
                            // An empty reply parses to null and is skipped below; malformed JSON
                            // throws and is caught, leaving the badges unchanged.
                            MessageDataBean bean = new Gson().fromJson(result, type);
                            // isAdded guards against a reply that arrives after the fragment has
                            // left its activity.
                            if (bean != null && isAdded()) {
                                // Stored only on a parsed reply, so a failed load keeps the
                                // earlier counts for the screens opened next.
                                messageDataBean = bean;
                                updateCountView(bean);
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
     * The same count keys as UserAuctionActivity and UserOrderActivity use for their tabs: auctions
     * going "1", preview "0", ended "2"; orders to pay "0", to send "1", sent "2". A missing group
     * clears its badges.
     */
    private void updateCountView(MessageDataBean bean) {
        // For example, status_0 3, status_1 5 and status_2 0 show 5 on ongoing, 3 on preview and 0
        // on ended.
        if (bean.getAuction_status() != null) {
            auctionOngoingView.setBadgeCount(bean.getAuction_status().getStatus_1());
            auctionPreView.setBadgeCount(bean.getAuction_status().getStatus_0());
            auctionEndView.setBadgeCount(bean.getAuction_status().getStatus_2());
        } else {
            auctionOngoingView.setBadgeCount(0);
            auctionPreView.setBadgeCount(0);
            auctionEndView.setBadgeCount(0);
        }
        if (bean.getOrder_status() != null) {
            orderPayView.setBadgeCount(bean.getOrder_status().getStatus_0());
            orderDeliveryView.setBadgeCount(bean.getOrder_status().getStatus_1());
            orderDecidedView.setBadgeCount(bean.getOrder_status().getStatus_2());
        } else {
            orderPayView.setBadgeCount(0);
            orderDeliveryView.setBadgeCount(0);
            orderDecidedView.setBadgeCount(0);
        }
    }

    /**
     * Wired by FragmentUserBinding to the header, the status entries and the list entries.
     */
    public void onClick(View v) {
        // The hotline, help and about entries are open to everyone.
        switch (v.getId()) {
            case R.id.layout_user_call:// 拍卖热线
                new UmengCountUtils(getActivity()).countForHotLine();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + HOTLINE)));
                return;
            case R.id.layout_user_help:// 帮助
                new UmengCountUtils(getActivity()).countForHelp();
                startActivity(new Intent(getActivity(), HelpActivity.class));
                return;
            case R.id.layout_user_about:// 关于
                startActivity(new Intent(getActivity(), AboutActivity.class));
                return;
        }
        // Reached only by ids the first switch did not match; an id matched by neither switch
        // still sends a logged-out user to login and does nothing otherwise.
        if (!LoginUtils.checkLoginStatus(getActivity())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            // The avatar and the name both open the profile but are counted under separate events.
            case R.id.iv_user_settings_avatar:// 个人资料
                new UmengCountUtils(getActivity()).countForAvatarUserSetting();
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.tv_user_header_name:
                new UmengCountUtils(getActivity()).countForUserSetting();
                startActivity(new Intent(getActivity(), UserProfileActivity.class));
                break;
            case R.id.bv_auction_status_mine:// 我的拍品
                new UmengCountUtils(getActivity()).countForMyAuctionAll();
                openUserAuction(UserAuctionActivity.TYPE_ALL);
                break;
            case R.id.bv_auction_status_ongoing:
                new UmengCountUtils(getActivity()).countForMyAuctionDealing();
                openUserAuction(UserAuctionActivity.TYPE_GOING);
                break;
            case R.id.bv_auction_status_preview:
                new UmengCountUtils(getActivity()).countForMyAuctionDispaly();
                openUserAuction(UserAuctionActivity.TYPE_WAIT);
                break;
            case R.id.bv_auction_status_end:
                new UmengCountUtils(getActivity()).countForMyAuctionEnd();
                openUserAuction(UserAuctionActivity.TYPE_END);
                break;
            case R.id.tv_user_order_all:// 我的订单
                new UmengCountUtils(getActivity()).countForMyOrderAll();
                openUserOrder(UserOrderActivity.TYPE_ALL);
                break;
            case R.id.tv_user_order_pay:
                new UmengCountUtils(getActivity()).countForMyOrderUnpay();
                openUserOrder(UserOrderActivity.TYPE_WAIT_PAY);
                break;
            case R.id.tv_user_order_delivery:
                new UmengCountUtils(getActivity()).countForMyOrderUnDispatch();
                openUserOrder(UserOrderActivity.TYPE_WAIT_SEND);
                break;
            case R.id.tv_user_order_decided:
                new UmengCountUtils(getActivity()).countForMyOrderSend();
                openUserOrder(UserOrderActivity.TYPE_WAIT_RECEIVE);
                break;
            // The wallet is the only account entry here that records no count event.
            case R.id.layout_user_wallet:// 我的钱包
                startActivity(new Intent(getActivity(), UserWalletActivity.class));
                break;
            case R.id.layout_user_deposit_manager:// 我的保证金
                new UmengCountUtils(getActivity()).countForMyDeposit();
                startActivity(new Intent(getActivity(), DepositManagerActivity.class));
                break;
            case R.id.layout_user_collection:// 我的关注
                new UmengCountUtils(getActivity()).countForMyLike();
                startActivity(new Intent(getActivity(), UserCollectionActivity.class));
                break;
        }
    }

    private void openUserAuction(int type) {
        Intent intent = new Intent(getActivity(), UserAuctionActivity.class);
        intent.putExtra(UserAuctionActivity.TYPE, type);
        // Put under the literal key "MessageDataBean", while openUserOrder uses
        // UserOrderActivity.MESSAGE_BEAN; the auction screen must read this same string.
        intent.putExtra("MessageDataBean", messageDataBean);
        startActivity(intent);
    }

    /**
     * type picks the order tab that opens, and the counts go along for that screen's tab badges.
     */
    private void openUserOrder(int type) {
        Intent intent = new Intent(getActivity(), UserOrderActivity.class);
        intent.putExtra(UserOrderActivity.TYPE, type);
        intent.putExtra(UserOrderActivity.MESSAGE_BEAN, messageDataBean);
        startActivity(intent);
    }
}
