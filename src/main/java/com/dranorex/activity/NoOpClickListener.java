/*
 * Click listener with an empty body: a view given it becomes clickable, but a tap has no effect.
 */
package com.dranorex.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SubjectDetailActivity activity;

    NoOpClickListener(SubjectDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
