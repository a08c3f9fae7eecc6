/*
 * Fills the event screen from a ResponseEventBean: while the request runs, the empty view is
 * hidden and a loading dialog is shown, and onFinish restores both. On status 1 it sets the title,
 * description and cover, replaces the story list and hands the adapter items to PlayManager, then
 * stores a PoiItem and a label that EventPublishClickListener reads when publishing.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dranorex.R;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.bean.GsonBean.EventGsonBean;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Response.ResponseEventBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;

import java.util.List;

class EventLoadCallback extends JsonResponseHandler {
    final EventActivity activity;

    EventLoadCallback(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        showEvent((ResponseEventBean) obj);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.emptyView.setVisibility(View.GONE);
        activity.showProgressDialog(R.string.loading);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.emptyView.setVisibility(View.VISIBLE);
        activity.dismissProgressDialog();
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseEventBean.class;
    }

    public void showEvent(ResponseEventBean responseEventBean) {
        super.onSuccess(responseEventBean);

        if (responseEventBean.getStatus() == 1) {
            final EventGsonBean eventGsonBean = responseEventBean.getResult();
            String name = eventGsonBean.getName();
            // A null or empty name becomes an empty title; the description falls back to a fixed
            // placeholder text.
            activity.toolbar.setTitleText(TextUtils.isEmpty(name) ? "" : name);
            String description = eventGsonBean.getDescription();
            activity.descriptionView.setText(TextUtils.isEmpty(description) ? "暂无简介" : description);
            DraweeUtils.setImageUrl(activity.coverImage, eventGsonBean.getImageurl());
            // An aspect ratio of 2 draws the cover twice as wide as it is tall.
            activity.coverImage.setAspectRatio(2f);
            List<PlaceShowStoryGsonBean> storylist = eventGsonBean.getStorylist();
            // A null or empty story list keeps the stories already on screen instead of clearing
            // them; PlayManager still receives the adapter's current items.
            if (storylist != null && storylist.size() > 0) {
                activity.stories.clear();
                activity.stories.addAll(storylist);
                activity.storyAdapter.notifyDataSetChanged();
            }
            PlayManager.getInstance().setEntries(activity.storyAdapter.getItems());
            // A PoiItem is built only when place name, latitude and longitude are all non-empty,
            // and Double.parseDouble throws NumberFormatException on non-numeric text. If any of
            // them is empty, poi keeps its earlier value, which may be null.
            if (!TextUtils.isEmpty(eventGsonBean.getPlacename())
                    && !TextUtils.isEmpty(eventGsonBean.getLatitude())
                    && !TextUtils.isEmpty(eventGsonBean.getLongitude())) {
                activity.poi = new PoiItem("",
                        new LatLonPoint(Double.parseDouble(eventGsonBean.getLatitude()),
                                Double.parseDouble(eventGsonBean.getLongitude())),
                        eventGsonBean.getPlacename(),
                        eventGsonBean.getPlacename()
                );
            }
            activity.poiName = eventGsonBean.getLabel();
        }
    }
}
