/*
 * Loads one agreement article by id and shows its HTML in a web view under the caller's title.
 * onCreate reads both extras, titles the toolbar, sets the web view to UTF-8 and starts the
 * article request. When a reply parses and has content, it is wrapped into a full page and loaded.
 * No reply content means no page is loaded.
 */
package cn.lorrato.jianloulepai.agreement;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityAgreementBinding;
import cn.lorrato.jianloulepai.model.main.NewsDetailBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

/**
 * 协议<br>
 * Shows one agreement. Callers pass its title and its id ("agreement_id": 1 竞拍协议, 17 线下自提货协议,
 * 18 委托协议, 19 全场保证金协议). The agreements are articles, so the text is loaded from the article
 * detail call and its HTML content shown in the web view.
 */
public class AgreementActivity extends BaseActivity {

    public static final String TITLE = "title";
    public static final String AGREEMENT_ID = "agreement_id";

    private ActivityAgreementBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);
        binding.setActivity(this);
        // A missing or empty title falls back to the default agreement title.
        initToolbar(getIntent().getStringExtra(TITLE));
        // A missing id is still sent, as a null articleId.
        initView(getIntent().getStringExtra(AGREEMENT_ID));
    }

    private void initView(String agreementId) {
        webView = binding.webviewHelpDetail;
        WebSettings webSettings = webView.getSettings();
        // Matches the UTF-8 given to loadDataWithBaseURL, so Chinese text renders.
        webSettings.setDefaultTextEncodingName("UTF-8");
        loadAgreement(agreementId);
    }

    private void initToolbar(String title) {
        Toolbar toolbar = binding.toolbar;
        if (title != null && !title.isEmpty()) {
            toolbar.setTitle(title);
        } else {
            toolbar.setTitle(getResources().getString(R.string.title_activity_agreement));
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * A reply that does not parse, or a failure, leaves the page empty.
     */
    public void loadAgreement(String agreementId) {
        RequestParams params = HttpParams.getPostParams(this);
        // Agreements share the article detail call, keyed by article id.
        params.add("articleId", agreementId);
        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=article&act=details", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String result = new String(responseBody);
                    Loger.debug(result);
                    Type type = new TypeToken<NewsDetailBean>() {
                    }.getType();
                    NewsDetailBean agreement = new Gson().fromJson(result, type);
                    // A reply with no content leaves the web view blank instead of loading "null".
                    if (agreement != null && agreement.getContent() != null) {
                        // A null base URL means relative links and images in the content have no
                        // base to resolve against.
                        webView.loadDataWithBaseURL(null, getHtmlData(agreement.getContent()), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (responseBody != null) {
                    Loger.debug(new String(responseBody));
                }
            }
        });
    }

    /**
     * Wraps the agreement fragment in a full page whose images are scaled down to the screen
     * width.
     */
    private String getHtmlData(String bodyHTML) {
        // The viewport fixes the page to the device width and turns off zoom. The style caps each
        // image at 100% of that width.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} body {background-color: white;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }
}
