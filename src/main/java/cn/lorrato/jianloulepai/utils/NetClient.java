package cn.lorrato.jianloulepai.utils;

import android.content.Context;

import cn.lorrato.jianloulepai.so.LorratoAPI;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

/**
 * 网络请求: one client for ordinary calls, one for uploads (which get a longer timeout) and one
 * for the repeated detail refresh, so cancelling or slowing one kind leaves the others alone.
 */
public class NetClient {

    private static final int UPLOAD_TIMEOUT = 60 * 1000;

    private static NetClient instance;

    public AsyncHttpClient appClient;
    public AsyncHttpClient uploadClient;
    public AsyncHttpClient refreshClient;

    private NetClient() {
        appClient = new AsyncHttpClient();
        uploadClient = new AsyncHttpClient();
        uploadClient.setTimeout(UPLOAD_TIMEOUT);
        refreshClient = new AsyncHttpClient();
    }

    public static synchronized NetClient getInstance() {
        if (instance == null) {
            instance = new NetClient();
        }
        return instance;
    }

    /**
     * Posts to the API base URL followed by path ("api.php?do=…" or "?do=…").
     */
    public void post(AsyncHttpClient client, Context context, String path, RequestParams params,
                     ResponseHandlerInterface handler) {
        client.post(context, LorratoAPI.getBaseURL() + path, params, handler);
    }
}
