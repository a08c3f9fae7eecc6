/*
 * Handles the HTTP response for the user's own subject page in SubjectMeActivity. onStart shows a
 * progress dialog and hides the header, and onFinish dismisses the dialog. onSuccess casts the
 * body to ResponseSubjectMeBean and passes it to showMe. With status 1, the result is stored on
 * the activity, the placeholder is hidden, tab listeners are set, the tabs are redrawn and the
 * header is shown again. Any other status shows the login-failure toast and leaves the header
 * hidden.
 */
package com.dranorex.activity;

import android.view.View;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponseSubjectMeBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.Logger;
import com.dranorex.util.ToastUtils;

class SubjectMeCallback extends JsonResponseHandler{
    final SubjectMeActivity activity;

    SubjectMeCallback(SubjectMeActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        showMe((ResponseSubjectMeBean) o);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.activity.showProgressDialog(R.string.detail_waiting);
        this.activity.headerView.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        this.activity.dismissProgressDialog();
    }

    public void showMe(ResponseSubjectMeBean subjectMe) {
        // showMe calls the base onSuccess itself, because the override above only casts the result
        // and delegates.
        super.onSuccess(subjectMe);
        if(subjectMe.getStatus() == 1) {
            this.activity.subjectMe = subjectMe.getResult();
            this.activity.placeholderView.setVisibility(View.GONE);

            // Without a join list, tab 0 (the published list) is forced and both tabs and their
            // backgrounds are hidden.
            if(this.activity.subjectMe.getJoinlist() == null) {
                this.activity.tabIndex = 0;
                this.activity.joinTabBg.setVisibility(View.GONE);
                this.activity.publishTab.setVisibility(View.GONE);
                this.activity.publishTabBg.setVisibility(View.GONE);
                this.activity.joinTab.setVisibility(View.GONE);
            }
            // The tab listeners are attached in both cases; when there is no join list they sit on
            // hidden views.
            this.activity.publishTab.setOnClickListener(new MePublishClickListener(this));
            this.activity.joinTab.setOnClickListener(new MeJoinClickListener(this));

            // updateTabs runs after tabIndex may have been forced to 0, so in that case it draws
            // the published list.
            this.activity.updateTabs();
            this.activity.headerView.setVisibility(View.VISIBLE);
        }else{
            ToastUtils.showToastResId(this.activity.context, R.string.init_login_failure);
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseSubjectMeBean.class;
    }

    @Override
    public void onFailure(Throwable throwable, String content) {
        super.onFailure(throwable, content);
        // Failures are logged under the SubjectSquare tag, with the exception text followed by the
        // response content.
        Logger.log("SubjectSquare", throwable.toString() + content);
    }
}
