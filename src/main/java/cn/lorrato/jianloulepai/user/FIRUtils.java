/*
 * Checks the FIR update service for a newer build of the app and reacts on the UI. checkForUpdate
 * builds a VersionCheckCallback through callback and passes it with the API token to
 * FIR.checkForUpdateInFIR. On success the callback parses the returned JSON into a VersionInfo and
 * compares its version number with a built-in threshold. It then either reports that the app is
 * current or opens a dialog whose button opens the install URL. isShowToast only decides whether
 * the start, failure and up-to-date messages appear; the update dialog and dialog errors are shown
 * regardless.
 */
package cn.lorrato.jianloulepai.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import cn.lorrato.jianloulepai.model.user.VersionInfo;
import cn.lorrato.jianloulepai.utils.Loger;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import im.fir.sdk.FIR;
import im.fir.sdk.VersionCheckCallback;

import java.lang.reflect.Type;

public class FIRUtils {

    /**
     * FIR  版本更新
     */

    public static final void checkForUpdate(Context context,boolean isShowToast){
        // The callback captures context and isShowToast, so every later toast, dialog and
        // startActivity call uses the Context passed in here.
        VersionCheckCallback callback = callback(context,isShowToast);
        FIR.checkForUpdateInFIR("YOUR_FIR_API_TOKEN", callback);
    }

    static VersionCheckCallback callback(Context context, boolean isShowToast){
        VersionCheckCallback callback =  new VersionCheckCallback() {
            @Override
            public void onSuccess(String versionJson) {
                Log.i("fir", "check from App Store success! \n" + versionJson);
                Type type = new TypeToken<VersionInfo>(){}.getType();
                VersionInfo info = new Gson().fromJson(versionJson,type);
                Loger.debug("更新:"+info.toString());
                //当前相当于3是最新版本
                if(info.getVersion()<=3){
                    // Worked case: a reported version of 3 lands in this branch and toasts only
                    // when isShowToast is true, while a version of 4 falls to the else branch and
                    // opens the update dialog.
                    if(isShowToast){
                        Toast.makeText(context,"你已经是最新版本",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    // Any exception while building or showing the dialog is caught and its message
                    // toasted, whether or not isShowToast is set.
                    try {
                        MaterialDialog mMaterialDialog = new MaterialDialog.Builder(context)
                                .title("发现捡漏易拍 v"+info.getVersionShort()+" ("+info.getBuild()+") 新版")
                                .content(info.getChangelog())
                                .positiveText("立即更新")
                                .positiveColor(Color.parseColor("#2e93e0"))
                                .onPositive((MaterialDialog dialog, DialogAction which) -> {
                                    // The positive button sends the direct install URL to
                                    // whichever activity handles ACTION_VIEW for it, then closes
                                    // the dialog.
                                    Uri uri = Uri.parse(info.getDirect_install_url());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    context.startActivity(intent);
                                    dialog.dismiss();
                                })
                                .show();
                    }catch (Exception e){
                        Toast.makeText(context,e.getMessage().toString(),Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.i("fir", "check App Store fail! \n" + e.getMessage());
                if(isShowToast){
                    Toast.makeText(context,"检查更新失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                if(isShowToast){
                    Toast.makeText(context,"开始检查更新",Toast.LENGTH_SHORT).show();
                }
            }

            // Nothing runs on finish, because each outcome is already handled in onSuccess or
            // onFail.
            @Override
            public void onFinish() {

            }
        };
        return callback;
    }

}
