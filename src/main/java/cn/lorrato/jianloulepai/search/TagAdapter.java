/*
 * Adapts a list of any item type to tag chips, showing each item through String.valueOf; items are
 * only ever appended with onlyAddAll and never removed.
 */
package cn.lorrato.jianloulepai.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: each item shows as its text in an item_flow_tag chip.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_flow_tag, parent, false);
        ((TextView) view.findViewById(R.id.tv_tag)).setText(String.valueOf(mDataList.get(position)));
        return view;
    }

    /**
     * Appends the items after the ones already held.
     */
    public void onlyAddAll(List<T> datas) {
        // Calling it twice with the same list shows each tag twice, as nothing is cleared first.
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
