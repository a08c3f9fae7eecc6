/*
 * Runs when the report dialog is confirmed: it sends an impeach request built from the comment's
 * user id and comment id, the detail activity's targetType and the value 1, and ReportCallback
 * toasts the reply.
 */
package com.dranorex.activity;

import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.bean.Request.RequestImpeach;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.Callback;

class ReportConfirmListener implements Callback {
    final CommentLongClickListener owner;
    final DetailCommentGsonBean item;

    ReportConfirmListener(CommentLongClickListener owner, DetailCommentGsonBean item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void execute() {
        ApiRequests.impeachStory(owner.activity.context,
                new RequestImpeach(item.getUserinfoid(),
                        item
                                .getCommentid(),
                        owner.activity.targetType, 1),
                new ReportCallback(this));
    }
}
