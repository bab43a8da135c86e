/*
 * Shows each single-item deposit as a list row with its amount, title, date and status text. The
 * amount is parsed with Double.valueOf and formatted by StringUtils.processMoney behind a "¥ "
 * prefix. The date comes from getAddTime through TimeUtils. The status string is parsed to an int
 * and turned into display text by SingleDespositBean.getStatus.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.order.SingleDespositBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

public class DepositManagerAdapter extends RecyclerArrayAdapter<SingleDespositBean> {
    public DepositManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepositHolder(parent);
    }

    class DepositHolder extends BaseViewHolder<SingleDespositBean> {
        /**
         * These initializers run after super(parent, layout) returns, so every lookup happens once
         * the base holder is set up with item_desposit_manager.
         */
        private TextView amount = $(R.id.tv_desposit_manager_amount);
        private TextView title = $(R.id.tv_desposit_manager_title);
        private TextView data = $(R.id.tv_desposit_manager_data);
        private TextView status = $(R.id.tv_desposit_manager_status);

        public DepositHolder(ViewGroup parent) {
            super(parent, R.layout.item_desposit_manager);
        }

        @Override
        public void setData(SingleDespositBean moreData, int position) {
            super.setData(moreData, position);
            double deposit = Double.valueOf(moreData.getDeposit());
            String depositString = "¥ " + StringUtils.processMoney(deposit);
            amount.setText(depositString);
            title.setText(moreData.getTitle());
            data.setText(TimeUtils.progressDateUseMSReturnWithYear(moreData.getAddTime()));
            // Integer.valueOf throws on non-numeric status text. This means the status must arrive
            // as a plain integer string such as "1".
            status.setText(SingleDespositBean.getStatus(Integer.valueOf(moreData.getStatus())));
        }
    }
}
