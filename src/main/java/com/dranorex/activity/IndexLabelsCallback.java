/*
 * Response handler for the label list. The reply is parsed as ResponseLabels, as getRefectClass
 * names, and onSuccess passes it to updateLabels.
 */
package com.dranorex.activity;

import com.dranorex.bean.Response.ResponseLabels;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;

class IndexLabelsCallback extends JsonResponseHandler {

    public void updateLabels(final ResponseLabels labels) {
        super.onSuccess(labels);
        // On status 1, the activity's label list is cleared and refilled from the result data,
        // then the adapter is refreshed. Any other status leaves the list unchanged and logs the
        // server message.
        if (labels.getStatus() == 1) {
            activity.labels.clear();
            activity.labels.addAll(labels.getResult().getData());
            activity.labelAdapter.notifyDataSetChanged();
        } else {
            Logger.debug("IndexActivity", labels.getMsg());
        }

    }

    @Override
    public void onSuccess(Object result) {
        updateLabels((ResponseLabels) result);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseLabels.class;
    }

    IndexLabelsCallback(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    final IndexActivity activity;
}
