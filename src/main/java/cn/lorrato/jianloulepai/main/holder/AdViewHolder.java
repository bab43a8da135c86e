/*
 * Placeholder row for an ad slot: it inflates the item_empt layout and binds no views, so every
 * item it receives shows nothing.
 */
package cn.lorrato.jianloulepai.main.holder;

import android.view.ViewGroup;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.main.SettingListItem;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 广告位占位Holder（空布局）
 */
public class AdViewHolder extends BaseViewHolder<SettingListItem> {


    public AdViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_empt);
    }
}
