/*
 * Shows a user's auctions one row each. Each row's price label, status text and action buttons
 * depend on the phase from AuctionUtils.checkAuctionStatus, and on whether the deposit is paid, an
 * entrusted bid exists, a reminder is set or the user won. Button clicks go to the
 * AuctionViewModel to delete, pay a deposit, entrust, bid or remind, or they open
 * UserOrderDetailActivity. A delete also drops the item from this adapter. After the buttons are
 * set, updateAuctionStatus fills the row's date line by comparing the begin and end times with the
 * server clock.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.AuctionDetailBean;
import cn.lorrato.jianloulepai.order.UserOrderDetailActivity;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;
import cn.lorrato.jianloulepai.utils.UmengCountUtils;

import com.bumptech.glide.Glide;

public class UserAuctionAdapter extends RecyclerArrayAdapter<AuctionDetailBean> {
    /**
     * Every row action except opening an order goes through this. The single-argument constructor
     * leaves it null.
     */
    private AuctionViewModel auctionViewModel;

    public UserAuctionAdapter(Context context) {
        super(context);
    }

    public UserAuctionAdapter(Context context, AuctionViewModel auctionViewModel) {
        super(context);
        this.auctionViewModel = auctionViewModel;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every row uses the same holder and layout.
        return new AuthDeviceHolder(parent);
    }

    /**
     * These field initializers run after the BaseViewHolder constructor has inflated
     * item_user_aucton, so the $ lookups find views in that row. Views are recycled, so each
     * setData branch sets the visibility of the buttons it touches.
     */
    class AuthDeviceHolder extends BaseViewHolder<AuctionDetailBean> {
        CustomImageView icon = $(R.id.iv_user_auction_item_icon);
        TextView title = $(R.id.tv_user_auction_item_name);
        TextView status = $(R.id.tv_user_auction_item_status);
        TextView currentPrice = $(R.id.tv_user_auction_item_current_price);
        TextView sn = $(R.id.tv_user_acution_item_sn);

        Button btnEntrust = $(R.id.btn_user_auction_item_entrust);
        Button btnBid = $(R.id.btn_user_auction_item_bid);
        TextView dataStatus = $(R.id.tv_user_auction_item_data_status);
        Button delete = $(R.id.btn_user_auction_item_delete);
        TextView currentText = $(R.id.tv_user_auction_item_current_price_text);

        public AuthDeviceHolder(ViewGroup parent) {
            super(parent, R.layout.item_user_aucton);
        }

        @Override
        public void setData(final AuctionDetailBean data, final int position) {
            super.setData(data, position);
            // Glide loads the thumbnail asynchronously into the row's image view.
            Glide.with(getContext()).load(data.getThumbName()).into(icon);
            title.setText(data.getTitle());
            sn.setText("编号:" + data.getSn());
            // Going by the branch comments, 0 means not started, 1 means in progress and 2 means
            // ended. Any other value takes the default branch.
            switch (AuctionUtils.checkAuctionStatus(getContext(), data)) {
                case 0:
                    // 活动还没开始
                    if ("0".equals(data.getIsNoReserve())) {
                        currentText.setText("估价：");
                        // Both estimate strings are parsed with Double.valueOf, which throws
                        // NumberFormatException if either is not numeric. For example, "1000" and
                        // "2000" become 1000.0 and 2000.0, and each is formatted by
                        // processDoubleMoney around a dash.
                        double priceStart = Double.valueOf(data.getPrice_about_begin());
                        double priceEnd = Double.valueOf(data.getPrice_about_end());
                        currentPrice.setText("¥ " + StringUtils.processDoubleMoney(priceStart) + "-" + StringUtils.processDoubleMoney(priceEnd));
                    } else {
                        currentText.setText("无底价");
                        currentPrice.setText("");
                    }

                    // If the deposit is unpaid, btnBid is reused as the pay-deposit button and
                    // btnEntrust is hidden.
                    if (!AuctionUtils.checkHasPaidDeposit(data)) {
                        // 没有缴纳保证金:删除,缴纳保证金
                        status.setText("未缴纳保证金");
                        delete.setVisibility(View.VISIBLE);
                        btnBid.setVisibility(View.VISIBLE);
                        btnEntrust.setVisibility(View.GONE);

                        delete.setText("删除");
                        delete.setOnClickListener(view -> {
                            auctionViewModel.deleteJoin(getContext(), data.getAuctionId());
                            // remove takes the bound item itself, so the row's current position
                            // at click time is what gets removed.
                            remove(data);
                        });
                        // Each click records an analytics event with the title before calling the
                        // view model. "show_list" is the tag passed on every view-model call from
                        // this list.
                        btnBid.setText("缴纳保证金");
                        btnBid.setOnClickListener(view -> {
                            new UmengCountUtils(getContext()).countForMyAuctionDeposit(data.getTitle());

                            auctionViewModel.payDeposit(data, "show_list");
                        });
                    } else {
                        delete.setVisibility(View.GONE);
                        status.setText("已缴纳保证金");
                        // 已经缴纳保证金:委托出价,设置提醒
                        delete.setVisibility(View.GONE);
                        btnBid.setVisibility(View.GONE);
                        // From here btnEntrust is always visible. Its label and handler depend
                        // only on whether an entrusted bid already exists.
                        btnEntrust.setVisibility(View.VISIBLE);
                        //自己设置的委托出价
                        if (AuctionUtils.checkEntrustStatus(data)) {
                            btnEntrust.setText("修改委托");
                            btnEntrust.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionModifyAgent(data.getTitle());

                                auctionViewModel.showEditEntrustView(data, "show_list");
                            });

                        } else {
                            btnEntrust.setText("委托出价");

                            btnEntrust.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionAgent(data.getTitle());

                                auctionViewModel.showEntrustView(data, "show_list");
                            });
                        }

                        // Both reminder branches call the same auctionListPostRemind with the
                        // item. Only the label and the analytics event differ.
                        if (AuctionUtils.checkRemindStatus(data)) {
                            // 已设置提醒,点击取消提醒
                            btnBid.setVisibility(View.VISIBLE);
                            btnBid.setText("已设置提醒");
                            btnBid.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionDeleteRemind(data.getTitle());

                                auctionViewModel.auctionListPostRemind(data);
                            });
                        } else {
                            // 添加提醒
                            btnBid.setVisibility(View.VISIBLE);
                            btnBid.setText("设置提醒");
                            btnBid.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionRemind(data.getTitle());

                                auctionViewModel.auctionListPostRemind(data);
                            });
                        }

                    }
                    break;

                case 1:
                    // 活动正在进行中
                    currentText.setText("当前价：");
                    // A price_current that is not numeric throws here, the same way as the
                    // estimate prices.
                    double current = Double.valueOf(data.getPrice_current());
                    currentPrice.setText("¥ " + StringUtils.processDoubleMoney(current));
                    // 没有缴纳保证金:删除,缴纳保证金
                    if (!AuctionUtils.checkHasPaidDeposit(data)) {
                        status.setText("未缴纳保证金");
                        delete.setVisibility(View.VISIBLE);
                        btnBid.setVisibility(View.VISIBLE);
                        btnEntrust.setVisibility(View.GONE);

                        delete.setText("删除");
                        delete.setOnClickListener(view -> {
                            auctionViewModel.deleteJoin(getContext(), data.getAuctionId());
                            remove(data);
                        });
                        btnBid.setText("缴纳保证金");
                        btnBid.setOnClickListener(view -> {
                            new UmengCountUtils(getContext()).countForMyAuctionDeposit(data.getTitle());

                            auctionViewModel.payDeposit(data, "show_list");
                        });
                    } else {
                        status.setText("已缴纳保证金");
                        // 已经缴纳保证金:委托出价,出价
                        delete.setVisibility(View.GONE);
                        // btnBid starts hidden so it stays hidden when the user cannot bid. In
                        // that case the status becomes "出价领先".
                        btnBid.setVisibility(View.GONE);
                        btnEntrust.setVisibility(View.VISIBLE);
                        //自己设置的委托出价
                        if (AuctionUtils.checkEntrustStatus(data)) {
                            btnEntrust.setText("修改委托");
                            btnEntrust.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionModifyAgent(data.getTitle());

                                auctionViewModel.showEditEntrustView(data, "show_list");
                            });

                        } else {
                            btnEntrust.setText("委托出价");

                            btnEntrust.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionAgent(data.getTitle());

                                auctionViewModel.showEntrustView(data, "show_list");
                            });
                        }
                        //根据现在的状态来判断能否出价,以及显示状态
                        if (auctionViewModel.checkIsCanBid(data)) {
                            btnBid.setVisibility(View.VISIBLE);
                            status.setText("出价落后");
                            btnBid.setText("出价");
                            btnBid.setOnClickListener(view -> {
                                new UmengCountUtils(getContext()).countForMyAuctionBid(data.getTitle());

                                auctionViewModel.showBidView(data, "show_list");
                            });
                        } else {
                            status.setText("出价领先");
                        }
                    }
                    break;
                case 2:
                    // 活动已经结束
                    currentText.setText("成交价：");
                    // For a finished auction the final price is taken from price_current.
                    currentPrice.setText("¥ " + StringUtils.processDoubleMoney(Double.valueOf(data.getPrice_current())));
                    // When checkIsMine is true, this branch replaces the status text and shows
                    // only the order button. The deposit check is skipped.
                    if (AuctionUtils.checkIsMine(data)) {
                        // 已经拍下:查看订单
                        status.setText("已拍下");
                        delete.setVisibility(View.GONE);
                        btnBid.setVisibility(View.VISIBLE);
                        btnEntrust.setVisibility(View.GONE);
                        btnBid.setText("查看订单");
                        btnBid.setOnClickListener(view -> {
                            Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
                            // UserOrderDetailActivity is opened with the auction id under the
                            // "auction_id" extra.
                            intent.putExtra("auction_id", data.getAuctionId());
                            getContext().startActivity(intent);
                        });
                    } else {
                        // 已经结束
                        btnBid.setVisibility(View.GONE);
                        btnEntrust.setVisibility(View.GONE);
                        status.setText("已结束");

                        // A lost auction with a paid deposit gets no delete button. Only unpaid
                        // entries can be removed.
                        if (!AuctionUtils.checkHasPaidDeposit(data)) {
                            // 如果没有缴纳保证金,并且的结束了,说明,没中,这边处理删除
                            delete.setVisibility(View.VISIBLE);
                            delete.setText("删除");
                            delete.setOnClickListener(view -> {
                                auctionViewModel.deleteJoin(getContext(), data.getAuctionId());
                                remove(data);
                            });
                        } else {
                            delete.setVisibility(View.GONE);
                        }
                    }
                    break;
                // For an unrecognised status, placeholder text is shown and the bid and entrust
                // buttons are hidden. Deleting still follows the deposit rule.
                default:
                    status.setText("--");
                    currentText.setText("成交价：");
                    currentPrice.setText("--");
                    btnBid.setVisibility(View.GONE);
                    btnEntrust.setVisibility(View.GONE);
                    // 异常状态,没有缴纳保证金时可删除
                    if (!AuctionUtils.checkHasPaidDeposit(data)) {
                        delete.setVisibility(View.VISIBLE);
                        delete.setText("删除");
                        delete.setOnClickListener(view -> {
                            auctionViewModel.deleteJoin(getContext(), data.getAuctionId());
                            remove(data);
                        });
                    } else {
                        delete.setVisibility(View.GONE);
                    }
                    break;
            }
            // This runs after the switch for every status, including the default branch, so the
            // date line is filled in on its own terms.
            updateAuctionStatus(data);
        }

        public void updateAuctionStatus(AuctionDetailBean data) {
            // Begin and end times are stored in seconds and scaled to milliseconds. For example,
            // "1000" becomes 1000000. Long.valueOf throws if the string is not numeric.
            long endTime = Long.valueOf(data.getEndTime()) * 1000;
            long beginTime = Long.valueOf(data.getBeginTime()) * 1000;

            // The server time is compared directly with the millisecond values above, so it has to
            // be in milliseconds too.
            long currentTime = SystemUtils.getServerTimeInterval(getContext());

            // These three checks are independent ifs, not an else chain. Past the end, the end
            // date with "结束" is shown. Before the begin, the begin date with "开始" is shown.
            // Between the two, the end date is shown. For example, with begin 1000000 and end
            // 2000000, a time of 1500000 takes the third branch and 500000 takes the second.
            if (currentTime > endTime) {
                // The millisecond value is turned into a string by concatenating it with an empty
                // string, which is the form TimeUtils.progressDateUseMSReturnWithYear takes.
                String dataString = TimeUtils.progressDateUseMSReturnWithYear("" + endTime);
                dataStatus.setText(dataString + " 结束");
            }
            if (currentTime < beginTime) {
                String dataString = TimeUtils.progressDateUseMSReturnWithYear("" + beginTime);
                dataStatus.setText(dataString + " 开始");
            }
            if (currentTime > beginTime && currentTime < endTime) {
                String dataString = TimeUtils.progressDateUseMSReturnWithYear("" + endTime);
                dataStatus.setText(dataString + " 结束");
            }
        }
    }
}
