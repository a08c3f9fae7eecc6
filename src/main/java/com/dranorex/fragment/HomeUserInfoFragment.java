/*
 * Fills the user side panel. onCreate sends the user-info request with UserInfoCallback and keeps
 * the hosting HomeActivity. setupViews finds each panel view inside infoContainer and attaches
 * click listeners, and loadData gives infoContainer its own listener. The package-visible view
 * fields are left open for the callback and listener classes, each of which receives this
 * fragment. The extra link row is shown only when a stored link text exists.
 */
package com.dranorex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.activity.HomeActivity;
import com.dranorex.base.BaseFragment;
import com.dranorex.bean.Request.CommonRequestPrm;
import com.dranorex.bean.Response.ResponseUserInfo;
import com.dranorex.bean.Setting;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;

/**
 * 个人信息
 */
public class HomeUserInfoFragment extends BaseFragment {
    private static final String TAG = HomeUserInfoFragment.class.getSimpleName();
    /**
     * Parent of every other panel view looked up in setupViews.
     */
    private LinearLayout infoContainer;
    SimpleDraweeView avatarView;
    private ImageView settingIcon;
    TextView nameView;
    TextView followCountView;
    TextView fansCountView;
    TextView likeCountView;
    View followLayout;
    View fansLayout;
    private View likeLayout;
    View chatLayout;
    private View addUrlLayout;
    TextView storyCountView;
    TextView noteView;
    ImageView badgeIcon;
    ImageView genderIcon;
    private View topLayout;
    private View bottomLayout;
    private Button actionButton;
    View sysMsgLayout, sysMsgDot, chatDot;
    TextView sysMsgBadge, chatBadge;

    /**
     * Set from getActivity in onCreate; the cast throws ClassCastException if the host is not a
     * HomeActivity.
     */
    private HomeActivity homeActivity;

    private JsonResponseHandler<ResponseUserInfo> dataCallback = new UserInfoCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Issued in onCreate, before the panel's views are looked up in setupViews.
        requestUserInfo();
        homeActivity = (HomeActivity) getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_left_drawer, null);
    }

    /**
     * Can be called again from outside the fragment; each call reuses the same dataCallback.
     */
    public void requestUserInfo() {
        ApiRequests.getMyUser(context, new CommonRequestPrm(), dataCallback);
    }

    @Override
    protected void setupViews(View view) {
        // Every later lookup searches inside this container, so those ids must belong to the
        // home_left_drawer_user_info part of the layout.
        infoContainer = (LinearLayout) view.findViewById(R.id.home_left_drawer_user_info);
        avatarView = (SimpleDraweeView) infoContainer.findViewById(R.id.home_left_avatar);
        settingIcon = (ImageView) infoContainer.findViewById(R.id.home_left_setting_icon);
        nameView = (TextView) infoContainer.findViewById(R.id.home_left_name_text);
        followCountView = (TextView) infoContainer.findViewById(R.id.home_left_follow_text_count);
        fansCountView = (TextView) infoContainer.findViewById(R.id.home_left_fans_text_count);
        likeCountView = (TextView) infoContainer.findViewById(R.id.home_left_like_text_count);
        followLayout = infoContainer.findViewById(R.id.home_left_follow_layout);
        fansLayout = infoContainer.findViewById(R.id.home_left_fans_layout);
        likeLayout = infoContainer.findViewById(R.id.home_left_like_layout);
        chatLayout = infoContainer.findViewById(R.id.home_left_subject_layout);
        addUrlLayout = infoContainer.findViewById(R.id.home_left_weixin_layout);
        storyCountView = (TextView) infoContainer.findViewById(R.id.home_left_story_text_count);
        noteView = (TextView) infoContainer.findViewById(R.id.home_left_note_text);
        badgeIcon = (ImageView) infoContainer.findViewById(R.id.home_left_level_icon);
        genderIcon = (ImageView) infoContainer.findViewById(R.id.home_left_gender_imageview);
        topLayout = infoContainer.findViewById(R.id.home_left_toplayout);
        bottomLayout = infoContainer.findViewById(R.id.left_drawer_segmented_button);
        actionButton = (Button) infoContainer.findViewById(R.id.home_left_user_action_button);
        sysMsgLayout = infoContainer.findViewById(R.id.home_left_sysmsg_layout);
        sysMsgBadge = (TextView) infoContainer.findViewById(R.id.home_left_sysmsg_badge);
        sysMsgDot = infoContainer.findViewById(R.id.home_left_sysmsg_dot);
        chatBadge = (TextView) infoContainer.findViewById(R.id.home_left_chat_badge);
        chatDot = infoContainer.findViewById(R.id.home_left_chat_dot);
        // The name and the avatar each get their own instance of the same listener class.
        nameView.setOnClickListener(new UserProfileClickListener(this));
        avatarView.setOnClickListener(new UserProfileClickListener(this));
        fansCountView.setOnClickListener(new FollowClickListener(this));
        likeCountView.setOnClickListener(new UserListClickListener(this));
        likeLayout.setOnClickListener(new FavouriteClickListener(this));
        chatLayout.setOnClickListener(new SubjectMeClickListener(this));
        // A null or empty stored text hides the row; otherwise the row is shown and its listener
        // receives that text.
        String addurlText = Setting.getAddurlPref(context);
        if (!TextUtils.isEmpty(addurlText)) {
            addUrlLayout.setVisibility(View.VISIBLE);
            addUrlLayout.setOnClickListener(new TextActionClickListener(this, addurlText));
        } else {
            addUrlLayout.setVisibility(View.GONE);
        }
        settingIcon.setOnClickListener(new SettingClickListener(this));
    }

    /**
     * Delegates to the HomeActivity kept in onCreate, so it needs onCreate to have run first.
     */
    final void hideDrawer() {
        homeActivity.hideDrawer();
    }

    @Override
    protected void loadData() {
        // Clicks on parts of the container not taken by a child with its own listener go to this
        // one.
        infoContainer.setOnClickListener(new EmptyClickListener(this));
    }

}
