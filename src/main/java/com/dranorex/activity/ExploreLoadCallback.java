/*
 * Loads explore places onto the map. onStart shows an overlay and onFinish hides it, so the
 * overlay covers the request while it runs. On status 1 the result list is stored on the activity
 * and given to PlayManager as playback entries, then the markers are redrawn and the camera zooms
 * to them; any other status shows the server message as a toast.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.Response.ResponseExplore;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class ExploreLoadCallback extends JsonResponseHandler {
    final ExploreActivity activity;

    ExploreLoadCallback(ExploreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        showExplore((ResponseExplore) obj);
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseExplore.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.overlayView.setVisibility(View.VISIBLE);
    }

    public void showExplore(ResponseExplore response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            Logger.debug("xiaoming", "succeed");
            activity.exploreList = response.getResult().getData();
            // Old markers are cleared on every result, so an empty one leaves no stale places.
            activity.aMap.clear();
            PlayManager.getInstance().setEntries(activity.exploreList);
            activity.refreshMarkers();
            activity.zoomToMarkers();
            // infoWindowAdapter may still be null; when it exists, it receives the mode that the
            // explore button starting this request set.
            if (activity.infoWindowAdapter != null) {
                activity.infoWindowAdapter.setFromType(activity.mode);
            }
        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }

    @Override
    public void onFailure(Throwable error) {
        super.onFailure(error);
        // Only the one-argument failure is logged; the two-argument overload just defers to the
        // base class.
        Logger.debug("http", error.toString());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.overlayView.setVisibility(View.GONE);
    }
}
