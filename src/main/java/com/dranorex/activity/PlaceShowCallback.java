/*
 * Fills the place detail screen from the server's place reply. On status 1 it writes the counts,
 * description and name into the views, and refills hottestStories and newestStories. It sets
 * followButton from local follow state and arrivedButton from the arrived flag. It builds the
 * PoiItem used for publishing, shows the hottest list, and enables editing for the owner. It hands
 * the adapter's items to PlayManager, then places a marker and moves the map camera to the place.
 */
package com.dranorex.activity;

import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.dranorex.R;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.PlaceShowGsonBean;
import com.dranorex.bean.Response.ResponsePlaceShowBean;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ToastUtils;

class PlaceShowCallback extends JsonResponseHandler {
    final PlaceShowActivity activity;

    PlaceShowCallback(PlaceShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        handleResult((ResponsePlaceShowBean) response);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    public void handleResult(ResponsePlaceShowBean response) {
        super.onSuccess(response);

        if (response.getStatus() == 1) {
            PlaceShowGsonBean gBean = response.getResult();
            // followerCountView shows the follower count and storyCountView the story count; FollowCallback
            // and UnfollowCallback parse followerCountView back as a number.
            activity.followerCountView.setText(gBean.getFollowercount() + "");
            activity.storyCountView.setText(gBean.getStorycount() + "");
            activity.contentView.setText(gBean.getDescription());
            activity.subtitleView.setText(gBean.getPlacename());
            // address feeds MapClickListener, so the tapped map opens labelled with the place
            // name.
            activity.address = gBean.getPlacename();
            activity.toolbar.setTitleText(gBean.getPlacename());
            // Clearing before addAll keeps a repeated load from appending a second copy to the
            // lists the tab listeners show.
            activity.hottestStories.clear();
            activity.hottestStories.addAll(gBean.getHotteststorylist());
            activity.newestStories.clear();
            activity.newestStories.addAll(gBean.getNeweststorylist());
            // Follow state comes from the app-wide followedPlaceIds, keyed by placeId as a string,
            // and not from this reply.
            if (AbsApp.getInstance().followedPlaceIds.contains(activity.placeId + "")) {
                activity.followButton.setText(R.string.followed);
                activity.followButton.setOnClickListener(activity.unfollowListener);
            } else {
                activity.followButton.setText(R.string.follow);
                activity.followButton.setOnClickListener(activity.followListener);
            }

            // Only a place not yet arrived at gets the arrivedListener; otherwise arrivedButton just shows
            // the arrived text.
            if (gBean.getIsarrived() == 0) {
                activity.arrivedButton.setOnClickListener(activity.arrivedListener);
            } else {
                activity.arrivedButton.setText(R.string.arrived);
            }
            // Latitude and longitude arrive as strings; parseDouble throws on a null or
            // non-numeric value, which ends the handler at this line. PublishClickListener stays
            // inert until poi is set here.
            activity.poi = new PoiItem("id", new LatLonPoint(Double.parseDouble(gBean.getLatitude()), Double.parseDouble(gBean.getLongitude())), gBean.getPlacename(), gBean.getPlacename());

            activity.replaceStories(activity.hottestStories);
            // For example, owner 42 and a saved userinfoid of "42" attach EditPlaceClickListener.
            // Owner -1 is excluded even if the parsed saved id is also -1.
            if (gBean.getOwner() != -1 && gBean.getOwner() == ParseUtils.parseInt(User.getUserinfoidPref(activity.context))) {//是自己
                activity.contentView.setOnClickListener(new EditPlaceClickListener(this));
            }
            activity.location = gBean.getLatLng();
            // The entries are read from the adapter after replaceStories has run with the hottest
            // list.
            PlayManager.getInstance().setEntries(activity.adapter.getItems());

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(gBean.getLatLng());//画标记的位置
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.posi_big));//画标记
            markerOptions.title("");
            markerOptions.snippet("");
            activity.aMap.addMarker(markerOptions);

            // 移动到中心点
            // 设置中心点和缩放比例
            CameraUpdate camera = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(gBean.getLatLng(), 18f, 30f, 0));
            // The target gets zoom 18, tilt 30 and bearing 0, in CameraPosition's argument order,
            // and the move is animated.
            activity.aMap.animateCamera(camera);

        } else {
            ToastUtils.showToast(activity.context, response.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponsePlaceShowBean.class;
    }
}
