/*
 * Loads the main fragment's index data. onStart turns on the refresh spinner. handleResult stores
 * the result in indexData, clears topics, binds the data to indexPage and registers indexPage with
 * PlayManager. onFinish turns the spinner off. Failures are logged under MainFragment.TAG, and a
 * non-1 status shows the server message as a toast.
 */
package com.dranorex.activity;

import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.Response.ResponseIndex;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class IndexCallback extends JsonResponseHandler{
    final MainFragment fragment;
    IndexCallback(MainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponseIndex) response);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The spinner is set only when it is not already refreshing, so a spinner started by the
        // user's pull is left as it is.
        if (!fragment.refreshLayout.isRefreshing()){
            fragment.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseIndex.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
        Logger.log(MainFragment.TAG,error.toString());
    }

    public void handleResult(ResponseIndex response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            fragment.indexData = response.getResult();


            fragment.topics.clear();
            fragment.indexPage.bindIndex(fragment.indexData);
            PlayManager.getInstance().addListener(fragment.indexPage);

        } else {
            ToastUtils.showToast(fragment.context, response.getMsg());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.refreshLayout.setRefreshing(false);
    }
}
