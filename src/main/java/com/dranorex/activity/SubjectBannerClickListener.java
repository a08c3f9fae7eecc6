package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.IndexAction;

/**
 * Each instance is bound to one banner item. A click dispatches that item's action and args
 * through IndexAction.
 */
class SubjectBannerClickListener implements View.OnClickListener {
    final SubjectSquareActivity activity;
    final SubjectBannerItem item;

    SubjectBannerClickListener(SubjectSquareActivity activity, SubjectBannerItem item) {
        this.activity = activity;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        IndexAction.indexStartActivityByAction(activity.context, new Intent(), item.getAction(), item.getArgs());
    }
}
