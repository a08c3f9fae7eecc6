/*
 * Handles the save click of the single-field edit screen. It reads and trims the text, then picks
 * a request by activity.type: a user update for nickname or status, or a place update built with
 * activity.id. Every request replies to the same activity.callback.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.Request.RequestUpdatePlace;
import com.dranorex.bean.Request.RequestUserUpdate;
import com.dranorex.http.ApiRequests;

/**
 * Submits the trimmed edit text for the field chosen by activity.type and hands the reply to the
 * activity's callback.
 */
class CommonNoEmojiEditSaveListener implements View.OnClickListener {

    final CommonNoEmojiEditActivity activity;

    CommonNoEmojiEditSaveListener(CommonNoEmojiEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming means "  abc " is sent as "abc", and "   " becomes empty and is not sent.
        String text = activity.editText.getText().toString().trim();
        // Blank or whitespace-only input sends no request, and an unknown type does nothing.
        if (!TextUtils.isEmpty(text)) {
            // 0: nickname, 1: status, 2: place name
            switch (activity.type) {
                case 0:
                    // Nickname and status go through the same updateUser call and differ only in
                    // the request that RequestUserUpdate builds.
                    ApiRequests.updateUser(activity.context, RequestUserUpdate.updateNickName(text), activity.callback);
                    break;
                case 1:
                    ApiRequests.updateUser(activity.context, RequestUserUpdate.updateStatus(text), activity.callback);
                    break;
                case 2:
                    // The place update puts TYPE_STATUS and the place id from activity.id beside
                    // the text.
                    ApiRequests.updatePlace(activity.context, new RequestUpdatePlace(RequestUpdatePlace.TYPE_STATUS, activity.id, text),
                            activity.callback);
                    break;
                default:
                    break;
            }

        }
    }
}
