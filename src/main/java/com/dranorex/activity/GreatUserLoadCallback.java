/*
 * Fills the great-user list for a pull-to-refresh request. With status 1, the returned list
 * replaces activity.users and the adapter is notified; other statuses show the server message as a
 * toast. onFinish then notifies the adapter once more and closes the pull-to-refresh header.
 */
package com.dranorex.activity;

import com.dranorex.bean.GreatUserListItem;
import com.dranorex.bean.GsonBean.GreatUserGsonBean;
import com.dranorex.bean.Response.ResponseGreatUser;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

import java.util.List;

class GreatUserLoadCallback extends JsonResponseHandler {
    final GrateUserListActivity activity;

    GreatUserLoadCallback(GrateUserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        showGreatUsers((ResponseGreatUser) obj);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseGreatUser.class;
    }

    public void showGreatUsers(ResponseGreatUser responseGreatUser) {
        super.onSuccess(responseGreatUser);
        if (responseGreatUser.getStatus() == 1) {
            GreatUserGsonBean greatUserGsonBean = responseGreatUser.getResult();
            final List<GreatUserListItem> list = greatUserGsonBean.getData();
            // The first item's image url is logged only for a non-empty list, so get(0) cannot
            // throw on an empty result; an empty list still clears the rows below.
            if (!list.isEmpty()) {
                Logger.debug(activity.logTag, list.get(0).getGreatimgurl());
            }
            activity.users.clear();
            activity.users.addAll(list);
            activity.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(activity.context, responseGreatUser.getMsg());
        }
    }

    /**
     * The adapter refresh and refreshLayout.refreshComplete() sit in onFinish, not the success
     * path, so they do not depend on status 1.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        activity.adapter.notifyDataSetChanged();
        activity.refreshLayout.refreshComplete();
    }
}
