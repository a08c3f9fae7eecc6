/*
 * Handles the followed-places reply. A loading dialog opens when the request starts and closes
 * when it finishes. A status of 1 with a non-null data list replaces the fragment's items and
 * redraws the list. Any other status leaves the list as it was and shows no message.
 */
package com.dranorex.fragment;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.FollowPlaceListGsonBean;
import com.dranorex.bean.Response.ResponseFollowPlaceList;
import com.dranorex.http.JsonResponseHandler;

import java.util.List;

class PlaceListCallback extends JsonResponseHandler {
    final UserFollowPlaceListFragment outerFragment;

    PlaceListCallback(UserFollowPlaceListFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseFollowPlaceList.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog opened here is closed in onFinish.
        outerFragment.showProgressDialog(R.string.loading);
    }

    @Override
    public void onSuccess(Object response) {
        handlePlaceListResponse((ResponseFollowPlaceList) response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        outerFragment.dismissProgressDialog();
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    public void handlePlaceListResponse(ResponseFollowPlaceList response) {
        super.onSuccess(response);
        // Only status 1 counts as success; every other value skips the list update.
        if (response.getStatus() == 1) {
            FollowPlaceListGsonBean followPlaceBean = response.getResult();
            List<FollowPlaceListGsonBean.DataEntity> list = followPlaceBean.getData();
            // A null data list keeps the current items on screen.
            if (list != null) {
                outerFragment.items.clear();
                outerFragment.items.addAll(list);
                outerFragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
