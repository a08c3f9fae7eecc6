package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.IndexAction;

class BannerItemClickListener implements View.OnClickListener {

    final SubjectBannerFactory outerItem;
    final SubjectBannerItem item;


    BannerItemClickListener(SubjectBannerFactory outerItem, SubjectBannerItem item) {
        this.outerItem = outerItem;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        IndexAction.indexStartActivityByAction(outerItem.outerItem.outerFragment.context, new Intent(), item.getAction(), item.getArgs());
    }
}
