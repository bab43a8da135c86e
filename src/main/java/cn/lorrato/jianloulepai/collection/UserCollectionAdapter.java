/*
 * Binds CollectionBean items into rows that show a thumbnail, title, price, status text and a
 * checkbox that appears only in edit mode. The adapter keeps an isEdit flag and a reference to the
 * most recently created holder; setEdit updates that holder's checkbox at once, while other rows
 * take the flag when they are next bound. In edit mode each bound row checks its box if its
 * auction ID is in the host activity's selection set, which it reaches through the fragment's
 * static instance. The status text comes from comparing server time with the item's begin and end
 * times.
 */
package cn.lorrato.jianloulepai.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.model.user.CollectionBean;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.BaseViewHolder;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.view.CustomImageView;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.StringUtils;
import cn.lorrato.jianloulepai.utils.SystemUtils;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.bumptech.glide.Glide;

import java.util.Set;

public class UserCollectionAdapter extends RecyclerArrayAdapter<CollectionBean>
{

    /**
     * Public, and read directly by the fragment's item click listener to choose between opening
     * details and toggling selection.
     */
    public boolean isEdit = false;

	public UserCollectionAdapter(Context context)
	{
		super(context);
	}

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Only the newest holder changes here, and other rows change when rebound.
        // UserCollectionActivity.onPageSelected follows this call with notifyDataSetChanged for
        // that reason.
        if (holder != null) {
            if (isEdit) {
                holder.edit.setVisibility(View.VISIBLE);
            } else {
                holder.edit.setVisibility(View.GONE);
            }
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

	/**
	 * Overwritten on every OnCreateViewHolder call, so it points only at the newest holder; it
	 * stays null until the first holder is created.
	 */
	public CollectionHolder holder;

	public CollectionHolder getHolder() {
		return holder;
	}

	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        Loger.debug("OnCreateViewHolder");
        holder = new CollectionHolder(parent);
		return holder;
	}



	class CollectionHolder extends BaseViewHolder<CollectionBean>
	{
		CustomImageView	icon		= (CustomImageView) $(R.id.iv_user_collection_item_icon);
		TextView		title		= (TextView) $(R.id.tv_user_collection_item_name);
		TextView		status		= (TextView) $(R.id.tv_user_collection_item_status);
		TextView		dataStatus	= (TextView) $(R.id.tv_user_collection_item_data_status);
		TextView		price		= (TextView) $(R.id.tv_user_order_item_price);
		CheckBox		edit		= (CheckBox) $(R.id.checkbox_user_collection_edit);
        LinearLayout    layout      = (LinearLayout) $(R.id.layout_user_collection);

		public CollectionHolder(ViewGroup parent)
		{
			super(parent, R.layout.item_user_collection);
			// Because the checkbox is not clickable, taps reach the row's item click listener,
			// which toggles the selection in the activity and rebinds the rows.
			edit.setClickable(false);
            if (isEdit) {
                edit.setVisibility(View.VISIBLE);
            }else{
                edit.setVisibility(View.GONE);
            }
		}

		@Override
		public void setData(CollectionBean data, int position)
		{
			super.setData(data, position);
            if (isEdit){
                // The set is reached through the static fragment instance, which is set by
                // whichever fragment built its view last. All four fragments share one activity,
                // so they see the same set.
                Set<String> positionSet = UserCollectionFragment.instance.activity.getPositionSet();
                Loger.debug(positionSet.toString());
                if(positionSet.contains(data.getAuctionId())){
                    edit.setChecked(true);
                }else{
                    edit.setChecked(false);
                }
            }
            updateAuctionStatus(data);
			Glide.with(getContext()).load(data.getThumbName()).into(icon);
			title.setText(data.getTitle());
			String current = "¥ "+ StringUtils.getSpitMoneyString(data.getPrice_current());
			price.setText(current);
			if (isEdit) {
				edit.setVisibility(View.VISIBLE);
			}else{
				edit.setVisibility(View.GONE);
			}
		}

		public void setSelect(boolean isSelect) {
			edit.setChecked(isSelect);
		}



        public void updateAuctionStatus(CollectionBean data) {
            // Begin and end times are second-based strings and are multiplied by 1000 to give
            // milliseconds. A non-numeric string makes Long.valueOf throw NumberFormatException.
            long endTime = Long.valueOf(data.getEndTime()) * 1000;
            long beginTime = Long.valueOf(data.getBeginTime()) * 1000;

            long currentTime = SystemUtils.getServerTimeInterval(getContext());

            // Example: begin 1000 s and end 2000 s become 1,000,000 and 2,000,000 ms. A current
            // time of 1,500,000 fails the first two tests and passes the third, so the row shows
            // "拍卖中" with the end date.
            if (currentTime > endTime) {
                status.setText("已结束");
                String dataString = TimeUtils.progressDateUseMSReturnWithYear(String.valueOf(endTime));
                dataStatus.setText(dataString + " 结束");
            }
            if (currentTime < beginTime) {
                status.setText("预展中");
                String dataString = TimeUtils.progressDateUseMSReturnWithYear(String.valueOf(beginTime));
                dataStatus.setText(dataString + " 开始");
            }
            if(currentTime > beginTime && currentTime < endTime ){
                status.setText("拍卖中");
                String dataString = TimeUtils.progressDateUseMSReturnWithYear(String.valueOf(endTime));
                dataStatus.setText(dataString + " 结束");
            }
        }
    }
}
