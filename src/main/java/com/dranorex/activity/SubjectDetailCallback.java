/*
 * Handles the HTTP response for a subject's detail page and fills SubjectDetailActivity's views
 * from it. The body is parsed as ResponseSubjectDetail, the class getRefectClass reports, and a
 * progress dialog is shown from onStart until onFinish. onSuccess hands the result to showDetail.
 * A status of 1 stores the result in the activity's subjectDetail, which the click listeners set
 * here read later, and binds the story, host and counters. Any other status shows the server's
 * message as a toast.
 */
package com.dranorex.activity;

import android.net.Uri;
import android.text.TextUtils;

import com.dranorex.R;
import com.dranorex.bean.GsonBean.StoryListItemGsonBean;
import com.dranorex.bean.Response.ResponseSubjectDetail;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.util.DraweeUtils;
import com.dranorex.util.ParseUtils;
import com.dranorex.util.ScreenUtils;
import com.dranorex.util.TimeFormatUtils;
import com.dranorex.util.ToastUtils;

import java.util.Date;

class SubjectDetailCallback extends JsonResponseHandler {
    final SubjectDetailActivity activity;

    SubjectDetailCallback(SubjectDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        showDetail((ResponseSubjectDetail) o);
    }

    public void showDetail(ResponseSubjectDetail subject) {
        // showDetail calls the base onSuccess itself, because the override above only casts the
        // result and delegates.
        super.onSuccess(subject);
        if(subject.getStatus() == 1) {
            // 处理正确获取的数据
            activity.subjectDetail = subject.getResult();
            if(activity.subjectDetail != null) {
                // 展示专题
                StoryListItemGsonBean story = activity.subjectDetail.getStoryinfo();
                // A story id of 0 or below counts as no story: only the default cover is set, and
                // the story's text and listeners are left as they were.
                if(story.getStoryid() > 0) {
                    DraweeUtils.setImageUrl(activity.coverImage, story.getImageurl());
                    DraweeUtils.setImageUrl(activity.avatarImage, story.getHeadurl());
                    activity.authorNameText.setText(story.getUsername());
                    try{
                        // createdate is read as epoch milliseconds; a value that does not parse
                        // throws, the exception is swallowed, and the date text stays unchanged.
                        Date storyTime = new Date(Long.valueOf(story.getCreatedate()));
                        activity.storyDateText.setText(TimeFormatUtils.formatRelativeDate(storyTime));
                    } catch (Exception e) { }
                    activity.durationText.setText(TimeFormatUtils.formatDuration(ParseUtils.parseAudioLength(story.getAudiolength())));
                    activity.storyPlayCountText.setText("播放 " + ScreenUtils.formatCount(story.getPlaycount()));
                    // An empty or literal "null" length shows 00'00. Lengths above 1000 have the
                    // played position subtracted and are divided by 1000; for example, 125000 with
                    // currentTime 5000 gives formatDuration(120). Smaller lengths are passed to
                    // formatDuration unchanged.
                    if(!TextUtils.isEmpty(story.getAudiolength()) && !story.getAudiolength().equals("null")) {
                        int audioLength = ParseUtils.parseAudioLength(story.getAudiolength());
                        if(audioLength > 1000) {
                            activity.durationText.setText(TimeFormatUtils.formatDuration((audioLength - story.getCurrentTime())/1000));
                        }else{
                            activity.durationText.setText(TimeFormatUtils.formatDuration(audioLength));
                        }
                    }else {
                        activity.durationText.setText("00'00");
                    }
                    activity.storyDescText.setText(story.getDescription());
                    // The name and the avatar each get a listener holding this story bean, so both
                    // open the author's page.
                    activity.authorNameText.setOnClickListener(new StoryAvatarClickListener(this, story));
                    activity.avatarImage.setOnClickListener(new StoryAvatarClickListener(this, story));
                }else{
                    activity.coverImage.setImageURI(Uri.parse("res:// /" + R.drawable.default_subject_cover));
                }

                // The host's fields come from the subject itself and are bound whether or not a
                // story exists.
                activity.hostNameText.setText(activity.subjectDetail.getUsername());
                DraweeUtils.setImageUrl(activity.hostAvatarImage, activity.subjectDetail.getHeadurl());
                activity.descText.setText(activity.subjectDetail.getDescription());
                activity.viewCountText.setText("" + activity.subjectDetail.getPv());

                // These host listeners read subjectDetail when tapped instead of capturing it
                // here.
                activity.hostNameText.setOnClickListener(new HostNameClickListener(this));
                activity.hostAvatarImage.setOnClickListener(new HostNameClickListener(this));

                // The sort tabs are drawn before their listeners are attached, and
                // ShowNewClickListener sets sortType to 1 and redraws them.
                activity.updateSortTabs();
                activity.hotTabText.setOnClickListener(new ShowHotClickListener(this));
                activity.newestTabText.setOnClickListener(new ShowNewClickListener(this));
            }
        }else{
            ToastUtils.showToast(activity.context, subject.getMsg());
        }
    }

    @Override
    protected Class<?> getRefectClass() {
        return ResponseSubjectDetail.class;
    }

    @Override
    public void onStart() {
        super.onStart();
        activity.showProgressDialog(R.string.detail_waiting);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.dismissProgressDialog();
    }
}
