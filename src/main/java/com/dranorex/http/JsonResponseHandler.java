/*
 * Parses each reply body into an object of the class returned by getRefectClass, runs an optional
 * hook, then posts the parsed object under message code 100 so that it reaches onSuccess(T).
 * Replies whose status is 1 are turned back into JSON and saved in the JsonCacheBean table, keyed
 * by the request URL, unless caching is off or no URL is set. Parse failures and exceptions thrown
 * by onSuccess overrides become failure messages handled by ResponseHandler.
 */
package com.dranorex.http;

import android.os.Message;

import com.dranorex.bean.Response.BaseResponsePrm;
import com.dranorex.db.cache.bean.JsonCacheBean;
import com.dranorex.util.JsonUtil;
import com.dranorex.util.Logger;

import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.litepal.crud.DataSupport;

public abstract class JsonResponseHandler<T> extends ResponseHandler {
    /**
     * Kept apart from the base codes 0 to 4, so handleMessage can tell parsed replies from the raw
     * string path.
     */
    protected static final int SUCCESS_GSON_MESSAGE = 100;
    public void onSuccess(T response){
        if(response instanceof BaseResponsePrm){
            try {
                // Only status 1 replies are cached; a reply with status 0, for example, leaves any
                // earlier cached row for that URL unchanged.
                if(isNeedCache&&((BaseResponsePrm) response).getStatus()==1){
                    String json = JsonUtil.toJson(response);
                    if(this.url!=null){
                        String key = this.url;
                        // Looks up rows by URL. If any exist, the first match is overwritten with
                        // the new JSON and time; otherwise a new row is added, so repeated calls
                        // to one URL keep reusing that row.
                        List<JsonCacheBean> caches = DataSupport.where("key = ?", key).find(JsonCacheBean.class);
                        if(caches!=null&&caches.size()>0){
                            JsonCacheBean cache = caches.get(0);
                            cache.setData(json);
                            cache.setCreatdata(new Date());
                            cache.update(cache.getId());
                        }else{
                            JsonCacheBean cache = new JsonCacheBean();
                            cache.setData(json);
                            cache.setKey(key);
                            cache.setCreatdata(new Date());
                            cache.save();
                        }
                    }
                }
            } catch (Exception e) {
               // Cache errors are only logged, so they never turn a successful reply into a
               // failure.
               Logger.d("cache", e.toString());
            }
        }
    }
    public void onSuccess(int statusCode,Header[] headers,T response){
        onSuccess(statusCode, response);
    }

    public void onSuccess(int statusCode,T response){
        onSuccess(response);
    }
    // 线程处理体
    protected void onThreadProcesss(T response) {
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case SUCCESS_GSON_MESSAGE:
                Object[] response = (Object[]) msg.obj;
                handleSuccessJsonMessage(((Integer) response[0]).intValue(), (Header[]) response[1], response[2]);
                break;
            default:
                super.handleMessage(msg);
        }
    }

    protected void handleSuccessJsonMessage(int statusCode,Header[] headers,Object jsonResponse){
        // The cast to T is unchecked, so an exception here comes from onSuccess overrides. It is
        // reported as a failure, with the object's toString as the body.
        try {
            // 接受的是实体转换类
            onSuccess(statusCode, headers,(T) jsonResponse);

        } catch (Exception e) {
            sendFailureMessage(e, jsonResponse.toString());
        }
    }

    abstract protected Class<?> getRefectClass();

    @Override
    protected void sendSuccessMessage(int statusCode, Header[] headers,String responseBody) {
        // When parsing fails, parseResponse has already sent a failure message and returns null,
        // so nothing else is sent.
        T jsonResponse = parseResponse(responseBody);
        if (jsonResponse != null) {
            // A 204 reply takes the same steps but outside the try block, so an exception from
            // onThreadProcesss there goes up to the caller.
            if(statusCode!=HttpStatus.SC_NO_CONTENT){
                try {
                    // Runs on the thread that delivers the response, before the result is queued
                    // to the handler's Looper thread.
                    onThreadProcesss(jsonResponse);
                    sendMessage(obtainMessage(SUCCESS_GSON_MESSAGE,new Object[]{ statusCode, headers, jsonResponse}));
                } catch (Exception e) {
                    Logger.d("GsonHttp CONTENT",e.toString());
                    sendFailureMessage(e, responseBody);
                }
            }else{
                // 没有返回数据
                onThreadProcesss(jsonResponse);
                sendMessage(obtainMessage(SUCCESS_GSON_MESSAGE,new Object[]{ statusCode, headers, jsonResponse}));
            }
        }
    }
    // 转换
    protected T parseResponse(String responseBody) {
        Logger.d("GsonHttp  requestbody " , responseBody);
        T jsonResponse = null;
        try {
            jsonResponse = (T)JsonUtil.fromJson(responseBody, getRefectClass());
        } catch (Exception e) {
            Logger.d("GsonHttp Excepton " , e.toString());
            sendFailureMessage(e, responseBody);
        }
        Logger.d("gson 2 =============================== ", "" +jsonResponse);
        return jsonResponse;
    }
}
