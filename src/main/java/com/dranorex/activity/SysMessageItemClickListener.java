package com.dranorex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.MsgListItemGsonBean;

/**
 * Resolves the clicked system message from activity.adapter by position.
 */
class SysMessageItemClickListener implements
        AdapterView.OnItemClickListener {
    final SysMessageListActivity activity;

    SysMessageItemClickListener(SysMessageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        MsgListItemGsonBean item = (MsgListItemGsonBean) activity.adapter.getItem(position);
    }
}
