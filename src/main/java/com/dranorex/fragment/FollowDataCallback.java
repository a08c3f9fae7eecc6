/*
 * Handles the reply to the follow-list request that FollowRefreshHandler sends with the fragment's
 * dataCallback. A status of 1 with a non-null result replaces the fragment's items and redraws the
 * list. Any other status shows the server's message as a toast. onFinish closes the
 * pull-to-refresh header.
 */
package com.dranorex.fragment;

import com.dranorex.bean.GsonBean.HomeFollowGsonBean;
import com.dranorex.bean.Response.ResponseHomeFollow;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ToastUtils;

class FollowDataCallback extends JsonResponseHandler {
    final HomeFollowFragment outerFragment;

    FollowDataCallback(HomeFollowFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseHomeFollow.class;
    }

    @Override
    public void onSuccess(Object response) {
        handleFollowResponse((ResponseHomeFollow) response);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closes the refresh header opened by autoRefresh or by a user pull, so the list can be
        // pulled again.
        outerFragment.refreshLayout.refreshComplete();
    }


    public void handleFollowResponse(ResponseHomeFollow response) {
        // Runs the base class's own success handling before the fragment's list is touched.
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            HomeFollowGsonBean data = response.getResult();
            // A null result leaves the rows already on screen unchanged.
            if (data != null) {
                outerFragment.items.clear();
                outerFragment.items.addAll(data.getData());
                outerFragment.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.showToast(outerFragment.context, response.getMsg());
        }
    }
}
