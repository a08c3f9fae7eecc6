/*
 * Handles the square feed reply. On status 1 it swaps the fragment's items for the returned data
 * and redraws the grid. On finish it closes the pull-to-refresh header opened by
 * SquareRefreshHandler or autoRefresh.
 */
package com.dranorex.fragment;

import com.dranorex.bean.GsonBean.HomeSquareGsonBean;
import com.dranorex.bean.Response.ResponseHomeSquare;
import com.dranorex.http.JsonResponseHandler;

class SquareDataCallback extends JsonResponseHandler {
    final HomeSquareFragment outerFragment;

    SquareDataCallback(HomeSquareFragment fragment) {
        super();
        outerFragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        handleSquareResponse((ResponseHomeSquare) response);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseHomeSquare.class;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        outerFragment.refreshLayout.refreshComplete();
    }


    public void handleSquareResponse(ResponseHomeSquare response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // Clearing before adding makes each refresh replace the rows rather than append to
            // them.
            if (outerFragment.items.size() > 0) {
                outerFragment.items.clear();
            }
            HomeSquareGsonBean data = response.getResult();
            outerFragment.items.addAll(data.getData());
            outerFragment.adapter.notifyDataSetChanged();
        }
    }
}
