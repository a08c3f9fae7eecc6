/*
 * Long-pressing a comment row reads its bean from the list adapter and, unless the comment's user
 * id equals the stored user id, asks for confirmation before handing the bean to
 * ReportConfirmListener.
 */
package com.dranorex.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.bean.User;
import com.dranorex.util.DialogUtils;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final DetailActivity activity;

    CommentLongClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DetailCommentGsonBean gsonBean = (DetailCommentGsonBean) activity.listView.getAdapter().getItem(position);
        // The int id is joined with an empty string so it can be compared with the stored
        // preference string.
        if (!(gsonBean.getUserinfoid() + "").equals(User.getUserinfoidPref(activity.context))) {
            DialogUtils.showConfirmDialog(activity.context, "确定要举报该评论", new ReportConfirmListener(this, gsonBean), null);
        }
        return false;
    }
}
