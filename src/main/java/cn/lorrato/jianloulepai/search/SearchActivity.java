/*
 * Runs the auction search screen: a history list, whose footer holds hot-keyword tags fetched from
 * the server, is shown while the keyword box is empty, and a result list replaces it once a search
 * runs. Pressing the search button, tapping a history row or selecting a tag all lead to
 * loadSearchData. That method fills the box, stores the keyword, reloads history, then posts the
 * keyword and fills the result adapter from the response. Past keywords live in SharedPreferences
 * as one comma-joined string, newest first, rewritten by saveSearchHistory and read back by
 * initSearchHistory. Clearing the box switches back to the history list and empties the results.
 */
package cn.lorrato.jianloulepai.search;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.lorrato.jianloulepai.R;
import cn.lorrato.jianloulepai.auction.AuctionDetailActivity;
import cn.lorrato.jianloulepai.base.BaseActivity;
import cn.lorrato.jianloulepai.databinding.ActivitySearchBinding;
import cn.lorrato.jianloulepai.model.SearchHistoryBean;
import cn.lorrato.jianloulepai.model.auction.AuctionBean;
import cn.lorrato.jianloulepai.model.user.HttpParams;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.EasyRecyclerView;
import cn.lorrato.jianloulepai.ui.easyrecyclerview.adapter.RecyclerArrayAdapter;
import cn.lorrato.jianloulepai.ui.flowtag.FlowTagLayout;
import cn.lorrato.jianloulepai.ui.flowtag.OnTagSelectListener;
import cn.lorrato.jianloulepai.ui.view.ClearEditText;
import cn.lorrato.jianloulepai.utils.KeyboardUtils;
import cn.lorrato.jianloulepai.utils.Loger;
import cn.lorrato.jianloulepai.utils.NetClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private ClearEditText keywordEditText;
    private EasyRecyclerView resultListView;
    private SearchResultAdapter dataAdapter;
    private SearchHistoryAdapter historyAdapter;
    private TagAdapter<String> tagAdapter;
    private ActivitySearchBinding binding;
    private ListView historyListView;
    /**
     * Used both as the SharedPreferences file name and as the key of the comma-joined history
     * string inside it.
     */
    static final String SEARCH_HISTORY = "search_history";
    private SharedPreferences sp;
    /**
     * Rebuilt on each initSearchHistory call and holding at most three entries; initView reads it
     * right after loading to decide whether the history header is shown.
     */
    private ArrayList<SearchHistoryBean> historyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.setActivity(this);

        initView();

    }

    private void initView() {

        // Must be set before initSearchHistory, which reads the stored history from it.
        sp = getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);

        historyListView = binding.autoListview;

        historyAdapter = new SearchHistoryAdapter(this);

//输入框为空时显示;
        initSearchHistory();

        // Inflated with the list as parent but not attached, so the layout params suit a ListView
        // row; the footer, which carries the tag layout, is always added, while the header is
        // added only when history exists.
        View footerview = getLayoutInflater().inflate(R.layout.footer_item_search_list, historyListView, false);
        View headerrview = getLayoutInflater().inflate(R.layout.header_item_search_list, historyListView, false);

        initTagView(footerview);

        // With no stored history the header is left out here; the text watcher adds it later, once
        // history exists and the box has been cleared.
        if (!historyList.isEmpty()) {
            historyListView.addHeaderView(headerrview);

        }
        historyListView.addFooterView(footerview);
        historyListView.setAdapter(historyAdapter);

//搜索
        keywordEditText = binding.edittextSearchToolbar;

        resultListView = binding.searchRecyclerView;
        dataAdapter = new SearchResultAdapter(getContext());
        resultListView.setLayoutManager(new LinearLayoutManager(getContext()));
        resultListView.setAdapter(dataAdapter);
        resultListView.setVerticalScrollBarEnabled(false);


        dataAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), AuctionDetailActivity.class);
                intent.putExtra("auctionIdString", dataAdapter.getItem(position).getAuctionId());
                startActivity(intent);
            }
        });

        // Needs tagAdapter, so it must run after initTagView.
        loadSearchTags();

        historyListView.setOnItemClickListener((parent, view, position, id) -> {
            // ListView positions count the header row, so one is subtracted; the check then
            // rejects the header (click -1) and the footer (click equal to the count). Example:
            // with a header and three entries, row position 2 maps to entry 1.
            int click = position - 1;
            if (historyAdapter.getCount() > 0 && click >= 0 && click < historyAdapter.getCount()) {
                SearchHistoryBean data = (SearchHistoryBean) historyAdapter.getItem(click);
                String keyword = data.getContent();
                if (keyword.length() > 0) {
                    loadSearchData(keyword);
                }
            }
        });

        //输入框文字改变;
        keywordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box resets the screen; typing text does not start a search,
                // which waits for the button, a history row or a tag.
                if (keywordEditText.length() == 0) {
                    historyListView.setVisibility(View.VISIBLE);
                    binding.searchRecyclerView.setVisibility(View.GONE);
                    dataAdapter.clear();
                    dataAdapter.notifyDataSetChanged();
                    closeKeyboard();
                    String longhistory = sp.getString(SEARCH_HISTORY, "");

                    // Adds the header that initView skipped when history was empty at start; the
                    // count check keeps it from being added twice.
                    if (!longhistory.isEmpty() && historyListView.getHeaderViewsCount() == 0) {
                        historyListView.addHeaderView(headerrview);
                    }
                }
            }
        });

    }

    /**
     * 读取历史纪录
     *
     */
    public void initSearchHistory() {
        // An absent entry yields an empty string, and "".split(",") gives one empty element, so it
        // is the isEmpty test, not the length test, that skips empty history.
        String longhistory = sp.getString(SEARCH_HISTORY, "");

        String[] hisArrays = longhistory.split(",");
        historyList = new ArrayList<>();

        if (longhistory.isEmpty() || hisArrays.length == 0) {
            return;
        }

        // Stops after the third entry because the size check follows the add. Example: stored
        // "d,c,b,a," splits to d, c, b, a (split drops the trailing empty piece) and keeps d, c,
        // b.
        for (String x : hisArrays) {
            historyList.add(new SearchHistoryBean().setContent(x));

            if (historyList.size() > 2) {
                break;
            }
        }

        historyAdapter.addAll(historyList);

    }


    public void closeKeyboard() {
        KeyboardUtils keyboardUtils = new KeyboardUtils(this);
        keyboardUtils.hide();
    }


    /**
     * Builds the hot-keyword tags in the footer; they start empty and are filled by
     * loadSearchTags.
     */
    private void initTagView(View footerview) {

        FlowTagLayout searchFlowTagLayout = (FlowTagLayout) footerview.findViewById(R.id.layout_search_flow_tag);
        tagAdapter = new TagAdapter<>(this);
        searchFlowTagLayout.setTagCheckedMode(1);
        searchFlowTagLayout.setAdapter(tagAdapter);
        searchFlowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Joins the text of all selected tags with no separator and searches for the
                // result; a single selected tag searches for its own text.
                if (null != selectedList && selectedList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i : selectedList) {
                        sb.append(parent.getAdapter().getItem(i));
                    }
                    loadSearchData(sb.toString());
                }
            }
        });
    }

    /**
     * Order matters: saveSearchHistory reads the keyword from the box set just above, and
     * initSearchHistory then reads what was just saved.
     */
    private void loadSearchData(String keywords) {
        keywordEditText.setText(keywords);
        keywordEditText.setSelection(keywords.length());
        saveSearchHistory();
        initSearchHistory();
        closeKeyboard();
        Loger.debug(keywords);
        historyListView.setVisibility(View.GONE);
        resultListView.setVisibility(View.VISIBLE);
        // The refresh indicator is turned off again on success, on a JSON error and on failure.
        resultListView.setRefreshing(true);

        RequestParams params = HttpParams.getPostParams(this);
        params.add("keywords", keywords);
        params.add("limit", "40");

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=auction&act=list", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);

                        //按照正常数据处理就行
                        try {
                            JSONObject jObj = new JSONObject(result);
                            // The list is taken as the raw text of the auctions field and parsed
                            // by Gson; a missing field gives an empty string, which Gson turns
                            // into null, so it lands in the no-data branch.
                            String sessions = jObj.optString("auctions");

                            Type newType = new TypeToken<List<AuctionBean>>() {
                            }.getType();
                            Gson gson = new Gson();

                            ArrayList<AuctionBean> newsData = gson.fromJson(sessions, newType);

                            if (newsData != null && newsData.size() > 0) {
                                Loger.debug("" + newsData.size());

                                // Results replace the old items rather than being appended, so
                                // each search shows only its own matches.
                                dataAdapter.clear();
                                dataAdapter.addAll(newsData);

                                dataAdapter.notifyDataSetChanged();


                            } else {
                                dataAdapter.clear();
                                dataAdapter.notifyDataSetChanged();
                                Toast.makeText(getContext(), "暂无数据", Toast.LENGTH_LONG).show();
                            }

                            resultListView.setRefreshing(false);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            resultListView.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        resultListView.setRefreshing(false);
                        if (responseBody != null) {
                            Loger.debug(new String(responseBody));
                        }
                    }

                });

    }

    /**
     * 保存历史纪录
     */
    private void saveSearchHistory() {
        // Saves the trimmed box text, which loadSearchData has just set to the keyword.
        String text = keywordEditText.getText().toString().trim();
        if (text.length() < 1) {
            return;
        }

        //判断输入的内容是否存在于当前的集合中;
        String[] tmpHistory = sp.getString(SEARCH_HISTORY, "").split(",");
        // Copied into an ArrayList because the list from Arrays.asList cannot grow or shrink, and
        // remove and add are needed below.
        ArrayList<String> history = new ArrayList<>(Arrays.asList(tmpHistory));
        if (history.size() > 0) {

            // Removes the first equal entry and puts the keyword at the front, so a repeated
            // search moves to newest. Example: stored "b,a," and keyword a give b, a, then b, then
            // a, b, saved as "a,b,".
            for (int i = 0; i < history.size(); i++) {
                if (text.equals(history.get(i))) {
                    history.remove(i);
                    break;
                }
            }

            history.add(0, text);
        }

        if (history.size() > 0) {

            // Every entry, the last included, gets a trailing comma, which split drops on read.
            // The stored string is not cut to three entries; only reading caps it.
            StringBuilder sb = new StringBuilder();
            for (String i : history) {
                sb.append(i + ",");
            }

            sp.edit().putString(SEARCH_HISTORY, sb.toString()).apply();
        } else {
            sp.edit().putString(SEARCH_HISTORY, text + ",").apply();
        }
    }

    private void loadSearchTags() {

        List<String> dataSource = new ArrayList<>();
        // Gives the tag adapter an empty list before the request goes out; if the request fails,
        // nothing further is set.
        tagAdapter.onlyAddAll(dataSource);

        RequestParams params = HttpParams.getPostParams(this);

        NetClient.getInstance().post(NetClient.getInstance().appClient, getContext(),
                "api.php?do=search&act=hot_keywords", params, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        String result = new String(responseBody);
                        Loger.debug(result);
                        // The body is parsed as a bare JSON array of keyword strings and passed
                        // straight to the tag adapter.
                        tagAdapter.onlyAddAll(new Gson().fromJson(result, new TypeToken<List<String>>() {
                        }.getType()));
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Ids other than the back and search buttons fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_search_toolbar_back:
                finish();
                break;
            case R.id.btn_search_toolbar_immediately:
//                    立即搜索
                String keywords = keywordEditText.getText().toString().trim();
                // The keyword is trimmed first, so a box holding only spaces counts as empty and
                // shows a prompt instead of searching.
                if (!keywords.equals("")) {
                    loadSearchData(keywords);
                } else {
                    Toast.makeText(this, "请输入一个关键字", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
