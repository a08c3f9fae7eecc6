package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.util.IntentNavigator;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final HomeSubjectFragment outerItem;

    SubjectItemClickListener(HomeSubjectFragment homeSubjectFragment) {
        this.outerItem = homeSubjectFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectListItem departItem = (SubjectListItem) parent.getAdapter().getItem(position);
        if (departItem != null) {
            IntentNavigator.openSubjectDetail(outerItem.context, new Intent(), 17, departItem.getSubjectid(), departItem.getName());

        }
    }
}
