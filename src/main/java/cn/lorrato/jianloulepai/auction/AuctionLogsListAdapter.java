/*
 * Binds each bid log entry to a row showing the formatted price, the bid time and a marker for the
 * user's own bids. Colours depend on two flags: the leading bid is red, the user's own non-leading
 * bid is dark grey, and other bids are light grey.
 */
package cn.lorrato.jianloulepai.auction;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.AuctionlogsBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

public class AuctionLogsListAdapter extends RecyclerArrayAdapter<AuctionlogsBean> {

    public AuctionLogsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AuctionLogsViewHolder(parent);
    }

    class AuctionLogsViewHolder extends BaseViewHolder<AuctionlogsBean>{
        TextView price;
        TextView data;
        TextView mine;

        public AuctionLogsViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_auction_logs_list);
            price = $(R.id.tv_auction_log_price);
            data = $(R.id.tv_auction_log_data);
            mine = $(R.id.tv_auction_log_mine);

        }

        @Override
        public void setData(AuctionlogsBean bean, int position) {
            super.setData(bean, position);
            String priceString = " ¥" + StringUtils.processStringIntMoney(bean.getPrice());
            price.setText(priceString);
            data.setText(TimeUtils.progressDateUseMSReturnWithYear(bean.getAddTime()));
            // The marker is toggled on every bind, because a recycled row may still show it from
            // an earlier entry.
            if (bean.getIsMine()== 1){
                mine.setVisibility(View.VISIBLE);
            } else {
                mine.setVisibility(View.GONE);
            }

            // Leading is checked first, so a bid that is both mine and leading is shown in red.
            if (bean.getIsLeading() == 1){
                mine.setTextColor(Color.parseColor("#d1220b"));
                price.setTextColor(Color.parseColor("#d1220b"));
                data.setTextColor(Color.parseColor("#d1220b"));
            } else if (bean.getIsMine() == 1){
                mine.setTextColor(Color.parseColor("#5e5e5e"));
                price.setTextColor(Color.parseColor("#5e5e5e"));
                data.setTextColor(Color.parseColor("#5e5e5e"));
            } else {
                price.setTextColor(Color.parseColor("#909090"));
                data.setTextColor(Color.parseColor("#909090"));
            }
        }
    }
}
