/*
 * Crops an image file into a square avatar, saves it as a JPEG in the cache directory and uploads
 * it. The image path arrives in the EXTRA_FILE_PATH extra. onCreate loads it into the CropView and
 * animates the viewport ratio toward 1.0. The Done button calls onCropClicked, which writes the
 * bitmap to disk and passes the file to postAvatarImg. On a good reply the activity returns
 * RESULT_OK with the uploaded avatar addresses in the extras "avatar_url" and "avatarImg_s".
 * Cancel or the toolbar back arrow just finish with no result.
 */
package cn.lorrato.jianloulepai.user;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CropAvatarActivity extends BaseActivity {

    /**
     * Intent extra key the caller must fill with the path of the image to crop.
     */
    public static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";

    private com.lyft.android.scissors.CropView cropView;
    private Button btnDone;

    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        public void onAnimationStart(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
        }

        public void onAnimationCancel(Animator animator) {
        }

        public void onAnimationRepeat(Animator animator) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cropavatar);
        initToolbar();

        cropView = (com.lyft.android.scissors.CropView) findViewById(R.id.crop_view);
        btnDone = (Button) findViewById(R.id.btn_crop_done);
        btnDone.setOnClickListener(v -> onCropClicked());
        Button btnFinsh = (Button) findViewById(R.id.btn_crop_cancel);
        btnFinsh.setOnClickListener(view -> finish());

        // A missing extra gives a null path, and new File(null) throws, so callers must always
        // supply EXTRA_FILE_PATH.
        String filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        File imageFile = new File(filePath);

        // Read before the image loads, so the animation starts from whatever ratio the view has at
        // that moment.
        float oldRatio = cropView.getImageRatio();
        // Float.compare(0.0f, 1.0f) returns -1, never 0, so newRatio is always 1.0f and the
        // viewport ends up square.
        float newRatio = Float.compare(0.0f, 1.0f) == 0 ? cropView.getImageRatio() : 1.0f;

        cropView.extensions()
                .load(imageFile);

        // Animates the view's "viewportRatio" property from the old ratio to 1.0 over 420 ms.
        ObjectAnimator viewportRatioAnimator = ObjectAnimator
                .ofFloat(cropView, "viewportRatio", new float[]{oldRatio, newRatio})
                .setDuration(420);
        viewportRatioAnimator.addListener(animatorListener);
        viewportRatioAnimator.start();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        assert toolbar != null;
        toolbar.setTitle("剪裁头像");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    // 截取完成
    public void onCropClicked() {
        //获得裁剪后的图片
        Bitmap croppedBitmap = cropView.crop();
        if (croppedBitmap == null) {
            Toast.makeText(getContext(), "图片加载失败", Toast.LENGTH_LONG).show();
            return;
        }
        //定义存放截取图片的路径
        File croppedFile = new File(getCacheDir(), "cropped.jpg");
        BufferedOutputStream bos = null;
        try {
            //在指定路径创建文件
            bos = new BufferedOutputStream(new FileOutputStream(croppedFile));
            //图片写入文件，存储
            assert croppedBitmap != null;
            // JPEG at quality 90; the stream is flushed and closed before the upload so the file
            // is complete on disk.
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the stream is closed quietly and the user is told the save failed;
            // no upload is attempted.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
            Toast.makeText(getContext(), "图片保存失败", Toast.LENGTH_LONG).show();
            return;
        }
        postAvatarImg(croppedFile);
    }

    // 提交图片到服务器 api.php?do=user&act=profile&type=avatar_submit avatarImg
    public void postAvatarImg(File croppedFile) {

        RequestParams params = HttpParams.getPostParams(this);
        // Keeps the original button label so it can be restored when the upload fails.
        final CharSequence doneText = btnDone.getText();
        // If the file cannot be found, the error is only printed and the request is still sent
        // without the avatarImg part.
        try {
            params.put("avatarImg", croppedFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Sent through the uploadClient instance rather than the appClient used for plain form
        // posts.
        NetClient.getInstance().post(NetClient.getInstance().uploadClient, this, "api.php?do=user&act=profile&type=avatar_submit", params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Replaces the button label with an uploading message until a failure puts the
                // saved label back.
                btnDone.setText("图片上传中，请稍后...");
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String result = new String(responseBody);
                Loger.debug(result);

                // Empty bodies and the bare "{}" or "[]" forms, with or without a leading newline,
                // are treated as a failed add.
                if (!result.isEmpty() && !result.equals("{}") && !result.equals("\n[]") && !result.equals("[]") && !result.equals("\n{}")) {
                    // 未登录
                    if (result.startsWith("{\"error\":1")) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            // 解析json数据
                            JSONObject jsonObject = new JSONObject(result);
                            // optString returns an empty string when a key is absent, so the
                            // caller may receive empty avatar addresses rather than null.
                            String avatar = jsonObject.optString("avatarImg");
                            String avatars = jsonObject.optString("avatarImg_s");
                            Loger.debug("获取上传头像地址" + avatar);
                            Intent intent = new Intent();
                            intent.putExtra("avatar_url", avatar);
                            intent.putExtra("avatarImg_s", avatars);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            btnDone.setText(doneText);
                            Toast.makeText(getContext(), "上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(getContext(), "添加失败", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Puts the saved label back and reports the failure, leaving the activity open so
                // the user can retry.
                btnDone.setText(doneText);
                Toast.makeText(getContext(), "上传失败", Toast.LENGTH_LONG).show();
            }

        });


    }
}
