/*
 * Shows one list row per GlobalDepositManager, filled from the auction season the item holds: its
 * title and four money figures (deposit, frozen total, offset total and remaining deposit).
 * OnCreateViewHolder makes a DepositHolder for each row, and setData fills it when the list binds
 * that position. Each figure goes through the same steps: Double.valueOf,
 * StringUtils.processMoney, then a "¥ " prefix.
 */
package cn.lorrato.jianloulepai.pay;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.order.GlobalDepositManager;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.StringUtils;

public class DepositGlobalManagerAdapter extends RecyclerArrayAdapter<GlobalDepositManager> {
    public DepositGlobalManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepositHolder(parent);
    }

    class DepositHolder extends BaseViewHolder<GlobalDepositManager> {
        /**
         * These initializers run only after the super constructor returns. So each $ lookup comes
         * after the base holder is built with item_desposit_global_manager, which holds these ids.
         */
        private TextView totalMoney = $(R.id.tv_desposit_manager_total_money);
        private TextView frozenMoney = $(R.id.tv_desposit_manager_frozen_money);
        private TextView title = $(R.id.tv_desposit_manager_title);
        private TextView offsetMoney = $(R.id.tv_desposit_manager_offset_money);
        private TextView remindMoney = $(R.id.tv_desposit_manager_remind_money);

        public DepositHolder(ViewGroup parent) {
            super(parent, R.layout.item_desposit_global_manager);
        }

        @Override
        public void setData(GlobalDepositManager moreData, int position) {
            super.setData(moreData, position);
            // The remaining three amounts repeat this parse, format and prefix sequence. A change
            // to the currency prefix or formatting must be made in all four places.
            double deposit = Double.valueOf(moreData.getAuctionSeason().getDeposit());
            String scriptionS = "¥ " + StringUtils.processMoney(deposit);
            totalMoney.setText(scriptionS);

            double frozemD = Double.valueOf(moreData.getAuctionSeason().getFrozen_money_total());
            String frozemS = "¥ " + StringUtils.processMoney(frozemD);
            frozenMoney.setText(frozemS);

            double offsetD = Double.valueOf(moreData.getAuctionSeason().getOffset_money_total());
            String offsetS = "¥ " + StringUtils.processMoney(offsetD);
            offsetMoney.setText(offsetS);


            double remindD = Double.valueOf(moreData.getAuctionSeason().getRemainder_deposit_money());
            String remindS = "¥ " + StringUtils.processMoney(remindD);
            remindMoney.setText(remindS);

            // The title also comes from the auction season, not from the manager item itself. A
            // null season would already have failed at the first amount.
            title.setText(moreData.getAuctionSeason().getTitle());
        }
    }
}
