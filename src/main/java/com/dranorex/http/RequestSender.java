/*
 * Keeps one shared AsyncHttpClient with 10 second timeouts (1000 * 10 ms) and posts every request
 * through it. The request is sent whether or not a network is found; when none is, a no_network
 * toast is shown as well.
 */
package com.dranorex.http;

import android.content.Context;

import com.dranorex.R;
import com.dranorex.util.NetworkUtils;
import com.dranorex.util.ToastUtils;

public class RequestSender {
    private static AsyncHttpClient client = new AsyncHttpClient();
    static {
        client.setTimeouts(1000 * 10, 1000 * 10);
    }
    public static void send(Context context,String url, RequestParams params,ResponseHandler responseHandler){
        if(NetworkUtils.isNetworkAvailable(context)) {
            client.postWithQuery(url,params,responseHandler);
        }else {
            client.postWithQuery(url,params,responseHandler);
            ToastUtils.showToastResId(context,R.string.no_network);
        }
    }

    /**
     * Chosen when the argument's static type is JsonResponseHandler; it behaves the same as the
     * ResponseHandler overload.
     */
    public static void send(Context context,String url, RequestParams params,JsonResponseHandler<?> responseHandler){
        if(NetworkUtils.isNetworkAvailable(context)) {
            client.postWithQuery(url,params,responseHandler);
        }else {
            client.postWithQuery(url,params,responseHandler);
            ToastUtils.showToastResId(context,R.string.no_network);
        }
    }
}
