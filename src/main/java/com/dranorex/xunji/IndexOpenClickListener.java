/*
 * Click handler that MainActivity attaches to its open view; each click starts IndexActivity
 * through an explicit intent that uses the activity as context.
 */
package com.dranorex.xunji;

import android.content.Intent;
import android.view.View;

import com.dranorex.activity.IndexActivity;

class IndexOpenClickListener implements View.OnClickListener {

    final MainActivity activity;

    IndexOpenClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
         //启动首页
        activity.startActivity(new Intent(activity, IndexActivity.class));
    }

}
