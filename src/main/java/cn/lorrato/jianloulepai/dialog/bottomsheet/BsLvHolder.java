/*
 * Binds one BottomSheetBean into an item_bottomsheet_lv row. The icon and text views are looked up
 * in rootView after super(context), and each bind writes the bean's icon and text into them.
 */
package cn.lorrato.jianloulepai.dialog.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorrato.jianloulepai.dialog.R;
import cn.lorrato.jianloulepai.dialog.adapter.SuperLvHolder;

public class BsLvHolder extends SuperLvHolder<BottomSheetBean> {

    public ImageView ivIcon;
    public TextView mTextView;

    public BsLvHolder(Context context) {
        super(context);
        ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
        mTextView = (TextView) rootView.findViewById(R.id.tv_msg);
    }

    @Override
    protected int setLayoutRes() {
        return R.layout.item_bottomsheet_lv;
    }

    @Override
    public void assingDatasAndEvents(Context context, BottomSheetBean bean) {
        // A non-positive icon hides the image. A positive one sets it and forces it visible again,
        // so a view hidden by an earlier bean reappears.
        if (bean.icon <= 0) {
            ivIcon.setVisibility(View.GONE);
        } else {
            ivIcon.setImageResource(bean.icon);
            ivIcon.setVisibility(View.VISIBLE);
        }
        mTextView.setText(bean.text);
    }

}
