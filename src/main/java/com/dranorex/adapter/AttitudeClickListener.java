/*
 * Handles a tap on a story row's like button. It acts only once User.checkLoginGotoActivity
 * returns true and the story is not yet in the app-wide likedStoryIds set. It then raises the
 * count on the bean and in the row's views, marks the story liked and shows a toast. Last, it
 * sends the attitude request, whose reply goes to AttitudeCallback.
 */
package com.dranorex.adapter;

import android.view.View;

import com.dranorex.R;
import com.dranorex.base.AbsApp;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestAttitudeAndFavourite;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.ui.ToastDialog;

class AttitudeClickListener implements View.OnClickListener {
    final PlaceStoryAdapter adapter;
    final PlaceShowStoryGsonBean bean;
    final PlaceStoryViewHolder holder;


    AttitudeClickListener(PlaceStoryAdapter adapter, PlaceShowStoryGsonBean bean, PlaceStoryViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(adapter.context)) {

            // Story ids are kept as strings, so id 42 is looked up as "42". An already liked story
            // makes the tap do nothing.
            if (!AbsApp.getInstance().likedStoryIds.contains(bean.getStoryid() + "")) {
                bean.setAttitudecount(bean.getAttitudecount() + 1);
                holder.attitudeCountView.setText(bean.getAttitudecount() + "");
                holder.attitudeIcon.setImageResource(R.drawable.like_d);
                holder.attitudeCountView.setTextColor(adapter.context.getResources().getColor(R.color.btn_blue));

                AbsApp.getInstance().likedStoryIds.add(bean.getStoryid() + "");

                new ToastDialog(adapter.context, R.string.attitude_success).show();

                ApiRequests.storyAttitude(adapter.context, new RequestAttitudeAndFavourite(bean.getStoryid()), new AttitudeCallback(this));
            }
        }
    }
}
