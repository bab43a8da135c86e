package cn.lorrato.jianloulepai.help;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityHelpDetailBinding;

/**
 * 帮助详情<br>
 * Shows one help item. HelpActivity passes its title and its HTML content as extras, so nothing
 * is loaded from the server here.
 */
public class HelpDetailActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String CONTENT = "content";

    private ActivityHelpDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_detail);
        binding.setActivity(this);
        initToolbar(getIntent().getStringExtra(TITLE));
        initView(getIntent().getStringExtra(CONTENT));
    }

    private void initView(String content) {
        WebView webView = binding.webviewHelpDetail;
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        // A missing content extra shows an empty page.
        if (content != null) {
            webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "UTF-8", null);
        }
    }

    private void initToolbar(String title) {
        Toolbar toolbar = binding.toolbar;
        // Without a title extra the generic title is shown.
        if (title != null && !title.isEmpty()) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle(getResources().getString(R.string.title_activity_help_detail));
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * Wraps the content fragment in a full page whose images are scaled down to the screen width.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} body {background-color: white;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
