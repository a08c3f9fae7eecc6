/*
 * Shows the favourite story list. A ResponseStroyList with status 1 and a non-null data list
 * replaces activity.stories and notifies the adapter; any other status, or null data, leaves the
 * list untouched.
 */
package com.dranorex.activity;

import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.Response.ResponseStroyList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class FavouriteLoadCallback extends JsonResponseHandler {
    final FavouriteListActivity activity;

    FavouriteLoadCallback(FavouriteListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseStroyList.class;
    }

    @Override
    public void onSuccess(Object obj) {
        showFavourites((ResponseStroyList) obj);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    public void showFavourites(ResponseStroyList responseStroyList) {
        super.onSuccess(responseStroyList);

        if (responseStroyList.getStatus() == 1) {
            List<StoryListItemGsonBean> data = responseStroyList.getResult().getData();
            // An empty but non-null list still clears the screen, whereas a null list keeps the
            // old rows.
            if (data != null) {
                activity.stories.clear();
                activity.stories.addAll(data);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
