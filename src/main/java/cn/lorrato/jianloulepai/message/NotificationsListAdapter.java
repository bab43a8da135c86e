/*
 * Binds NotificationBean items to item_notification_list rows, showing the title, content and
 * formatted add time. Each Holder looks up its three text views once in its constructor, and
 * setData then only sets their text when a row is reused. The optional Callback is stored on the
 * adapter and reached from Holder.onClick.
 */
package cn.lorrato.jianloulepai.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.message.NotificationBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.utils.TimeUtils;

/**
 * 通知列表适配器
 */
public class NotificationsListAdapter extends RecyclerArrayAdapter<NotificationBean> {

    /**
     * Stays null when the one-argument constructor is used.
     */
    private Callback mCallback;

    public NotificationsListAdapter(Context context) {
        super(context);
    }

    public interface Callback {
        void click(View v);
    }

    public NotificationsListAdapter(Context context, Callback mCallback) {
        super(context);
        this.mCallback = mCallback;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same Holder, so all rows share a single layout.
        return new Holder(parent);
    }

    class Holder extends BaseViewHolder<NotificationBean> implements View.OnClickListener{

        TextView name;
        TextView content;
        TextView data;

        public Holder(ViewGroup parent) {
            super(parent, R.layout.item_notification_list);
            // The views are found once per holder here instead of on every bind.
            name = $(R.id.tv_notification_item_name);
            content = $(R.id.tv_notification_item_name_content);
            data = $(R.id.tv_notification_item_name_data);
        }

        @Override
        public void setData(NotificationBean item, int position) {
            super.setData(item, position);
            name.setText(item.getTitle());
            content.setText(item.getContent());
            // The add time is converted to display text by TimeUtils; NotificationsActivity's
            // detail screen uses the same method.
            data.setText(TimeUtils.progressDateUseMSReturnWithMonth(item.getAddTime()));
        }

        @Override
        public void onClick(View v) {
            // Forwards the clicked view to the adapter's callback.
            mCallback.click(v);
        }
    }
}
