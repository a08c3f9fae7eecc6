/*
 * Opens the subject square for a tapped tag, marked as coming from the index, with the subject id
 * taken from the first args part, parsed by ParseUtils and turned back into a string, and the
 * plain name without # signs.
 */
package com.dranorex.ui.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dranorex.bean.FromAction;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ParseUtils;

class SubjectClickListener implements View.OnClickListener
{
    final SubjectAdapter adapter;
    final SubjectViewHolder holder;
    final String[] args;
    final String name;

    SubjectClickListener(SubjectAdapter adapter, SubjectViewHolder holder, String[] args, String name) {
        this.adapter = adapter;
        this.holder = holder;
        this.args = args;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        Context context = holder.nameView.getContext();
        Intent intent = new Intent();
        IntentNavigator.openSubjectSquare(context, intent, FromAction.FROM_INDEX, "" + ParseUtils.parseId(args[0]), name);
    }
}
