/*
 * Backs the search history list: each row shows the content of one SearchHistoryBean, and addAll
 * swaps in a new list as a whole.
 */
package cn.lorrato.jianloulepai.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.SearchHistoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the search history list, one past keyword each.
 */
public class SearchHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The adapter's own list of rows. addAll copies items into it, so later changes to the
     * caller's list are not seen until the next addAll.
     */
    private final List<SearchHistoryBean> mList = new ArrayList<>();

    public SearchHistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * SearchActivity hands over the whole history, reloaded, after every search, so the rows are
     * replaced rather than appended to.
     */
    public void addAll(List<SearchHistoryBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item across a reload.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row view is reused and only its text is reset. Otherwise item_search_history
        // is inflated without attaching it to the parent.
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        ((TextView) view.findViewById(R.id.tv_search_history)).setText(mList.get(position).getContent());
        return view;
    }
}
