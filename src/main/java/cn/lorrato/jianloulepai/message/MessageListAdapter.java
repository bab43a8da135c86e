package cn.lorrato.jianloulepai.message;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.message.MessageBean;
import cn.lorrato.jianloulepai.model.message.MessageDataBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.BadgeView;
import cn.lorrato.jianloulepai.utils.TimeUtils;

/**
 * 信息列表适配器
 */
public class MessageListAdapter extends RecyclerArrayAdapter<MessageBean>{

    private MessageDataBean messageDataBean;

    public MessageListAdapter(Context context){
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(parent);
    }

    public void setMessageDataBean(MessageDataBean messageDataBean) {
        this.messageDataBean = messageDataBean;
    }

    class MessageHolder extends BaseViewHolder<MessageBean>{
        ImageView icon;
        TextView name;
        TextView title;
        TextView date;
        public MessageHolder(ViewGroup parent) {
            super(parent, R.layout.item_message_list);
            icon = $(R.id.iv_message_item_icon);
            name = $(R.id.tv_user_order_item_name);
            title = $(R.id.tv_user_order_item_title);
            date= $(R.id.tv_message_list_date);
        }

        @Override
        public void setData(MessageBean data, int position) {
            super.setData(data, position);
            name.setText(data.getTypeName());
            if(data.getTypeId().equals("0")){
                icon.setImageResource(R.mipmap.ic_message_notice);
            }
            if(data.getTypeId().equals("1")){
                icon.setImageResource(R.mipmap.ic_message_proclamation);
            }
            if(data.getTypeId().equals("2")){
                icon.setImageResource(R.mipmap.ic_message_information);
            }

            BadgeView badgeView = new BadgeView(getContext());
            badgeView.setTargetView(icon);
            badgeView.setHideOnNull(true);
            if(messageDataBean!=null&&messageDataBean.getRemind_type()!=null){
                try{
                    if(data.getTypeId().equals("0")){
                        badgeView.setBadgeCount(messageDataBean.getRemind_type().getType_0());
                    }
                    if(data.getTypeId().equals("1")){
                        badgeView.setBadgeCount(messageDataBean.getRemind_type().getType_1());
                    }
                    if(data.getTypeId().equals("2")){
                        badgeView.setBadgeCount(messageDataBean.getRemind_type().getType_2());
                    }
                } catch (Exception e){
                    badgeView.setBadgeCount(0);
                }
            }else {
                badgeView.setBadgeCount(0);
            }

            MessageBean.RemindBean remindBean = data.getRemind();
            if(remindBean!=null){
                title.setText(remindBean.getTitle());
                String time = TimeUtils.progressDateUseMSReturnWithMonth(remindBean.getAddTime());
                date.setText(time);
            }
        }
    }
}
