/*
 * Wraps one shared OkHttpClient in a lazily created singleton that keeps the application context,
 * which it uses only to load the network-error string.
 */
package com.brarevio.lottery.uitl;

import android.content.Context;

import com.dunyuan.vcsport.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GET for background threads: the body, or "vipErrorMsg" followed by the reason.
 */
public class HttpHelper {

    private static HttpHelper instance;

    private final Context context;
    private final OkHttpClient client = new OkHttpClient();

    private HttpHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * synchronized so two first calls cannot build two instances; the context passed to any later
     * call is ignored.
     */
    public static synchronized HttpHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HttpHelper(context);
        }
        return instance;
    }

    public String Get(String url) {
        // execute blocks the calling thread, and try-with-resources closes the response on every
        // return path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return "vipErrorMsg" + "请求失败(" + response.code() + ")";
            }
            return response.body().string();
        } catch (Exception e) {
            return "vipErrorMsg" + context.getString(R.string.netwrong_str);
        }
    }
}
