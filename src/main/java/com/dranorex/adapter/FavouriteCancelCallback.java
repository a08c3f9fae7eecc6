/*
 * Handles the reply to a cancel-favourite request from FavouriteClickListener. On status 1 it
 * refreshes the adapter and removes the story id string from the app-wide favouriteStoryIds set,
 * from which rows draw their favourite icon. Any other status changes nothing.
 */
package com.dranorex.adapter;

import com.dranorex.base.AbsApp;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.http.JsonResponseHandler;

class FavouriteCancelCallback extends JsonResponseHandler {
    final FavouriteClickListener parent;

    FavouriteCancelCallback(FavouriteClickListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        handleResponse((ResponeNone) response);
    }

    public void handleResponse(ResponeNone response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            parent.adapter.notifyDataSetChanged();
            AbsApp.getInstance().favouriteStoryIds.remove(parent.bean.getStoryid() + "");
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponeNone.class;
    }
}
