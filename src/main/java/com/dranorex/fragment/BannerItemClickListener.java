package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.SubjectBannerItem;
import com.dranorex.bean.IndexAction;

class BannerItemClickListener implements View.OnClickListener {

    final SubjectBannerFactory factory;
    final SubjectBannerItem item;


    BannerItemClickListener(SubjectBannerFactory factory, SubjectBannerItem item) {
        this.factory = factory;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        IndexAction.indexStartActivityByAction(factory.callback.outerFragment.context, new Intent(), item.getAction(), item.getArgs());
    }
}
