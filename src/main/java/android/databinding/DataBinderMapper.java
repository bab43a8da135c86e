/*
 * Maps layout resource ids and layout tag strings to generated binding objects for one app's
 * layouts. A caller with a root view tag such as "layout/activity_main_0" can turn it into a
 * layout id with getLayoutId. It then passes that id with the inflated view, or views, to one of
 * the getDataBinder overloads, which picks the matching binding class and builds it. A tag with no
 * match yields 0 and an id with no case yields null, so a miss comes back as a sentinel value and
 * is not thrown. Separately, convertBrIdToString turns small integer Br ids into names through a
 * static string table, and no method keeps per-instance state.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in the android.databinding package can reach it. Each method is a
 * switch over fixed constants or a read of one static array, so the answers never depend on call
 * order or on which instance is used.
 */
class DataBinderMapper {
    /**
     * Static final int initialised with a literal, so it is a compile-time constant equal to 14
     * for every reader in the package; no instance can hold a different value.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Takes no arguments and sets nothing, because every lookup lives in switch labels or in the
     * static InnerBrLookup table. Any number of instances behave identically.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for layoutId bound to a single root view. Most layouts go through their
     * binding class's static bind(view, bindingComponent). Two layouts are instead built by
     * constructor from a one-element view array, which matches the array overload below. The
     * declared return type is ViewDataBinding, so a caller casting to a specific class gets a
     * ClassCastException if the id selected a different class. bindingComponent is forwarded
     * unchanged and never inspected here.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
        // Every case label must be a compile-time constant, so this switch compiles only while
        // each R.layout field used here is a static final constant. Two labels with equal values
        // would also fail to compile, which guarantees each layout id selects at most one binding
        // class.
        switch(layoutId) {
                // Typical path: for layoutId equal to R.layout.activity_about, the view goes to
                // ActivityAboutBinding.bind and its result is returned directly. The cases are
                // listed alphabetically by layout name, and that order has no effect on which case
                // matches.
                case cn.lorrato.jianloulepai.R.layout.activity_about:
                    return cn.lorrato.jianloulepai.databinding.ActivityAboutBinding.bind(view, bindingComponent);
                // activity_address_delivery_agent and activity_address_delivery_self differ only
                // in their last word but are separate ids. Each returns a different binding class,
                // so passing the wrong one yields a binding of the other class.
                case cn.lorrato.jianloulepai.R.layout.activity_address_delivery_agent:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressDeliveryAgentBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_address_delivery_self:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressDeliverySelfBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_address_edit:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressEditBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_address_manager:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressManagerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_address_new:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressNewBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_address_pick:
                    return cn.lorrato.jianloulepai.databinding.ActivityAddressPickBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_agreement:
                    // Unlike its neighbours, this binding is built with a constructor that takes a
                    // View array, so the single view is wrapped as new View[]{view}. The array
                    // overload below has a case for the same class, so callers with one root or
                    // several roots reach the same constructor.
                    return new cn.lorrato.jianloulepai.databinding.ActivityAgreementBinding(bindingComponent, new View[]{view});
                case cn.lorrato.jianloulepai.R.layout.activity_amount_frozen:
                    return cn.lorrato.jianloulepai.databinding.ActivityAmountFrozenBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_auction_category_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuctionCategoryDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_auction_category_list:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuctionCategoryListBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_auction_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuctionDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_auction_logs_list:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuctionLogsListBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_auth_otherdevice:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthOtherdeviceBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_authdevice:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthdeviceBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_authdevice_code:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthdeviceCodeBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_authenticate_agent:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthenticateAgentBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_authenticate_self:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthenticateSelfBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_authenticated:
                    return cn.lorrato.jianloulepai.databinding.ActivityAuthenticatedBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_bank_setting:
                    return cn.lorrato.jianloulepai.databinding.ActivityBankSettingBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_cash_book:
                    return cn.lorrato.jianloulepai.databinding.ActivityCashBookBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_create_gesture:
                    return cn.lorrato.jianloulepai.databinding.ActivityCreateGestureBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_create_trade_passwd:
                    return cn.lorrato.jianloulepai.databinding.ActivityCreateTradePasswdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_cropavatar:
                    return cn.lorrato.jianloulepai.databinding.ActivityCropavatarBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_delivery_type:
                    return cn.lorrato.jianloulepai.databinding.ActivityDeliveryTypeBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_deposit_manager:
                    return cn.lorrato.jianloulepai.databinding.ActivityDepositManagerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_edit_gesture:
                    return cn.lorrato.jianloulepai.databinding.ActivityEditGestureBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_edit_invoice:
                    return cn.lorrato.jianloulepai.databinding.ActivityEditInvoiceBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_first_order_pay:
                    return cn.lorrato.jianloulepai.databinding.ActivityFirstOrderPayBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_first_pay_deposit:
                    return cn.lorrato.jianloulepai.databinding.ActivityFirstPayDepositBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_forget_trade_passwd:
                    return cn.lorrato.jianloulepai.databinding.ActivityForgetTradePasswdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_gesture_login:
                    return cn.lorrato.jianloulepai.databinding.ActivityGestureLoginBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_help:
                    // Second of the two layouts built from a view array. Wrapping the lone view
                    // keeps this path in step with getDataBinder(DataBindingComponent, View[],
                    // int). That overload accepts exactly these two ids and returns null for every
                    // other.
                    return new cn.lorrato.jianloulepai.databinding.ActivityHelpBinding(bindingComponent, new View[]{view});
                case cn.lorrato.jianloulepai.R.layout.activity_help_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityHelpDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_login:
                    return cn.lorrato.jianloulepai.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_login_code_auth:
                    return cn.lorrato.jianloulepai.databinding.ActivityLoginCodeAuthBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_login_sms_auth:
                    return cn.lorrato.jianloulepai.databinding.ActivityLoginSmsAuthBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_main:
                    return cn.lorrato.jianloulepai.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_message:
                    return cn.lorrato.jianloulepai.databinding.ActivityMessageBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_message_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityMessageDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_modify_trade_paawd:
                    return cn.lorrato.jianloulepai.databinding.ActivityModifyTradePaawdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_modifyname:
                    return cn.lorrato.jianloulepai.databinding.ActivityModifynameBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_modifyphone:
                    return cn.lorrato.jianloulepai.databinding.ActivityModifyphoneBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_news_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityNewsDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_news_list:
                    return cn.lorrato.jianloulepai.databinding.ActivityNewsListBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_notifications:
                    return cn.lorrato.jianloulepai.databinding.ActivityNotificationsBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_order_pay_result:
                    return cn.lorrato.jianloulepai.databinding.ActivityOrderPayResultBinding.bind(view, bindingComponent);
                // Six pay-deposit layouts follow whose names differ by "by_other",
                // "wallet_and_other", "wallet_or_other" and a "global" variant. Each is its own id
                // with its own binding class, so the exact id decides which of the six classes is
                // returned.
                case cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayDepositByOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_wallet_and_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayDepositByWalletAndOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_wallet_or_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayDepositByWalletOrOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pay_desposit_result:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayDespositResultBinding.bind(view, bindingComponent);
                // The "global" deposit layouts are distinct ids from the plain deposit layouts
                // above. An id from one group never falls through to a case of the other, because
                // Java switch matches only the exact label value.
                case cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_by_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositByOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_wallet_and_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositWalletAndOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_wallet_or_other:
                    return cn.lorrato.jianloulepai.databinding.ActivityPayGlobalDepositWalletOrOtherBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_pickup_byself:
                    return cn.lorrato.jianloulepai.databinding.ActivityPickupByselfBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_recharge_result:
                    return cn.lorrato.jianloulepai.databinding.ActivityRechargeResultBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_register:
                    return cn.lorrato.jianloulepai.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_remind:
                    return cn.lorrato.jianloulepai.databinding.ActivityRemindBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_reorder_pay:
                    return cn.lorrato.jianloulepai.databinding.ActivityReorderPayBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_reset_gesture:
                    return cn.lorrato.jianloulepai.databinding.ActivityResetGestureBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_resetpwd:
                    return cn.lorrato.jianloulepai.databinding.ActivityResetpwdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_search:
                    return cn.lorrato.jianloulepai.databinding.ActivitySearchBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_security_setting:
                    return cn.lorrato.jianloulepai.databinding.ActivitySecuritySettingBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd:
                    return cn.lorrato.jianloulepai.databinding.ActivitySetTradePaawdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd_fail:
                    return cn.lorrato.jianloulepai.databinding.ActivitySetTradePaawdFailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_setpwd:
                    return cn.lorrato.jianloulepai.databinding.ActivitySetpwdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_sf_logistics:
                    return cn.lorrato.jianloulepai.databinding.ActivitySfLogisticsBinding.bind(view, bindingComponent);
                // The activity_user_* layouts here and the fragment_user_* layouts further down
                // have matching name endings but distinct ids. For example, activity_user_order
                // returns ActivityUserOrderBinding while fragment_user_order returns
                // FragmentUserOrderBinding.
                case cn.lorrato.jianloulepai.R.layout.activity_user_auction:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserAuctionBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_collection:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserCollectionBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_order:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserOrderBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_profile:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserProfileBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_recharge:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserRechargeBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_sec_recharge:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserSecRechargeBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_user_wallet:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserWalletBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_userorder_detail:
                    return cn.lorrato.jianloulepai.databinding.ActivityUserorderDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_verification_mobile:
                    return cn.lorrato.jianloulepai.databinding.ActivityVerificationMobileBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_verification_passwd:
                    return cn.lorrato.jianloulepai.databinding.ActivityVerificationPasswdBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_withdrawal:
                    return cn.lorrato.jianloulepai.databinding.ActivityWithdrawalBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.activity_withdrawal_result:
                    return cn.lorrato.jianloulepai.databinding.ActivityWithdrawalResultBinding.bind(view, bindingComponent);
                // Fragment layouts go through the same static bind call as the activity layouts
                // above. The switch distinguishes layouts only by id, not by whether they belong
                // to an activity, fragment, header or list item.
                case cn.lorrato.jianloulepai.R.layout.fragment_auction_current:
                    return cn.lorrato.jianloulepai.databinding.FragmentAuctionCurrentBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_auction_detail:
                    return cn.lorrato.jianloulepai.databinding.FragmentAuctionDetailBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_auction_history:
                    return cn.lorrato.jianloulepai.databinding.FragmentAuctionHistoryBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_desposit_global_manager:
                    return cn.lorrato.jianloulepai.databinding.FragmentDespositGlobalManagerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_desposit_manager:
                    return cn.lorrato.jianloulepai.databinding.FragmentDespositManagerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_history:
                    return cn.lorrato.jianloulepai.databinding.FragmentHistoryBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_home:
                    return cn.lorrato.jianloulepai.databinding.FragmentHomeBinding.bind(view, bindingComponent);
                // fragment_home_header is separate from fragment_home. A view inflated from the
                // header layout must be paired with this id to get FragmentHomeHeaderBinding and
                // not FragmentHomeBinding.
                case cn.lorrato.jianloulepai.R.layout.fragment_home_header:
                    return cn.lorrato.jianloulepai.databinding.FragmentHomeHeaderBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_live_video:
                    return cn.lorrato.jianloulepai.databinding.FragmentLiveVideoBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_base:
                    return cn.lorrato.jianloulepai.databinding.FragmentResetpwdBaseBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_next:
                    return cn.lorrato.jianloulepai.databinding.FragmentResetpwdNextBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_user:
                    return cn.lorrato.jianloulepai.databinding.FragmentUserBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_user_auction:
                    return cn.lorrato.jianloulepai.databinding.FragmentUserAuctionBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_user_collection:
                    return cn.lorrato.jianloulepai.databinding.FragmentUserCollectionBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.fragment_user_order:
                    return cn.lorrato.jianloulepai.databinding.FragmentUserOrderBinding.bind(view, bindingComponent);
                // Header layouts are bound the same way as full screens. The caller supplies the
                // header's own root view, and this method does not check how that view relates to
                // any other binding.
                case cn.lorrato.jianloulepai.R.layout.header_address_manager:
                    return cn.lorrato.jianloulepai.databinding.HeaderAddressManagerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.header_auction_category_detail:
                    return cn.lorrato.jianloulepai.databinding.HeaderAuctionCategoryDetailBinding.bind(view, bindingComponent);
                // Three banner item layouts follow: item_auction_banner, item_banner and
                // item_home_banner. Each id yields its own binding class, so list adapters must
                // pass the id of the layout they actually inflated.
                case cn.lorrato.jianloulepai.R.layout.item_auction_banner:
                    return cn.lorrato.jianloulepai.databinding.ItemAuctionBannerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.item_banner:
                    return cn.lorrato.jianloulepai.databinding.ItemBannerBinding.bind(view, bindingComponent);
                case cn.lorrato.jianloulepai.R.layout.item_home_banner:
                    return cn.lorrato.jianloulepai.databinding.ItemHomeBannerBinding.bind(view, bindingComponent);
        }
        // Reached for any id with no case above, for example 0 from a failed getLayoutId. No
        // exception signals the miss, so a caller must test for null before using the result.
        return null;
    }

    /**
     * Builds a binding from several root views, but only for the two layouts whose binding classes
     * take a View array. The array goes to the constructor as is, with no copy, length check or
     * null check here. Unlike the single-view overload, this one is package-private, and it
     * returns null even for ids that the single-view overload handles.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
        // Only two cases exist. For example, R.layout.activity_about, which the single-view
        // overload binds through ActivityAboutBinding.bind, lands on the final return null here.
        switch(layoutId) {
                // Same constructor that the single-view overload reaches with a wrapped
                // one-element array. Here the caller's own array, possibly holding several roots,
                // is passed instead.
                case cn.lorrato.jianloulepai.R.layout.activity_agreement:
                    return new cn.lorrato.jianloulepai.databinding.ActivityAgreementBinding(bindingComponent, views);
                // Mirrors the single-view case for activity_help. Both overloads end in the
                // ActivityHelpBinding constructor, differing only in whether the array came from
                // the caller or was built around one view.
                case cn.lorrato.jianloulepai.R.layout.activity_help:
                    return new cn.lorrato.jianloulepai.databinding.ActivityHelpBinding(bindingComponent, views);
        }
        // Any id other than the two above, including 0 and every id the single-view overload binds
        // through a static bind method, yields null.
        return null;
    }

    /**
     * Converts a layout tag string into its layout resource id, or returns 0 when the tag is null
     * or not one of the known tags. Every known tag has the form "layout/<layout name>_0".
     * Switching on tag.hashCode() narrows the match to one candidate, and the equals check inside
     * each case confirms it, so a different string that shares a hash code still gets 0. Matching
     * is exact and case-sensitive: "layout/activity_main_1" and "Layout/activity_main_0" both
     * miss.
     */
    int getLayoutId(String tag) {
        // Checked first because tag.hashCode() below would throw a NullPointerException on null. A
        // missing tag therefore maps to 0 and does not fail.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java language's String contract, so the constant
        // labels below hold on every runtime. The hash is computed once and used by the single
        // switch.
        final int code = tag.hashCode();
        // Cases are ordered by hash value, not by layout name, and that order does not change the
        // result. Labels must be distinct constants, so a tag can reach at most one case.
        switch(code) {
            // Pattern shared by every case: compare the tag with the one string whose hash equals
            // this label, return its id on a match, and otherwise break to the final return 0.
            // Many labels are negative because String.hashCode accumulates in int arithmetic and
            // wraps on overflow, so the sign carries no meaning.
            case -2133137927: {
                // The equals test guards against hash collisions: an unrelated string whose hash
                // equals this label fails here, breaks out, and ends at return 0, not at
                // activity_gesture_login's id.
                if(tag.equals("layout/activity_gesture_login_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_gesture_login;
                }
                // Without this break, control would fall into the next case's equals test. That
                // test would fail and break there, giving the same 0 but running a comparison that
                // can never match.
                break;
            }
            case -2131647830: {
                if(tag.equals("layout/fragment_desposit_global_manager_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_desposit_global_manager;
                }
                break;
            }
            case -2075147896: {
                if(tag.equals("layout/activity_address_pick_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_pick;
                }
                break;
            }
            case -2072506230: {
                // "layout/activity_resetpwd_0" is a different tag from
                // "layout/fragment_resetpwd_base_0" and "layout/fragment_resetpwd_next_0" further
                // down. Each of the three has its own case and returns its own id.
                if(tag.equals("layout/activity_resetpwd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_resetpwd;
                }
                break;
            }
            case -2067523148: {
                if(tag.equals("layout/activity_pay_global_deposit_by_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_by_other;
                }
                break;
            }
            case -1980586255: {
                if(tag.equals("layout/activity_user_profile_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_profile;
                }
                break;
            }
            case -1892151564: {
                if(tag.equals("layout/activity_edit_invoice_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_edit_invoice;
                }
                break;
            }
            case -1887891572: {
                if(tag.equals("layout/activity_pickup_byself_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pickup_byself;
                }
                break;
            }
            case -1845050373: {
                if(tag.equals("layout/activity_recharge_result_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_recharge_result;
                }
                break;
            }
            case -1821859935: {
                // activity_user_recharge and activity_user_sec_recharge have separate cases. A tag
                // matches only when every character agrees, so one tag never resolves to the
                // other's id.
                if(tag.equals("layout/activity_user_recharge_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_recharge;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_about;
                }
                break;
            }
            case -1731780304: {
                if(tag.equals("layout/activity_pay_global_deposit_wallet_or_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_wallet_or_other;
                }
                break;
            }
            case -1698024887: {
                if(tag.equals("layout/activity_auction_category_list_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_auction_category_list;
                }
                break;
            }
            case -1544497204: {
                if(tag.equals("layout/activity_verification_mobile_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_verification_mobile;
                }
                break;
            }
            case -1521428498: {
                if(tag.equals("layout/activity_first_order_pay_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_first_order_pay;
                }
                break;
            }
            case -1465820405: {
                if(tag.equals("layout/activity_auth_otherdevice_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_auth_otherdevice;
                }
                break;
            }
            case -1413168214: {
                // fragment_user_auction and activity_user_auction, in the next case, resolve to
                // different ids. The binding later chosen from those ids also differs:
                // FragmentUserAuctionBinding versus ActivityUserAuctionBinding.
                if(tag.equals("layout/fragment_user_auction_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_user_auction;
                }
                break;
            }
            case -1364312821: {
                if(tag.equals("layout/activity_user_auction_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_auction;
                }
                break;
            }
            case -1305622783: {
                if(tag.equals("layout/activity_remind_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_remind;
                }
                break;
            }
            case -1196161695: {
                if(tag.equals("layout/activity_order_pay_result_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_order_pay_result;
                }
                break;
            }
            case -1150686843: {
                if(tag.equals("layout/activity_message_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_message_detail;
                }
                break;
            }
            case -1115993926: {
                // Worked example: a root view tagged "layout/fragment_home_0" produces this case's
                // hash, passes equals, and returns R.layout.fragment_home. Passing that id to
                // getDataBinder then selects FragmentHomeBinding.bind.
                if(tag.equals("layout/fragment_home_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_home;
                }
                break;
            }
            case -1071278103: {
                if(tag.equals("layout/activity_userorder_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_userorder_detail;
                }
                break;
            }
            case -1071118487: {
                if(tag.equals("layout/fragment_resetpwd_base_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_base;
                }
                break;
            }
            case -1042749899: {
                if(tag.equals("layout/activity_authenticated_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_authenticated;
                }
                break;
            }
            case -964534321: {
                if(tag.equals("layout/activity_user_sec_recharge_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_sec_recharge;
                }
                break;
            }
            case -888791287: {
                if(tag.equals("layout/activity_bank_setting_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_bank_setting;
                }
                break;
            }
            case -879028502: {
                if(tag.equals("layout/activity_login_code_auth_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_login_code_auth;
                }
                break;
            }
            case -740346714: {
                // Shorter tags such as "layout/fragment_user_0" and longer ones that start the
                // same way, such as "layout/fragment_user_order_0", are different strings with
                // different labels. Matching therefore never treats one name as a prefix of
                // another.
                if(tag.equals("layout/fragment_user_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_user;
                }
                break;
            }
            case -723711221: {
                if(tag.equals("layout/fragment_resetpwd_next_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_resetpwd_next;
                }
                break;
            }
            case -650050198: {
                if(tag.equals("layout/activity_reorder_pay_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_reorder_pay;
                }
                break;
            }
            case -559937476: {
                if(tag.equals("layout/activity_authenticate_self_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_authenticate_self;
                }
                break;
            }
            case -524194045: {
                if(tag.equals("layout/activity_news_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_news_detail;
                }
                break;
            }
            case -396787650: {
                if(tag.equals("layout/activity_first_pay_deposit_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_first_pay_deposit;
                }
                break;
            }
            case -360786835: {
                if(tag.equals("layout/activity_withdrawal_result_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_withdrawal_result;
                }
                break;
            }
            case -354494186: {
                if(tag.equals("layout/activity_user_order_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_order;
                }
                break;
            }
            case -350880620: {
                if(tag.equals("layout/activity_authdevice_code_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_authdevice_code;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_login;
                }
                break;
            }
            case -235227708: {
                if(tag.equals("layout/fragment_auction_current_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_auction_current;
                }
                break;
            }
            case -144578026: {
                if(tag.equals("layout/item_home_banner_0")) {
                    return cn.lorrato.jianloulepai.R.layout.item_home_banner;
                }
                break;
            }
            case -100569439: {
                if(tag.equals("layout/activity_address_delivery_agent_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_delivery_agent;
                }
                break;
            }
            case -85256254: {
                if(tag.equals("layout/activity_create_gesture_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_create_gesture;
                }
                break;
            }
            case -67825715: {
                if(tag.equals("layout/activity_message_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_message;
                }
                break;
            }
            case -36142866: {
                if(tag.equals("layout/activity_pay_global_deposit_wallet_and_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_global_deposit_wallet_and_other;
                }
                break;
            }
            case -35066822: {
                if(tag.equals("layout/activity_authdevice_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_authdevice;
                }
                break;
            }
            case -15531332: {
                if(tag.equals("layout/activity_auction_category_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_auction_category_detail;
                }
                break;
            }
            case -8994724: {
                if(tag.equals("layout/activity_pay_deposit_by_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_other;
                }
                break;
            }
            // From this case on, labels are positive. The sign change only reflects where each
            // wrapped hash landed in the int range and says nothing about the layout.
            case 61992442: {
                if(tag.equals("layout/header_auction_category_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.header_auction_category_detail;
                }
                break;
            }
            case 95159353: {
                // The tag is compared character for character, so the spelling inside the quotes
                // must equal the layout's name exactly as written, odd spellings included, or the
                // lookup returns 0.
                if(tag.equals("layout/activity_modify_trade_paawd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_modify_trade_paawd;
                }
                break;
            }
            case 101625572: {
                if(tag.equals("layout/activity_search_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_search;
                }
                break;
            }
            case 117392981: {
                if(tag.equals("layout/activity_help_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_help_detail;
                }
                break;
            }
            case 208207003: {
                if(tag.equals("layout/activity_address_new_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_new;
                }
                break;
            }
            case 217941379: {
                if(tag.equals("layout/fragment_live_video_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_live_video;
                }
                break;
            }
            case 248806261: {
                if(tag.equals("layout/fragment_user_order_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_user_order;
                }
                break;
            }
            case 272228033: {
                if(tag.equals("layout/activity_modifyname_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_modifyname;
                }
                break;
            }
            case 284392701: {
                // This id is one of the two that the array overload of getDataBinder also accepts.
                // A caller who resolved it from a tag can therefore bind either a single root view
                // or an array of roots.
                if(tag.equals("layout/activity_help_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_help;
                }
                break;
            }
            case 305680073: {
                if(tag.equals("layout/activity_auction_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_auction_detail;
                }
                break;
            }
            case 345074376: {
                if(tag.equals("layout/activity_verification_passwd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_verification_passwd;
                }
                break;
            }
            case 355314840: {
                if(tag.equals("layout/activity_pay_deposit_by_wallet_and_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_wallet_and_other;
                }
                break;
            }
            case 361166763: {
                if(tag.equals("layout/activity_set_trade_paawd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd;
                }
                break;
            }
            case 376215323: {
                if(tag.equals("layout/fragment_history_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_history;
                }
                break;
            }
            case 423753077: {
                // Worked example: "layout/activity_main_0" is the only tag that returns
                // R.layout.activity_main. getDataBinder(component, view, that id) then calls
                // ActivityMainBinding.bind, while the array overload returns null for the same id.
                if(tag.equals("layout/activity_main_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_main;
                }
                break;
            }
            case 497604678: {
                if(tag.equals("layout/activity_pay_deposit_by_wallet_or_other_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_deposit_by_wallet_or_other;
                }
                break;
            }
            case 510433650: {
                if(tag.equals("layout/activity_address_delivery_self_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_delivery_self;
                }
                break;
            }
            case 516640992: {
                if(tag.equals("layout/item_auction_banner_0")) {
                    return cn.lorrato.jianloulepai.R.layout.item_auction_banner;
                }
                break;
            }
            case 536307622: {
                if(tag.equals("layout/header_address_manager_0")) {
                    return cn.lorrato.jianloulepai.R.layout.header_address_manager;
                }
                break;
            }
            case 597332214: {
                // "layout/fragment_desposit_manager_0" and
                // "layout/fragment_desposit_global_manager_0" are separate cases. The extra
                // "global" word changes both the hash and the returned id.
                if(tag.equals("layout/fragment_desposit_manager_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_desposit_manager;
                }
                break;
            }
            case 600287656: {
                if(tag.equals("layout/fragment_auction_detail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_auction_detail;
                }
                break;
            }
            case 644324375: {
                if(tag.equals("layout/activity_setpwd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_setpwd;
                }
                break;
            }
            case 709497360: {
                if(tag.equals("layout/activity_edit_gesture_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_edit_gesture;
                }
                break;
            }
            case 774900882: {
                if(tag.equals("layout/activity_deposit_manager_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_deposit_manager;
                }
                break;
            }
            case 782673144: {
                if(tag.equals("layout/activity_auction_logs_list_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_auction_logs_list;
                }
                break;
            }
            case 832668191: {
                if(tag.equals("layout/fragment_auction_history_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_auction_history;
                }
                break;
            }
            case 879456555: {
                if(tag.equals("layout/activity_delivery_type_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_delivery_type;
                }
                break;
            }
            case 882454637: {
                if(tag.equals("layout/activity_amount_frozen_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_amount_frozen;
                }
                break;
            }
            case 957643057: {
                if(tag.equals("layout/activity_withdrawal_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_withdrawal;
                }
                break;
            }
            case 985634483: {
                if(tag.equals("layout/activity_user_wallet_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_wallet;
                }
                break;
            }
            case 1029902232: {
                if(tag.equals("layout/activity_user_collection_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_user_collection;
                }
                break;
            }
            case 1077664023: {
                if(tag.equals("layout/activity_authenticate_agent_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_authenticate_agent;
                }
                break;
            }
            case 1135372084: {
                if(tag.equals("layout/fragment_home_header_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_home_header;
                }
                break;
            }
            case 1190441439: {
                if(tag.equals("layout/activity_reset_gesture_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_reset_gesture;
                }
                break;
            }
            case 1215236987: {
                if(tag.equals("layout/activity_cash_book_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_cash_book;
                }
                break;
            }
            case 1355229283: {
                if(tag.equals("layout/activity_sf_logistics_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_sf_logistics;
                }
                break;
            }
            case 1387586910: {
                if(tag.equals("layout/activity_pay_desposit_result_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_pay_desposit_result;
                }
                break;
            }
            case 1404915557: {
                if(tag.equals("layout/activity_cropavatar_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_cropavatar;
                }
                break;
            }
            case 1460370606: {
                if(tag.equals("layout/activity_notifications_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_notifications;
                }
                break;
            }
            case 1474626640: {
                if(tag.equals("layout/activity_news_list_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_news_list;
                }
                break;
            }
            case 1544801232: {
                // Resolves the other array-built layout. From this id the single-view overload
                // wraps its view, and the array overload passes the caller's array straight to the
                // ActivityAgreementBinding constructor.
                if(tag.equals("layout/activity_agreement_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_agreement;
                }
                break;
            }
            case 1572802713: {
                if(tag.equals("layout/fragment_user_collection_0")) {
                    return cn.lorrato.jianloulepai.R.layout.fragment_user_collection;
                }
                break;
            }
            case 1661435936: {
                if(tag.equals("layout/activity_login_sms_auth_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_login_sms_auth;
                }
                break;
            }
            case 1826668282: {
                if(tag.equals("layout/activity_modifyphone_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_modifyphone;
                }
                break;
            }
            case 1842576781: {
                if(tag.equals("layout/activity_security_setting_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_security_setting;
                }
                break;
            }
            case 1890980020: {
                // "layout/activity_set_trade_paawd_fail_0" and "layout/activity_set_trade_paawd_0"
                // are distinct tags. Because equals requires the whole string, the shorter tag
                // never matches this case, and the longer never matches the other.
                if(tag.equals("layout/activity_set_trade_paawd_fail_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_set_trade_paawd_fail;
                }
                break;
            }
            case 1900468529: {
                if(tag.equals("layout/activity_address_edit_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_edit;
                }
                break;
            }
            case 1943520817: {
                if(tag.equals("layout/activity_forget_trade_passwd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_forget_trade_passwd;
                }
                break;
            }
            case 1993498216: {
                if(tag.equals("layout/activity_address_manager_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_address_manager;
                }
                break;
            }
            case 2009274724: {
                // Three banner tags, "layout/item_banner_0", "layout/item_home_banner_0" and
                // "layout/item_auction_banner_0", each have their own case. An item's tag alone
                // decides which banner layout id comes back.
                if(tag.equals("layout/item_banner_0")) {
                    return cn.lorrato.jianloulepai.R.layout.item_banner;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_register;
                }
                break;
            }
            case 2051548994: {
                if(tag.equals("layout/activity_create_trade_passwd_0")) {
                    return cn.lorrato.jianloulepai.R.layout.activity_create_trade_passwd;
                }
                break;
            }
        }
        // Reached for a non-null tag whose hash has no case, or whose hash matched but whose
        // equals test failed. A null tag also gets 0, so callers cannot tell the causes apart. 0
        // is not a valid Android resource id, and no case in getDataBinder uses it, so passing it
        // on yields null.
        return 0;
    }

    /**
     * Returns the name of a Br id by using the id directly as an index into InnerBrLookup.sKeys.
     * Worked values: 0 gives "_all", 1 gives "activity", 2 gives "userOrderBean", and 3 or -1 give
     * null because they fall outside the three-entry table.
     */
    String convertBrIdToString(int id) {
        // Both bounds are needed, because indexing the array with a negative or too-large value
        // would throw ArrayIndexOutOfBoundsException. The check turns every out-of-range id into
        // null. The upper bound reads the array's length, so it follows the table if entries are
        // added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // The id is the index itself, so names line up only while Br ids start at 0 and follow the
        // order of sKeys without gaps.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Static nested holder for the name table. Java initialises it, and so builds sKeys, on its
     * first use, which here is the first convertBrIdToString call. It is private, so only
     * DataBinderMapper reads the table.
     */
    private static class InnerBrLookup {
        /**
         * Entry order is the mapping: position i holds the name for Br id i. Inserting or
         * reordering an entry therefore shifts the name returned for every later id.
         */
        static String[] sKeys = new String[]{
            "_all",
            "activity",
            "userOrderBean"};
    }
}
