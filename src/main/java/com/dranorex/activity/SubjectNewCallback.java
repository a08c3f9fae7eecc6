package com.dranorex.activity;

import android.content.Intent;

import com.dranorex.R;
import com.dranorex.bean.Response.ResponseSubjectNewBean;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.IntentNavigator;
import com.dranorex.util.ToastUtils;

class SubjectNewCallback extends JsonResponseHandler {
    final SubjectNewActivity activity;

    SubjectNewCallback(SubjectNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        handleResponse((ResponseSubjectNewBean) object);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog(R.string.create_subject_ing);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }

    public void handleResponse(ResponseSubjectNewBean bean) {
        super.onSuccess(bean);
        // Status 1 means success. Any other value only shows a retry toast and keeps the activity
        // open for another attempt.
        if (bean.getStatus() == 1) {
            int subjectId = bean.getResult().getSubjectid();
            // The title passed to the detail screen comes from the activity's input field, not
            // from the reply.
            IntentNavigator.openSubjectDetail(activity.context, new Intent(),
                    15, subjectId, activity.titleInput
                    .getText().toString());
            activity.finish();
        } else {
            ToastUtils.showToastResId(activity.context,
                    R.string.place_try);
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseSubjectNewBean.class;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        super.onFailure(error, content);
    }
}
