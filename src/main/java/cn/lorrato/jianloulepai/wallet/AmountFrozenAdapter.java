/*
 * Shows frozen deposit entries in an easy-recycler list, one row per DepositFrozenBean, in the
 * item_desposit_manager layout. The adapter creates only AmountHolder rows. Each holder looks up
 * its four text views once, then fills them in setData from the bean's amount, title, update time
 * and status.
 */
package cn.lorrato.jianloulepai.wallet;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.auction.DepositFrozenBean;
import cn.lorrato.jianloulepai.model.order.SingleDespositBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

public class AmountFrozenAdapter extends RecyclerArrayAdapter<DepositFrozenBean> {
    public AmountFrozenAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so the list has one row layout.
        return new AmountHolder(parent);
    }

    class AmountHolder extends BaseViewHolder<DepositFrozenBean> {
        private TextView amount;
        private TextView title;
        private TextView data;
        private TextView status;

        public AmountHolder(ViewGroup parent) {
            super(parent, R.layout.item_desposit_manager);
            this.amount = $(R.id.tv_desposit_manager_amount);
            this.title = $(R.id.tv_desposit_manager_title);
            this.data = $(R.id.tv_desposit_manager_data);
            this.status = $(R.id.tv_desposit_manager_status);
        }

        @Override
        public void setData(DepositFrozenBean moreData, int position) {
            super.setData(moreData, position);
            // The frozen amount arrives as a string, and Double.valueOf throws
            // NumberFormatException if it is not numeric; "12.5" becomes 12.5 and is shown as "¥ "
            // followed by StringUtils.processMoney's output.
            double deposit = Double.valueOf(moreData.getFrozenAsset());
            String depositString = "¥ " + StringUtils.processMoney(deposit);
            this.amount.setText(depositString);
            this.title.setText(moreData.getTitle());
            this.data.setText(TimeUtils.progressDateUseMSReturnWithYear(moreData.getUpdateTime()));
            // The status string is parsed to an int, then mapped to display text by
            // SingleDespositBean.getStatus.
            this.status.setText(SingleDespositBean.getStatus(Integer.valueOf(moreData.getStatus())));
        }
    }
}
