/*
 * Profile page for one user. The header shows the cover, avatar, counts, follow and chat buttons
 * and two tabs, and the ListView shows either the hottest or the newest stories, copied into one
 * display list. onCreate reads the user id and source and builds the lists, adapter and popup
 * menu. onContentSet requests the profile, and UserShowResponseHandler handles the reply. Small
 * listener and callback classes in this package drive the actions through this activity's
 * package-visible fields and methods. Results from editors update the header and upload new
 * images, and playback events keep list items in step with the player.
 */
package com.dranorex.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.R;
import com.dranorex.adapter.PlaceStoryAdapter;
import com.dranorex.audio.player.AudioEntry;
import com.dranorex.audio.player.PlayController;
import com.dranorex.audio.player.PlayManager;
import com.dranorex.audio.player.PlayStatus;
import com.dranorex.audio.player.PlaybackListener;
import com.dranorex.base.AbsApp;
import com.dranorex.base.BaseFragmentActivity;
import com.dranorex.bean.GsonBean.PlaceShowStoryGsonBean;
import com.dranorex.bean.Request.RequestUserFollow;
import com.dranorex.bean.Request.RequestUserShow;
import com.dranorex.bean.Request.RequestUserUpdate;
import com.dranorex.bean.Response.BaseResponsePrm;
import com.dranorex.bean.Response.ResponeNone;
import com.dranorex.bean.Response.ResponseUserShowBean;
import com.dranorex.bean.User;
import com.dranorex.http.ApiRequests;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.ui.ActionPopupWindow;
import com.dranorex.ui.toolbar.ToolbarNormal;
import com.dranorex.util.DialogUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.ParseUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：个人主页
 */
public class UserShowActivity extends BaseFragmentActivity implements PlaybackListener {

    View contentRoot;
    ListView listView;

    private ImageView moreButton;

    TextView followerCountText;
    TextView storyCountText;
    /**
     * Set when follow or unfollow is tried while logged out; onResume then reloads the profile.
     */
    boolean needsRefresh = false;
    private View followContainer;
    private TextView followButton;
    TextView introText, signatureText, chatButton;
    ImageView lockIcon;

    int userId;
    /**
     * hottestStories and newestStories hold the two tab sources.
     */
    List<PlaceShowStoryGsonBean> hottestStories;
    List<PlaceShowStoryGsonBean> newestStories;
    /**
     * The one list the adapter shows; it is refilled in place so the adapter keeps the same
     * reference.
     */
    private List<PlaceShowStoryGsonBean> displayStories;
    private PlaceStoryAdapter adapter;
    SimpleDraweeView headImage;
    SimpleDraweeView coverImage;
    ToolbarNormal normalToolbar;
    private TextView tabTextLeft, tabTextRight;
    private View tabLineRight, tabLineLeft;

    /**
     * 当前选中的标签：0 左侧，1 右侧
     */
    int currentTab = 0;
    /**
     * Parsed once in onCreate; createHeaderView compares it with userId to hide follow and chat on
     * the user's own profile.
     */
    private int loginUserId;
    private int sourceType;
    /**
     * Built in onCreate; its blacklist action exists only when viewing another user while logged
     * in.
     */
    ActionPopupWindow popupMenu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("UserShowActivity", "UserShowAcivity");
        // Missing extras default to source 1 and user id -1.
        sourceType = getIntent().getIntExtra("extra_source", 1);
        userId = getIntent().getIntExtra("extra_user_infro_id", -1);
        // -1 means no user id was passed, so the screen closes and none of the lists, adapter or
        // popup are created.
        if (userId == -1) {
            finish();
        } else {
            loginUserId = ParseUtils.parseInt(User.getUserinfoidPref(context));
            displayStories = new ArrayList<>();
            hottestStories = new ArrayList<>();
            newestStories = new ArrayList<>();
            // loginUserId and the adapter are set before setContentView; createHeaderView and
            // initViews read both.
            adapter = new PlaceStoryAdapter(context, displayStories, userId, 7);
            setContentView(R.layout.activity_place_show);
            // Another user's profile while logged in gets the blacklist action; otherwise null is
            // passed for that listener.
            if (userId != ParseUtils.parseInt(User.getUserinfoidPref(context)) && User.checkLogin(context)) {
                popupMenu = new ActionPopupWindow(activity, personalMapClickListener, blacklistClickListener);
            } else {
                popupMenu = new ActionPopupWindow(activity, personalMapClickListener, null);
            }
        }
    }

    private void addFooterView() {
        View footView = getLayoutInflater().inflate(R.layout.layout_listfooter_main, null);
        // The footer is added before initViews calls setAdapter, which older ListView versions
        // require for header and footer views.
        listView.addFooterView(footView);
    }

    @Override
    protected void onContentSet() {
        // The same request is sent again from onResume when needsRefresh is set.
        ApiRequests.showUser(context, new RequestUserShow(userId, sourceType), userInfoCallback);
    }

    @Override
    protected void initData() {
        listView.setOnItemClickListener(new UserShowStoryItemClickListener(this));
        // The stored id is a string, so userId is compared in string form; long press is enabled
        // only on the user's own profile.
        if (User.getUserinfoidPref(context).equals("" + userId)) {
            listView.setOnItemLongClickListener(new UserShowStoryLongClickListener(this));
        }
        moreButton.setOnClickListener(new PersonalPageClickListener(this));
    }

    @Override
    protected void initViews() {
        normalToolbar = (ToolbarNormal) this.toolbar;
        listView = (ListView) findViewById(R.id.listView);
        // The header goes in before setAdapter, for the same ListView reason as the footer.
        listView.addHeaderView(createHeaderView());
        addFooterView();
        listView.setAdapter(adapter);
        contentRoot = findViewById(R.id.root);
    }

    /**
     * 创建ListView的HeaderView
     *
     * @return ListView Header view
     */
    private View createHeaderView() {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_personalpage_header, null, true);
        followerCountText = (TextView) view.findViewById(R.id.root_view);
        storyCountText = (TextView) view.findViewById(R.id.count_text);
        tabTextLeft = (TextView) view.findViewById(R.id.left_text);
        tabTextRight = (TextView) view.findViewById(R.id.right_text);
        tabLineRight = view.findViewById(R.id.right_line);
        tabLineLeft = view.findViewById(R.id.left_line);
        coverImage = (SimpleDraweeView) view.findViewById(R.id.view_cover);
        // Fresco's aspect ratio is width over height, so the cover is drawn twice as wide as it is
        // tall.
        coverImage.setAspectRatio(2.0F);
        headImage = (SimpleDraweeView) view.findViewById(R.id.img_head);
        signatureText = (TextView) view.findViewById(R.id.text_signature);
        followButton = (TextView) view.findViewById(R.id.tv_follow);
        chatButton = (TextView) view.findViewById(R.id.tv_chat);
        followContainer = view.findViewById(R.id.container_follow);
        introText = (TextView) view.findViewById(R.id.text_intro);
        lockIcon = (ImageView) view.findViewById(R.id.user_lock);
        // On the user's own profile, follow and chat are hidden and the follow container is shown
        // instead.
        if (loginUserId == userId) {
            followButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
            followContainer.setVisibility(View.VISIBLE);
        }
        moreButton = (ImageView) view.findViewById(R.id.tv_more);
        bindHeaderListeners();
        return view;
    }

    /**
     * 绑定Listener事件
     */
    private void bindHeaderListeners() {
        //左侧标签点击事件
        tabTextLeft.setOnClickListener(new HottestStoriesClickListener(this));
        //右侧标签点击事件
        tabTextRight.setOnClickListener(new NewestStoriesClickListener(this));
    }

    /**
     * 按当前标签切换展示的故事列表
     */
    final void showSelectedTabStories() {
        //左侧标签
        if (currentTab == 0) {
            // The tab changes only when the chosen list has stories. For example, with currentTab
            // 1 and newestStories empty, the hottest stories and old highlight stay, but the
            // adapter is still notified.
            if (hottestStories.size() > 0) {
                //左边tag选择 底线颜色高亮
                tabLineLeft.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                tabLineRight.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                tabTextLeft.setTextColor(context.getResources().getColor(R.color.line_gray));
                tabTextRight.setTextColor(context.getResources().getColor(R.color.dark_gray));
                //清空先前的展示列表
                displayStories.clear();
                // clear then addAll keeps displayStories the same object the adapter holds.
                displayStories.addAll(hottestStories);
            }
        } else if (currentTab == 1) {
            if (newestStories.size() > 0) {

                tabLineRight.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                tabLineLeft.setBackgroundColor(context.getResources().getColor(R.color.line_gray));
                tabTextRight.setTextColor(context.getResources().getColor(R.color.line_gray));
                tabTextLeft.setTextColor(context.getResources().getColor(R.color.dark_gray));
                displayStories.clear();
                displayStories.addAll(newestStories);

            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Package-visible so helper classes can send delete requests with it.
     */
    JsonResponseHandler<? extends BaseResponsePrm> deleteCallback = new UserShowDeleteCallback(this);

    /**
     * 更新关注按钮的文字和点击事件
     */
    final void updateFollowButton() {
        //如果用户ID不是登录用户ID
        if (!User.getUserinfoidPref(context).equals(userId + "")) {
            // A friend who is also followed gets "unfollow", a friend not followed gets
            // follow_one, and both use the unfollow listener. Any other user gets follow with the
            // follow listener.
            if (AbsApp.getInstance().getFriendUserIds().contains(userId + "")) {
                if (AbsApp.getInstance().getFollowedUserIds().contains(userId + "")) {
                    followButton.setText(R.string.unfollow);
                } else {
                    followButton.setText(R.string.follow_one);
                }
                followButton.setOnClickListener(new UserUnfollowClickListener(this));
            } else {
                followButton.setText(R.string.follow);
                followButton.setOnClickListener(new UserFollowClickListener(this));
            }
        }
    }

    /**
     * 处理用户信息回调
     */
    private JsonResponseHandler<ResponseUserShowBean> userInfoCallback = new UserShowResponseHandler(this);

    /**
     * 关注用户
     */
    final void followUser() {
        // When the login check fails, needsRefresh makes the next onResume reload the profile.
        if (!User.checkLoginGotoActivity(context)) {
            needsRefresh = true;
        } else {
            ApiRequests.followUser(context, new RequestUserFollow(userId, RequestUserFollow.TYPE_FOLLOW), followCallback);
        }
    }

    /**
     * 处理跟踪结果回调
     */
    private JsonResponseHandler<ResponeNone> followCallback = new FollowResultHandler(this);

    /**
     * Package-visible so helper classes in this package can use it for unfollow requests.
     */
    JsonResponseHandler<ResponeNone> unfollowCallback = new UnfollowResultHandler(this);

    /**
     * Field initialisers run during construction, before onCreate, so both listeners exist when
     * popupMenu is built.
     */
    private View.OnClickListener personalMapClickListener = new PersonalMapClickListener(this);
    private View.OnClickListener blacklistClickListener = new BlackListClickListener(this);

    /**
     * 取消跟踪前弹出确认对话框
     */
    final void showUnfollowDialog() {
        if (!User.checkLoginGotoActivity(context)) {
            needsRefresh = true;
        } else {
            // Confirming runs UnfollowUserAction; null is passed for the cancel action.
            DialogUtils.showConfirmDialog(context, context.getString(R.string.dialog_confirm_unfollow), new UnfollowUserAction(this), null);
        }
    }

    @Override
    protected void onActionClicked() {
        // Same condition as in onCreate, so the blacklist text is set only when that action was
        // configured. The text is refreshed from the app's blacklist set each time the menu opens.
        if (userId != ParseUtils.parseInt(User.getUserinfoidPref(context)) && User.checkLogin(context)) {
            if (AbsApp.getInstance().getBlacklistedUserIds().contains("" + userId)) {
                popupMenu.getActionText().setText(R.string.cancel_blacklist);
            } else {
                popupMenu.getActionText().setText(R.string.add_blacklist);
            }
        }
        // Shown at the bottom centre of the root view with no offset.
        popupMenu.showAtLocation(findViewById(R.id.root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onBackClicked() {
        finish();
    }

    /**
     * 触发onActivityResult事件
     *
     * @param requestCode 返回请求码
     * @param resultCode  返回结果码
     * @param data        返回结果数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 0 and 1 upload a new avatar or cover, 2 and 3 set intro or signature text, and 4
        // only redraws the list.
        switch (requestCode) {
            case 0://修改头像
                if (resultCode == RESULT_OK && null != data) {
                    String path = data.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
                    // The local file is previewed at once; the upload reply goes to
                    // updateHeadCallback.
                    headImage.setImageURI(Uri.fromFile(new File(path)));
                    File file = new File(path);
                    ApiRequests.updateUser(context, RequestUserUpdate.updateHead(file), updateHeadCallback);
                }
                break;
            case 1://修改封面
                if (resultCode == RESULT_OK && null != data) {
                    String path = data.getStringExtra(PhotoMenuActivity.EXTRA_PATH);
                    Logger.debug("Path", path);
                    File file = new File(path);
                    coverImage.setImageURI(Uri.fromFile(new File(path)));
                    // The cover is uploaded only if the file exists, though the preview is set
                    // either way.
                    if (file.exists()) {
                        ApiRequests.updateUser(context, RequestUserUpdate.updateBigImg(file), updateBigImgCallback);
                    }
                }
                break;
            case 2://修改简介
                if (resultCode == RESULT_OK) {
                    String text = data.getStringExtra("content");
                    // An empty result keeps the old intro text.
                    if (!TextUtils.isEmpty(text)) {
                        introText.setText(text);
                    }
                }
                break;
            case 3://修改个性签名
                if (resultCode == RESULT_OK) {
                    String text = data.getStringExtra("content");
                    // An empty result keeps the old signature.
                    if (!TextUtils.isEmpty(text)) {
                        signatureText.setText(text);
                    }
                }
                break;
            case 4:
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private JsonResponseHandler<ResponeNone> ackCallback = new UserShowAckHandler(this);

    JsonResponseHandler<ResponeNone> blacklistAddCallback = new UserShowBlacklistAddCallback(this);

    JsonResponseHandler<ResponeNone> blacklistRemoveCallback = new UserShowBlacklistRemoveCallback(this);
    private JsonResponseHandler<ResponeNone> bigImgCallback = new UserShowAckHandler(this);
    /**
     * Avatar and cover uploads each get their own UserShowAckHandler instance.
     */
    private JsonResponseHandler<ResponeNone> updateHeadCallback = new UserShowAckHandler(this);
    private JsonResponseHandler<ResponeNone> updateBigImgCallback = new UserShowAckHandler(this);

    @Override
    protected void onResume() {
        super.onResume();
        PlayManager.getInstance().addListener(this);
        // The listener is registered first, so this activity is among those notified and picks up
        // the current player state at once.
        PlayManager.getInstance().notifyAllListeners();

        // Reloads after a follow or unfollow attempt that was stopped by the login check.
        if (needsRefresh) {
            onContentSet();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops and this listener is removed whenever the screen leaves the foreground.
        PlayController.getInstance(context).stopService();
        PlayManager.getInstance().removeListener(this);
    }

    @Override
    public void onEntryChanged(AudioEntry entry) {
        if (adapter != null) {
            List<PlaceShowStoryGsonBean> items = adapter.getItems();
            // indexOf matches an item by equals against the entry; -1 means the entry is not in
            // the list, but the list is redrawn anyway.
            int index = items.indexOf(entry);
            if (index != -1) {
                PlaceShowStoryGsonBean story = items.get(index);
                story.init(entry);
            }
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPlaylistChanged(List<AudioEntry> playlist, AudioEntry active) {
        Logger.debug("UserShowActivity", "onPlayListUpdate-------------------------------");
        Logger.debug("UserShowActivity", active.toString());
        // This branch only logs.
        if (active.getStatus() == PlayStatus.stop) {
            Logger.debug("UserShowActivity", "++++++++++++++++++++++++++++++++++++++++++++");
            Logger.debug("UserShowActivity", active.toString());
        }
        if (playlist != null) {
            // The active entry's state is copied into its playlist copy first. Then each adapter
            // item that matches a playlist entry takes that entry's state. If active is not in the
            // playlist, nothing is updated or redrawn.
            int index = playlist.indexOf(active);
            if (index != -1) {
                AudioEntry entry = playlist.get(index);
                entry.init(active);
                if (adapter != null) {
                    List<PlaceShowStoryGsonBean> items = adapter.getItems();
                    for (PlaceShowStoryGsonBean item : items) {
                        int itemIndex = playlist.indexOf(item);
                        if (itemIndex != -1) {
                            item.init(playlist.get(itemIndex));
                        }
                    }
                    Logger.debug("UserShowActivity", "adapter notify ");
                    adapter.notifyDataSetChanged();
                }
            }
        }

    }


}
