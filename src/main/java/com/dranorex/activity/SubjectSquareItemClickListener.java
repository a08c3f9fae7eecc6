package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.util.IntentNavigator;

class SubjectSquareItemClickListener implements AdapterView.OnItemClickListener {
    final SubjectSquareActivity activity;

    SubjectSquareItemClickListener(SubjectSquareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        SubjectListItem item = (SubjectListItem) parent.getAdapter().getItem(
                position);
        // When the adapter returns null for the position, the click is ignored and no screen
        // opens.
        if (item != null) {
            IntentNavigator.openSubjectDetail(activity.context, new Intent(),
                    17, item.getSubjectid(),
                    item.getName());
        }
    }
}
