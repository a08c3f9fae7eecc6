/*
 * Hosts the home screen: a drawer layout whose content area holds a MainFragment and whose side
 * panel shows the user header, counts, badges and menu entries. onCreate first routes any push
 * payload from the launching intent. It then obtains the play controller, builds the fragment and
 * drawer views, starts network location updates and offers an upgrade prompt. The fragment's menu
 * button comes back through onComplete, which either opens login or toggles the drawer, and login
 * state decides in onResume whether the drawer can be swiped open. Upgrading goes through
 * startDownload (progress dialog plus IndexDownloadThread), postUiUpdate (posts to uiHandler) and
 * installApk, whose result ends this activity.
 */
package com.dranorex.activity;

import com.dranorex.R;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dranorex.adapter.LabelAdapter;
import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.IndexAction;
import com.dranorex.bean.LabelItem;
import com.dranorex.bean.Response.ResponseLabels;
import com.dranorex.bean.Response.ResponseUserInfo;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.http.JsonResponseHandler;
import com.dranorex.receiver.PushArgs;
import com.dranorex.receiver.PushBean;
import com.dranorex.util.DialogUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class IndexActivity extends FragmentActivity
        implements AMapLocationListener, ActionCallback {
    public DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    private LinearLayout drawerPanel;
    private View loggedInView;
    private View loggedOutView;
    private ImageView settingsButton;
    private Button loginButton;

    SimpleDraweeView avatar;
    TextView nicknameText;
    TextView signatureText;
    TextView followingCountText;
    TextView fansCountText;
    View sysMessageItem;
    View userMsgItem;
    private View favouritesItem;
    private View subjectsItem;
    TextView sysMessageBadge;
    ImageView genderIcon;
    TextView userMsgBadge;
    ImageView vipIcon;

    LabelAdapter labelAdapter;
    List<LabelItem> labels;
    Context context;
    Activity activity;

    /**
     * Null until the first startDownload, which creates it; later calls reuse the same dialog
     * instead of building a new one.
     */
    ProgressDialog progressDialog = null;
    private final int kind = 1;
    private final String logTag = "IndexActivity";
    private LocationManagerProxy locationManager;
    private MainFragment mainFragment;

    /**
     * Both response handlers are built during field initialisation with this activity, so they
     * already exist before onCreate runs.
     */
    private JsonResponseHandler<ResponseLabels> labelsCallback = new IndexLabelsCallback(this);
    JsonResponseHandler<ResponseUserInfo> userInfoCallback = new IndexUserInfoCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        context = this;
        activity = this;

        // Handled before the fragment and drawer are built, so a launch from a notification opens
        // its target screen at once; without the extra this is null and routing is skipped.
        PushBean pushData = (PushBean) getIntent().getSerializableExtra("pushData");
        if (pushData != null) {
            handlePushData(pushData);
        }
        // Called only to obtain the shared controller with this context; the returned instance is
        // not kept.
        PlayController.getInstance(context);
        // initFragments must come before initDrawerToggle, because that is where drawerLayout is
        // looked up and the toggle is attached to it.
        initFragments();
        initDrawerToggle();
        initLocation();
        checkVersion();
    }

    /**
     * Chooses the target by msgtype and then by action. Type 0 passes the common args through
     * unchanged; type 1 passes an id converted to a string plus the username. Any other msgtype,
     * or a type-1 action other than 2, 3 or 7, opens nothing.
     */
    private void handlePushData(PushBean pushBean) {
        int action = pushBean.getAction();
        int messageid = pushBean.getMessageid();
        int msgtype = pushBean.getMsgtype();
        PushArgs pushArgs = pushBean.getArgs();
        String username = pushArgs.getUsername();
        if (msgtype == 0) {
            IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                    pushArgs.getCommonargs(), messageid, msgtype);
        } else if (msgtype == 1) {
            switch (action) {
                case 2:
                    // Action 2 keys on the sender id, e.g. sender 42 is passed as the string "42".
                    IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                            pushBean.getSenderid() + "", pushArgs.getUsername(),
                            messageid, msgtype);
                    break;
                case 3:
                    // Action 3 passes the story id instead of the sender id.
                    IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                            pushArgs.getStoryid() + "", pushArgs.getUsername(),
                            messageid, msgtype);
                    break;
                case 7:
                    // Action 7 uses the sender id like action 2, but only when the push carries a
                    // non-empty username.
                    if (!TextUtils.isEmpty(username)) {
                        IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                                pushBean.getSenderid() + "", pushArgs.getUsername(),
                                messageid, msgtype);
                    }
                    break;
            }
        }
    }

    /**
     * Version type and URL come from stored preferences. A prompt appears only when the network is
     * available and a URL is stored.
     */
    private void checkVersion() {
        int versiontype = Setting.getVersiontypePref(context);
        String url = Setting.getVersionurlPref(context);
        if (NetworkUtil.isNetworkAvailable(context) && !TextUtils.isEmpty(url)) {
            // Type 0 shows a confirm dialog with no cancel handler; any other type shows a
            // cancelable dialog whose cancel goes to IndexCancelListener.
            if (versiontype == 0) {
                DialogUtils.showConfirmDialog(context,
                        context.getString(R.string.upgrade_title),
                        new IndexApkInstallAction(this, url), null);
            } else {
                DialogUtils.showCancelableDialog(context,
                        context.getString(R.string.upgrade_title),
                        new IndexApkInstallAction(this, url), new IndexCancelListener(this));
            }
        }
    }

    /**
     * Package-visible so helper classes in this package can start the download with a URL and a
     * name.
     */
    void startDownload(String updateurl, String name) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The dialog cannot be dismissed by the user and shows horizontal progress on a 0–100
            // scale.
            progressDialog.setMax(100);
        }
        // Title and show run on every call, so a reused dialog is shown again each time.
        progressDialog.setTitle(R.string.tip_update_wait);
        progressDialog.show();
        progressDialog.onStart();
        new IndexDownloadThread(this, updateurl, name).start();
    }

    /**
     * Callable from any thread; the runnable is queued on uiHandler instead of running on the
     * caller.
     */
    void postUiUpdate() {
        uiHandler.post(new IndexDismissRunnable(this));
    }

    /**
     * Looks for the package in the root of external storage, under a file name built from the app
     * version saved in preferences plus a fixed suffix. It is opened with the package-archive MIME
     * type so the system installer handles it.
     */
    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(Environment.getExternalStorageDirectory(),
                Setting.getAppversionPref(context) + "_xunji.apk");
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        // Request code 1 matches onActivityResult, which finishes this activity on return whatever
        // the result.
        startActivityForResult(intent, 1);
    }

    private void initLocation() {
        locationManager = LocationManagerProxy.getInstance(this);
        // 参数依次为定位provider、最短时间间隔（毫秒）、最短距离间隔（米）、定位监听者
        locationManager.requestLocationData("lbs", 60 * 1000, 15, this);
        locationManager.setGpsEnable(false);// false表示纯网络定位
    }

    /**
     * Also resets labels to an empty list on each call.
     */
    public void initFragments() {
        labels = new ArrayList<>();
        mainFragment = new MainFragment();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.fragment, mainFragment);
        // commitAllowingStateLoss lets the replace go through even if instance state was already
        // saved, at the cost of the transaction possibly being lost on restore.
        ft.commitAllowingStateLoss();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // A transparent scrim means the content behind an open drawer is not dimmed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);

        initHeaderViews();
    }

    /**
     * Every view is looked up inside drawerPanel rather than in the whole window, so these ids
     * must exist in the drawer content layout.
     */
    public void initHeaderViews() {
        drawerPanel = (LinearLayout) findViewById(R.id.drawer_content);

        avatar = (SimpleDraweeView) drawerPanel.findViewById(R.id.user_avatar);
        settingsButton = (ImageView) drawerPanel.findViewById(R.id.drawer_settings);
        nicknameText = (TextView) drawerPanel.findViewById(R.id.user_nickname);
        signatureText = (TextView) drawerPanel.findViewById(R.id.user_signature);
        followingCountText = (TextView) drawerPanel.findViewById(R.id.following_count);
        fansCountText = (TextView) drawerPanel.findViewById(R.id.fans_count);
        sysMessageItem = drawerPanel.findViewById(R.id.orders);

        userMsgItem = drawerPanel.findViewById(R.id.favorites);
        favouritesItem = drawerPanel.findViewById(R.id.wallet);
        subjectsItem = drawerPanel.findViewById(R.id.coupon);
        userMsgBadge = (TextView) drawerPanel.findViewById(R.id.level_string);
        sysMessageBadge = (TextView) drawerPanel.findViewById(R.id.level_title);
        genderIcon = (ImageView) drawerPanel.findViewById(R.id.gender_icon);
        vipIcon = (ImageView) drawerPanel.findViewById(R.id.vip_icon);

        loggedInView = drawerPanel.findViewById(R.id.logged_in);
        loggedOutView = drawerPanel.findViewById(R.id.logged_out);
        loginButton = (Button) drawerPanel.findViewById(R.id.logout_button);

        // Each listener is given this activity so it can reach the fields and helpers declared
        // here.
        drawerPanel.setOnClickListener(new IndexEmptyClickListener(this));
        nicknameText.setOnClickListener(new IndexUserShowClickListener(this));
        avatar.setOnClickListener(new IndexUserShowClickListener(this));
        followingCountText.setOnClickListener(new IndexFollowingClickListener(this));
        fansCountText.setOnClickListener(new IndexFansClickListener(this));
        favouritesItem.setOnClickListener(new IndexFavouriteClickListener(this));
        subjectsItem.setOnClickListener(new IndexSubjectMeClickListener(this));
        settingsButton.setOnClickListener(new IndexSettingClickListener(this));
        loginButton.setOnClickListener(new IndexLoginClickListener(this));
    }

    /**
     * Exactly one of the logged-in and logged-out views is visible after this runs.
     */
    public void updateLoginState() {
        if (User.checkLogin(context)) {
            loggedInView.setVisibility(View.VISIBLE);
            loggedOutView.setVisibility(View.GONE);
        } else {
            loggedInView.setVisibility(View.GONE);
            loggedOutView.setVisibility(View.VISIBLE);
        }
    }

    private void initDrawerToggle() {
        drawerToggle = new IndexDrawerToggle(this,
                this, drawerLayout,
                R.drawable.ic_drawer_96px,  /* nav drawer image to replace 'Up' caret */
                R.string.drawer_open,  /* "open drawer" description for accessibility */
                R.string.drawer_close  /* "close drawer" description for accessibility */);
        // Registering the toggle as the drawer listener lets it receive the drawer's open and
        // close events.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    /**
     * Reached from MainFragment's menu button through ActionCallback. A logged-out user is sent to
     * LoginActivity.start, which marks the launch as no-skip; a logged-in user gets the drawer
     * toggled.
     */
    @Override
    public void onComplete() {
        if (!User.checkLogin(context)) {
            LoginActivity.start(context, new Intent());
        } else {
            toggleDrawer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops callbacks to this listener first, then releases the proxy, all before the base
        // class teardown.
        locationManager.removeUpdates(this);
        locationManager.destory();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix is stored only when it exists and its error code is 0; a failed fix leaves the
        // previously saved coordinates in place.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            User.saveUserLATPref(context, latitude);
            User.saveUserLNGPref(context, longitude);
        }
    }

    /**
     * Only the AMapLocation callback stores data; this plain-Location callback and the provider
     * callbacks below do nothing.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so logging in on another screen unlocks the drawer once the
        // user returns; logged-out users cannot swipe it open.
        if (User.checkLogin(context)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    final void closeDrawerIfOpen() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Starts at 0, so the first back press always shows the prompt rather than exiting.
     */
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // An open drawer takes the back press first. Otherwise two presses within 2000 ms
                // exit, e.g. a press at 10000 shows the toast and stores 10000, and a press at
                // 11500 gives 1500 ≤ 2000 and calls finish.
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    long pressTime = System.currentTimeMillis();
                    if (pressTime - lastBackPressTime > 2000) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = pressTime;
                    } else {
                        finish();
                    }
                }
                // Returning true consumes the back key in both branches, so the default handling
                // does not also finish the activity.
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 finishes only on RESULT_OK; request 1, from installApk, finishes whatever the
        // result.
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 1:
                finish();
                break;
        }
    }

    /**
     * Declared down here but initialised with the other fields when the activity is constructed,
     * so it already exists when postUiUpdate runs.
     */
    Handler uiHandler = new IndexProgressHandler(this);

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_COMPLETE:
                Logger.debug(logTag, "内存不足，并且该进程在后台进程列表最后一个，马上就要被清理");
                break;
            case TRIM_MEMORY_MODERATE:
                Logger.debug(logTag, "内存不足，并且该进程在后台进程列表的中部。");
                break;
            case TRIM_MEMORY_BACKGROUND:
                Logger.debug(logTag, "内存不足，并且该进程是后台进程。");
                break;
            case TRIM_MEMORY_UI_HIDDEN:
                Logger.debug(logTag, "内存不足，并且该进程的UI已经不可见了。  ");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                Logger.debug(logTag, "内存不足(后台进程不足5个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                Logger.debug(logTag, "内存不足(后台进程不足3个)，并且该进程优先级比较高，需要清理内存");
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                Logger.debug(logTag, "内存不足(后台进程超过5个)，并且该进程优先级比较高，需要清理内存      ");
                break;
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets views inflated in this activity pick up
        // its custom fonts.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
