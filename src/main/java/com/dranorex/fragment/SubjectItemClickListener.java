package com.dranorex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.FromAction;
import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.util.IntentNavigator;

class SubjectItemClickListener implements AdapterView.OnItemClickListener {
    final HomeSubjectFragment fragment;

    SubjectItemClickListener(HomeSubjectFragment homeSubjectFragment) {
        this.fragment = homeSubjectFragment;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectListItem subject = (SubjectListItem) parent.getAdapter().getItem(position);
        if (subject != null) {
            IntentNavigator.openSubjectDetail(fragment.context, new Intent(), FromAction.FROM_SUBJECT_SQUARE, subject.getSubjectid(), subject.getName());

        }
    }
}
