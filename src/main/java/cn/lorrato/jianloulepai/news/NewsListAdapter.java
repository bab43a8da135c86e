/*
 * Adapter for NewsBean items built on RecyclerArrayAdapter. The base class keeps the items and the
 * "more" and "no more" footers, while this class only supplies a NewsViewHolder for each row.
 */
package cn.lorrato.jianloulepai.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.lorrato.jianloulepai.main.holder.NewsViewHolder;
import cn.lorrato.jianloulepai.model.main.NewsBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewsListAdapter extends RecyclerArrayAdapter<NewsBean> {

    private Context context;


    /**
     * Optional click callback; it stays null when the one-argument constructor is used.
     */
    private Callback mCallback;

    public interface Callback {
         void click(View v);
    }

    public NewsListAdapter(Context context) {
        super(context);
        this.context = context;

    }

    public NewsListAdapter(Context context,Callback callback) {
        super(context);
        mCallback = callback;
        this.context = context;

    }

    public void addData(){
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent);
    }

}
