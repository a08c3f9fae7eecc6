/*
 * Handles the reply to a story-label request by passing its labels to the owning
 * AddLablesActivity. The suggested labels and the event labels are each comma-separated strings,
 * split into tags and added as separate view groups. When there are no event labels, the
 * activity's hint view is hidden. A status other than 1 shows the server message as a toast.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.GsonBean.StoryLableGsonBean;
import com.dranorex.bean.Response.ResponseStoryLable;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

/**
 * 类说明：获取故事标签回调
 */
class AddLabelsCallback extends JsonResponseHandler<ResponseStoryLable> {
    final AddLablesActivity activity;

    AddLabelsCallback(AddLablesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ResponseStoryLable response) {
        super.onSuccess(response);
        // Only status 1 counts as success. Any other status skips all label handling and only
        // reaches the toast.
        if (response.getStatus() == 1) {
            StoryLableGsonBean result = response.getResult();
            String advicelabel = result.getAdvicelabel();
            String eventlabel = result.getEventlabel();
            if (!TextUtils.isEmpty(advicelabel)) {
                // String.split drops trailing empty strings, so "a,b" and "a,b," both give two
                // tags; a leading comma in ",a" still gives an empty first tag.
                String[] tags = advicelabel.split(",");
                activity.addSuggestionViews(tags);
            }
            if (!TextUtils.isEmpty(eventlabel)) {
                String[] tags = eventlabel.split(",");
                activity.addLabelViews(tags);
            }else{
                activity.hintView.setVisibility(View.GONE);
            }
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }

    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseStoryLable.class;
    }
}
