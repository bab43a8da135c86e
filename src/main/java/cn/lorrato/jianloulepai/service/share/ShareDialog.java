/*
 * Builds a bottom sheet with one equal-width cell per platform, WeChat then Weibo, each drawn by
 * the shared cell holder. Tapping a cell closes the sheet and starts a share of the model's title,
 * text and link to that platform; one shared listener toasts success, failure or cancel.
 */
package cn.lorrato.jianloulepai.service.share;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.dialog.bottomsheet.BottomSheetBean;
import cn.lorrato.jianloulepai.dialog.bottomsheet.BsGvHolder;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share sheet: one cell per platform (WeChat, Weibo). Tapping a cell closes the sheet and shares
 * the model's title, text and link there; a toast tells how it ended.
 */
public class ShareDialog extends BottomSheetDialog {

    private final Activity activity;
    private final ShareModel model;

    /**
     * One listener serves both cells; each callback only toasts and ignores which platform
     * answered.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    };

    public ShareDialog(Activity activity, ShareModel model) {
        super(activity);
        this.activity = activity;
        this.model = model;
        LinearLayout cells = new LinearLayout(activity);
        cells.setOrientation(LinearLayout.HORIZONTAL);
        addCell(cells, R.mipmap.ic_share_weixin, "微信", SHARE_MEDIA.WEIXIN);
        addCell(cells, R.mipmap.ic_share_weibo, "微博", SHARE_MEDIA.SINA);
        setContentView(cells);
    }

    private void addCell(LinearLayout cells, int icon, String text, SHARE_MEDIA platform) {
        BottomSheetBean bean = new BottomSheetBean();
        bean.icon = icon;
        bean.text = text;
        BsGvHolder holder = new BsGvHolder(activity);
        holder.assingDatasAndEvents(activity, bean);
        holder.rootView.setOnClickListener(v -> {
            // The sheet is dismissed before the share starts, so it is gone however the share
            // ends. The model is read at tap time, so changes made to it after construction are
            // used.
            dismiss();
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withTitle(model.getTitle())
                    .withText(model.getContent())
                    .withTargetUrl(model.getLink())
                    .setCallback(shareListener)
                    .share();
        });
        // Width 0 with weight 1 gives each cell an equal share of the row; with two cells each
        // gets half.
        cells.addView(holder.rootView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }
}
