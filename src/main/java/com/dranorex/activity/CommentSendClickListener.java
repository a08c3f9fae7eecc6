/*
 * Sends a comment typed on the detail screen. Once the login check passes and the input is
 * non-empty, it clears the input, hides the keyboard, scrolls the list and posts the text with the
 * story id; CommentSendCallback then reloads the story detail.
 */
package com.dranorex.activity;

import android.text.TextUtils;
import android.view.View;

import com.dranorex.bean.GsonBean.DetailCommentGsonBean;
import com.dranorex.bean.Request.RequestComment;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.KeyboardUtil;
import com.dranorex.util.ParseUtils;

class CommentSendClickListener implements View.OnClickListener {
    final DetailActivity activity;

    CommentSendClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (User.checkLoginGotoActivity(activity.context)) {
            String text = activity.commentInput.getText().toString();
            if (TextUtils.isEmpty(text)) {
                // nothing to do
            } else {
                // The input is cleared before the request goes out, so from here on the text lives
                // only in the local variable.
                activity.commentInput.setText("");
                KeyboardUtil.hideKeyboard(activity.context);

                // 滚动到列表位置 1
                if (activity.commentAdapter.getCount() > 1) {
                    // setSelection(1) runs only when the adapter holds more than one row, so a
                    // list with zero or one item stays where it is.
                    activity.listView.setSelection(1);
                }

                DetailCommentGsonBean newComment = new DetailCommentGsonBean();
                newComment.setCommentid(-1);
                newComment.setUserinfoid(ParseUtils.parseInt(User.getUserinfoidPref(activity.context)));
                RequestComment requestComment = new RequestComment(activity.storyId, text);
                ApiRequests.getStoryComments(activity.context, requestComment, new CommentSendCallback(this));
            }
        }
    }
}
