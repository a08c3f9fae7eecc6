/*
 * Opens the detail page of a subject tapped in a SubjectMeActivity list, passing the subject's id
 * and name with the code 17. The item is read from the adapter of the AdapterView that reported
 * the tap, so the listener follows whichever list it is attached to, and a null item opens
 * nothing.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.SubjectListItem;
import com.dranorex.util.IntentNavigator;

class SubjectListItemClickListener implements AdapterView.OnItemClickListener {
    final SubjectMeActivity activity;

    SubjectListItemClickListener(SubjectMeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectListItem item = (SubjectListItem)parent.getAdapter().getItem(position);
        if(item != null){
            IntentNavigator.openSubjectDetail(
                    this.activity.context,
                    new Intent(),
                    17,
                    item.getSubjectid(),
                    item.getName()
            );
        }
    }
}
