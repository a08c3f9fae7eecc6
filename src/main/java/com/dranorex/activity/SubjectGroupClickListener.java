/*
 * Opens the subject square for one subject group, passing the activity's context, the code 17, the
 * group's id and its name. The item is captured when the listener is built, so a tap always opens
 * the group it was built with.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.view.View;

import com.dranorex.bean.GsonBean.SubjectGroupListItem;
import com.dranorex.util.IntentNavigator;

class SubjectGroupClickListener implements View.OnClickListener {
    final SubjectMeActivity parent;
    final SubjectGroupListItem item;

    SubjectGroupClickListener(SubjectMeActivity activity, SubjectGroupListItem item){
        this.parent = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The numeric group id goes in as a string, the group id SubjectSquareActivity reads.
        IntentNavigator.openSubjectSquare(
                this.parent.context,
                new Intent(),
                17,
                "" + this.item.getSubjectgroupid(),
                this.item.getName()
        );
    }
}
