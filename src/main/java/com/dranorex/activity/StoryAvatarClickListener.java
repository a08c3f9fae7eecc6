package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.util.IntentNavigator;

/**
 * Opens the story author's profile from the title text or the avatar. The bean is the one
 * captured when the detail loaded.
 */
class StoryAvatarClickListener implements View.OnClickListener {
    final SubjectDetailCallback parent;
    final StoryListItemGsonBean bean;

    StoryAvatarClickListener(SubjectDetailCallback parent, StoryListItemGsonBean bean){
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.openUserShow(
                this.parent.activity.context,
                new Intent(),
                15,
                this.bean.getUserinfoid()
        );
    }
}
