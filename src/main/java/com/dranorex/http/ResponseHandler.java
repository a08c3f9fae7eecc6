/*
 * Turns a raw HTTP response into callbacks. sendResponseMessage reads the body and sends a success
 * or failure message. sendMessage delivers that message through a Handler on the creating thread's
 * Looper, or calls handleMessage directly on the current thread if the creating thread had no
 * Looper. handleMessage then dispatches by message code to onStart, onFinish, onSuccess or
 * onFailure. The onSuccess overloads fall through from the fullest form down to the body-only
 * form, so a subclass can override whichever level it needs.
 */
package com.dranorex.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * 返回类
 */
public class ResponseHandler {
    private Handler handler;
    /**
     * Defaults to true. setNeedCache returns this so it can be chained inside a call argument.
     */
    protected boolean isNeedCache=true;
    protected String cache;
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int START_MESSAGE = 2;
    protected static final int FINISH_MESSAGE = 3;
    protected static final int PROGRESS_MESSAGE = 4;
    protected String url;
    public ResponseHandler() {
        // Without a Looper no Handler is created, so every message is handled synchronously on
        // whichever thread sends it.
        if (Looper.myLooper() != null)
            this.handler = new ResponseMessageHandler(this);
    }

    public void onStart(){}

    public void onFinish(){}

    public void onSuccess(String entityString){}

    public void onSuccess(int statusCode,Header[] headers,String entityString){
        onSuccess(statusCode, entityString);
    }

    public void onSuccess(int statusCode,String entityString){
        onSuccess(entityString);
    }
    @Deprecated
    public void onFailure(Throwable error){}

    public void onFailure(Throwable error, String errorString){
        onFailure(error);
    }


    protected void sendSuccessMessage(int statusCode,Header[] headers,String responseBody){
        sendMessage(obtainMessage(SUCCESS_MESSAGE,new Object[]{new Integer(statusCode),headers,responseBody}));
    }

    protected void sendFailureMessage(Throwable e,String responseBody){
        sendMessage(obtainMessage(FAILURE_MESSAGE,new Object[]{e,responseBody}));
    }

    protected void sendFailureMessage(Throwable e,byte[] responseBody){
        sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[]{e, responseBody}));
    }

    protected void sendStartMessage(){
        sendMessage(obtainMessage(START_MESSAGE,null));
    }

    protected void sendFinishMessage(){
        sendMessage(obtainMessage(FINISH_MESSAGE,  null));
    }

    protected void handleSuccessMessage(int statusCode,Header[] headers,String responseBody){
        onSuccess(statusCode, headers, responseBody);
    }
    protected void handleFailureMessage(Throwable e,String responseBody){
        onFailure(e, responseBody);
    }
    protected void handleMessage(Message message){
         Object[] response;
         switch (message.what){

            case SUCCESS_MESSAGE:
                response =  (Object[])message.obj;
                handleSuccessMessage(((Integer) response[0]).intValue(),(Header[])response[1],(String)response[2]);
                break;

            case FAILURE_MESSAGE:
                response = (Object[])message.obj;
                handleFailureMessage((Throwable)response[0],(String)response[1]);
                break;

            case START_MESSAGE:
                onStart();
                break;

            case FINISH_MESSAGE:
                onFinish();
                break;

        }
    }

    protected void sendMessage(Message msg){
        if(handler != null){
            handler.sendMessage(msg);
        }else{
            handleMessage(msg);
        }
    }

    protected Message obtainMessage(int responseMessage,Object response){
        Message message = null;
        if(handler != null){
            message = this.handler.obtainMessage(responseMessage, response);
        }else{
            // Without a Handler the message is taken from the global pool; sendMessage then
            // handles it in place and never queues it.
            message = Message.obtain();
            message.what = responseMessage;
            message.obj = response;
        }
        return message;
    }

    //处理返回结果
    void sendResponseMessage(HttpResponse response) {
        String responseBody = null;
        // no response: fall back to the cached body
        if (response == null){
            // A null response with a non-empty cache string is delivered as a success with status
            // 400 and null headers. An empty or null cache gives a failure instead.
            if(!TextUtils.isEmpty(cache))
                sendSuccessMessage(HttpStatus.SC_BAD_REQUEST, null, cache);
            else
               sendFailureMessage(new IllegalStateException("cache not find"), cache);
        }else {
            StatusLine status = response.getStatusLine();
            //search for entity attached to response
            try {
                HttpEntity entity = response.getEntity();
                if(entity != null) {
                    responseBody = EntityUtils.toString(new BufferedHttpEntity(entity), "UTF-8");
                }
            } catch(IOException e) {
                // The cast picks the String overload, because a bare null would match both the
                // String and byte[] versions. Returning here stops a second message from being
                // sent for this response.
                sendFailureMessage(e,(String)null);
                return;
            }

            //生成返回
            if(status.getStatusCode() >= HttpStatus.SC_MULTIPLE_CHOICES) {
                sendFailureMessage(new HttpResponseException(status.getStatusCode(), status.getReasonPhrase()) , responseBody);
            } else {
                sendSuccessMessage(status.getStatusCode(),response.getAllHeaders(),responseBody);
            }
        }
    }

    public ResponseHandler setNeedCache(boolean isNeedCache) {
        this.isNeedCache = isNeedCache;
        return this;
    }

    public String getUrl() {
        return url;
    }

    /**
     * JsonResponseHandler uses this URL as its cache key; it stays null unless it is set.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
