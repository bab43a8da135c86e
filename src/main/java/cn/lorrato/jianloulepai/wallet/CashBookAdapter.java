/*
 * Groups wallet log entries into dated sections for a sticky-header list. addAll splits the
 * incoming list into Section objects, each holding a header label and its entries, replaces the
 * old sections and notifies the list. The SectioningAdapter overrides then read from that sections
 * list to report counts and bind header and item rows. Every section has a header and none has a
 * footer.
 */
package cn.lorrato.jianloulepai.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.wallet.WalletLogs;
import cn.lorrato.jianloulepai.ui.stickyheaders.SectioningAdapter;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CashBookAdapter extends SectioningAdapter {

    /**
     * Rebuilt in full on each addAll; positions in this list are the section indices the base
     * adapter passes back.
     */
    private ArrayList<Section> sections = new ArrayList<>();
    /**
     * Expects at least one entry, since the first element is read before the loop. Entries are
     * grouped in the order given. A new section starts whenever TimeUtils.isSameInDate says an
     * entry's date differs from the date that opened the current section, so an entry matching an
     * earlier, closed section opens a fresh one instead of rejoining it.
     */
    public void addAll(List<WalletLogs> walletLogs){
        sections.clear();
        // Update times are strings of seconds, multiplied by 1000 to get milliseconds;
        // "1500000000" becomes 1500000000000.
        long lastTime=Long.valueOf(walletLogs.get(0).getUpdateTime())*1000;
        Date lastDate= TimeUtils.toParseDate(lastTime);
        Section currentSession=new Section();
        currentSession.data=TimeUtils.getCurrentMonth(lastDate);
        currentSession.walletLogs.add(walletLogs.get(0));
        for (int i = 1; i < walletLogs.size(); i++) {
            long currentTime=Long.valueOf(walletLogs.get(i).getUpdateTime())*1000;
            Date currentDate=TimeUtils.toParseDate(currentTime);
            if (!TimeUtils.isSameInDate(currentDate,lastDate,1)) {
                if(currentSession!=null) {
                    sections.add(currentSession);
                }
                currentSession=new Section();
                // lastDate moves only when a section opens, so later entries are compared with the
                // section's first date, not with the entry just before them.
                lastDate=currentDate;
                currentSession.data=TimeUtils.getCurrentMonth(lastDate);
            }
            if(currentSession!=null) {
                currentSession.walletLogs.add(walletLogs.get(i));
            }
        }
        // The loop closes a section only when the next one begins, so the last open section is
        // added here.
        sections.add(currentSession);
        notifyAllSectionsDataSetChanged();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // The size check short-circuits before get, so an empty sections list returns 0 without
        // indexing past its end.
        if (sections == null || sections.size() == 0 ||
                sections.get(sectionIndex) == null || sections.get(sectionIndex).walletLogs.size() == 0) {
            return 0;
        }
        return sections.get(sectionIndex).walletLogs.size();
    }

    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }


    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashbook_list, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashbook_header, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
        Section s = sections.get(sectionIndex);
        // The cast holds because onCreateItemViewHolder creates only this class's ItemViewHolder.
        ItemViewHolder ivh = (ItemViewHolder) viewHolder;
        WalletLogs walletLogs=s.walletLogs.get(itemIndex);
        // A flag of "0" is shown as an incoming amount with a plus sign; any other flag is shown
        // with a minus sign.
        if(walletLogs.getFlag().equals("0")){
            ivh.monty.setText("＋¥ "+walletLogs.getMoney());
        }else{
            ivh.monty.setText("-¥ "+walletLogs.getMoney());
        }
        ivh.time.setText(TimeUtils.progressDateUseMSReturnWithYear(walletLogs.getUpdateTime()));
        ivh.desc.setText(walletLogs.getDetail());
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
        Section s = sections.get(sectionIndex);
        HeaderViewHolder hvh = (HeaderViewHolder) viewHolder;
        hvh.titleTextView.setText(s.data);
    }

    public class HeaderViewHolder extends SectioningAdapter.HeaderViewHolder {
        TextView titleTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleTextView = (TextView) itemView.findViewById(R.id.tv_caskbook_header_title);
        }
    }

    public class ItemViewHolder extends SectioningAdapter.ItemViewHolder {
        TextView monty;
        TextView time;
        TextView desc;


        public ItemViewHolder(View itemView) {
            super(itemView);

            monty = (TextView) itemView.findViewById(R.id.tv_caskbook_item_money);
            time = (TextView) itemView.findViewById(R.id.tv_caskbook_item_time);
            desc = (TextView) itemView.findViewById(R.id.tv_caskbook_item_desc);

        }
    }

    private class Section {
        String data;
        ArrayList<WalletLogs> walletLogs = new ArrayList<>();
    }
}
