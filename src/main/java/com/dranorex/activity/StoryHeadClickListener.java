package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.util.IntentNavigator;

/**
 * Same target as StoryAvatarClickListener but bound to the avatar image. Both pass 15 and the
 * story's userinfoid.
 */
class StoryHeadClickListener implements View.OnClickListener {
    final SubjectDetailCallback parent;
    final StoryListItemGsonBean bean;

    StoryHeadClickListener(SubjectDetailCallback parent, StoryListItemGsonBean bean){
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
