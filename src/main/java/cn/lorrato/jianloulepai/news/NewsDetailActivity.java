/*
 * Shows one article. onCreate binds the layout, sets up the toolbar, then reads the article id
 * from the launching intent and posts it to the article-details endpoint. Gson parses the JSON
 * reply into a NewsDetailBean. Its fields fill the header text views, and its content is wrapped
 * in a small HTML page that is loaded into the WebView. The parsed bean is kept in a field so the
 * share menu item can later build a link from it; until a reply has been parsed, that field stays
 * null and the share item does nothing.
 */
package cn.lorrato.jianloulepai.news;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.lorrato.jianloulepai.AppManager;
import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivityNewsDetailBinding;
import cn.lorrato.jianloulepai.model.main.NewsDetailBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.service.share.ShareDialog;
import cn.lorrato.jianloulepai.service.share.ShareModel;
import cn.lorrato.jianloulepai.so.LorratoAPI;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;
import cn.lorrato.jianloulepai.utils.TimeUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;

public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Intent extra key under which callers pass the article id; onCreate reads it with
     * getStringExtra, so a launch without it hands null to initView.
     */
    public static final String NEWS_ID = "news_id";

    private ActivityNewsDetailBinding binding;
    /**
     * Set only after a reply parses to a non-null bean; onOptionsItemSelected checks it before
     * offering to share.
     */
    NewsDetailBean newsDetailBean;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        binding.setActivity(this);
        initToolbar();
        initView(getIntent().getStringExtra(NEWS_ID));
    }

    private void initView(String id) {

        // Kept in a field because the asynchronous success handler in loadNewsDetail loads the
        // page into it later.
        webView = binding.webviewNewsDetail;
        initWebView(webView.getSettings());

        loadNewsDetail(id);


    }

    /**
     * API 19 and above use text autosizing, since that layout algorithm is not available below it;
     * older versions fall back to normal layout.
     */
    public void initWebView(WebSettings mWebSettings) {
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 19) {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getResources().getString(R.string.title_activity_news_list));
        this.setSupportActionBar(toolbar);
        // The navigation arrow closes this screen.
        toolbar.setNavigationOnClickListener((View v) -> finish());
    }

    @Override
    public void onClick(View v) {


    }

    public void loadNewsDetail(String newsid) {

        // Starts from the shared POST parameters that HttpParams builds for this context, then
        // adds the requested article id.
        RequestParams p = HttpParams.getPostParams(this);
        p.add("articleId", newsid);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(), "api.php?do=article&act=details", p, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                try {
                    // Decodes the reply bytes with the platform default charset.
                    String data = new String(body);
                    Loger.debug(data);
                    Type newType = new TypeToken<NewsDetailBean>() {}.getType();
                    final NewsDetailBean newsBeans = new Gson().fromJson(data, newType);
                    // Gson returns null for an empty body, so the views are only touched when
                    // something was actually parsed.
                    if (newsBeans != null) {
                        newsDetailBean = newsBeans;
                        binding.tvNewsDetailAuthor.setText(newsBeans.getAuthor());
                        binding.tvNewsDetailTitle.setText(newsBeans.getTitle());
                        String time = TimeUtils.progressDateUseMSReturnWithYear(newsBeans.getAddTime());
                        binding.tvNewsDetailCreate.setText(time);
                        binding.tvNewsDetailViews.setText(newsBeans.getHitNum());
                        String body_section = newsBeans.getContent();
                        // The UTF-8 encoding argument makes the WebView decode the body as UTF-8,
                        // so non-ASCII article text displays correctly.
                        webView.loadDataWithBaseURL(null, getHtmlData(body_section), "text/html", "UTF-8", null);
                    }
                } catch (Exception e) {
                    // Any exception during parsing or view updates is logged, and the screen keeps
                    // whatever it was showing.
                    Log.e("NewsDetailActivity", "Failed to show article detail", e);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that contains the share item.
        getMenuInflater().inflate(R.menu.menu_activity_news, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item is ignored until the details have loaded, because newsDetailBean is still
        // null before then.
        if (item.getItemId() == R.id.action_news_share) {// 分享
            if (newsDetailBean != null) {
                showShareView(newsDetailBean);
            }
        } else {
            // Every item other than share asks AppManager to finish an activity.
            AppManager.getInstance().finishActivity();
        }
        // The base class is called for every item, so its return value is what this method
        // returns.
        return super.onOptionsItemSelected(item);
    }

    public void showShareView(NewsDetailBean bean) {
        // The article title is used as both the share title and the share content.
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(bean.getTitle());
        shareModel.setContent(bean.getTitle());
        // The share link is LorratoAPI's base URL followed by the query for the article. For
        // example, article id 42 gives the base URL plus "?do=article&id=42".
        String shareUrl = LorratoAPI.getBaseURL() + "?do=article&id=" + bean.getArticleID();
        shareModel.setLink(shareUrl);
        ShareDialog shareDialog = new ShareDialog(this, shareModel);
        shareDialog.show();
    }

    /**
     * Wraps the article body in a complete HTML page. The viewport meta fits the device width and
     * disables user zoom, and the CSS scales images down to the screen width while keeping their
     * proportions, on a white background.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto;} "

                + " body {background-color: " + "white" + ";}"
                + "</style>"
                + "</head>";
        // The body HTML is inserted as it is, with no escaping.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


}
