package com.dranorex.activity;

import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.GsonBean.StoryListGsonBean;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.Response.ResponseStroyList;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

import java.util.List;

class UserPersonalStoryCallback extends JsonResponseHandler {
    final UserPersonalActivity activity;

    UserPersonalStoryCallback(UserPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseStroyList) object);
    }

    public void handleResponse(ResponseStroyList bean) {
        super.onSuccess(bean);
        if (bean.getStatus() == 1) {
            StoryListGsonBean infos = bean.getResult();
            List<StoryListItemGsonBean> data = infos.getData();
            // An empty or null data list keeps the stories and markers already shown.
            if(data != null && data.size() > 0){
                // markerStories is emptied along with storyList. That way nothing from the
                // previous load remains when addMarkers and moveCameraToStories run on the new
                // list.
                this.activity.markerStories.clear();
                this.activity.storyList.clear();
                this.activity.storyList.addAll(data);
                PlayManager.getInstance().setEntries(activity.storyList);
                this.activity.addMarkers();
                this.activity.moveCameraToStories();
            }
        } else {
            // Any status other than 1 shows a toast made of a fixed server-error prefix followed
            // by the reply's message.
            ToastUtils.showToast(activity.context, "服务器异常" + bean.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseStroyList.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
