/*
 * Hosts the home screen, which has a three-tab pager under a tab strip, a right-side drawer
 * holding the user-info fragment, and header buttons whose click handlers are separate helper
 * classes that receive this activity. onCreate first routes any push payload from the launching
 * intent. It then builds the views, the drawer toggle, location requests and the update check, and
 * binds listeners last. Location fixes are written to user preferences. The update flow runs from
 * a dialog to a download thread, then through the handler to an install intent whose result closes
 * the activity.
 */
package com.dranorex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.astuetz.PagerSlidingTabStrip;
import com.dranorex.R;
import com.dranorex.audio.player.PlayController;
import com.dranorex.bean.IndexAction;
import com.dranorex.bean.Setting;
import com.dranorex.bean.User;
import com.dranorex.fragment.HomeFollowFragment;
import com.dranorex.fragment.HomeSquareFragment;
import com.dranorex.fragment.HomeSubjectFragment;
import com.dranorex.fragment.HomeUserInfoFragment;
import com.dranorex.receiver.PushArgs;
import com.dranorex.receiver.PushBean;
import com.dranorex.util.DialogUtils;
import com.dranorex.util.Logger;
import com.dranorex.util.NetworkUtil;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HomeActivity extends AppCompatActivity implements AMapLocationListener {
    // 上次按返回键的时间
    private long lastBackPressTime = 0;
    Context context;

    HomeSquareFragment squareFragment;
    HomeSubjectFragment subjectFragment;
    HomeFollowFragment followFragment;
    HomeUserInfoFragment userInfoFragment;

    // 左右页滑
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    private View menuView;
    private RelativeLayout searchLayout;
    private RelativeLayout publishLayout;
    private View greatUserButton;

    final int[] tabTitleIds = { R.string.tab_square, R.string
            .tab_subject, R.string.tab_follow }; // 标签文字

    // 侧滑
    public DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    View drawerView;

    // 更新
    ProgressDialog progressDialog = null;
    private LocationManagerProxy locationManager;
    /**
     * scheduleInstall posts to this handler, so the install step runs through it rather than
     * directly on the download thread.
     */
    Handler handler = new HomeProgressHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before handlePush runs, because handlePush passes context to IndexAction before
        // any view exists.
        context = this;
        setContentView(R.layout.activity_home);

        //Handle push.
        PushBean pushBean = (PushBean) getIntent().getSerializableExtra("pushData");
        if (pushBean != null) {
            handlePush(pushBean);
        }

        // Order matters: initDrawerToggle uses the drawerLayout found here, and bindListeners must
        // run last because it dereferences viewPager, menuView and the layouts looked up in
        // initViews.
        initViews();
        initDrawerToggle();
        startLocation();
        checkUpdate();
        bindListeners();
    }

    private void startLocation() {
        // Requests an update every 60 000 ms, sent only after a movement of at least 15, with this
        // activity as listener; releaseLocation undoes this in onDestroy.
        locationManager = LocationManagerProxy.getInstance(this);
        //第三个参数为最小的距离变化
        locationManager.requestLocationData("lbs", 60 * 1000,
                15, this);
        locationManager.setGpsEnable(false);
    }

    private void bindListeners() {
        viewPager.addOnPageChangeListener(new HomePageChangeListener(this));
        menuView.setOnClickListener(new HomeDrawerClickListener(this));
        publishLayout.setOnClickListener(new HomeChoiceSiteClickListener(this));
        searchLayout.setOnClickListener(new HomeExploreClickListener(this));
        greatUserButton.setOnClickListener(new HomeGreatUserClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a login made in another screen unlocks the drawer when the
        // user returns; logged-out users cannot open it.
        if (User.checkLogin(context)) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    private void initDrawerToggle() {
        drawerToggle = new HomeDrawerToggle(this, this, drawerLayout, /* DrawerLayout object */
                null,
                R.string.navigation_drawer_open, /* "open drawer" description */
                R.string.drawer_close /* "close drawer" description */);
        // Registering the toggle as the drawer listener lets it receive the drawer's open and
        // close events.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * 隐藏侧滑菜单
     */
    public void hideDrawer() {
        drawerLayout.closeDrawer(drawerView);
    }

    /**
     * 初始化组件
     */
    private void initViews() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.top_tabs);
        viewPager = (ViewPager) findViewById(R.id.vp_tabs);

        pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
        // The adapter is set before the strip is attached, because the strip builds its tabs from
        // the pager's adapter.
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);

        // The user-info fragment is declared in the layout, so it is looked up by id rather than
        // created here.
        userInfoFragment = (HomeUserInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.home_user_info_fragment);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        menuView = findViewById(R.id.home_menu);
        drawerView = findViewById(R.id.right_drawer);
        searchLayout = (RelativeLayout) findViewById(R.id.home_search_layout);
        publishLayout = (RelativeLayout) findViewById(R.id.home_publish_layout);
        greatUserButton = findViewById(R.id.home_message);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Each level is only logged; nothing is released here.
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
                Logger.log("HomeActivity", "内存不足(后台进程超过5个)，并且该进程优先级比较高，需要清理内存      ");
                break;

            case TRIM_MEMORY_RUNNING_LOW:
                Logger.log("HomeActivity", "内存不足(后台进程不足5个)，并且该进程优先级比较高，需要清理内存");
                break;

            case TRIM_MEMORY_RUNNING_CRITICAL:
                Logger.log("HomeActivity", "内存不足(后台进程不足3个)，并且该进程优先级比较高，需要清理内存");
                break;

            case TRIM_MEMORY_UI_HIDDEN:
                Logger.log("HomeActivity", "内存不足，并且该进程的UI已经不可见了。  ");
                break;

            case TRIM_MEMORY_BACKGROUND:
                Logger.log("HomeActivity", "内存不足，并且该进程是后台进程。");
                break;

            case TRIM_MEMORY_MODERATE:
                Logger.log("HomeActivity", "内存不足，并且该进程在后台进程列表的中部。");
                break;

            case TRIM_MEMORY_COMPLETE:
                Logger.log("HomeActivity", "内存不足，并且该进程在后台进程列表最后一个，马上就要被清理");
                break;
        }
    }

    private void releaseLocation() {
        // The null check makes a second call, or a call before startLocation, do nothing; the
        // field is then cleared so the destroyed proxy is never reused.
        if (null != locationManager) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    protected void onDestroy() {
        releaseLocation();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a usable fix; on any other code the previously saved
        // coordinates stay unchanged.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();

            User.saveUserLATPref(context, latitude);
            User.saveUserLNGPref(context, longitude);

        }
    }

    /**
     * Empty bodies that exist only to satisfy the listener interface.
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
    protected void attachBaseContext(android.content.Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void handlePush(PushBean pushBean) {
        //Activity is launched by push.
        PushArgs pushArgs = pushBean.getArgs();
        int action = pushBean.getAction();
        int messageid = pushBean.getMessageid();
        int msgtype = pushBean.getMsgtype();
        String nickname = pushArgs.getUsername();
        // Type 0 forwards the common args string. Type 1 forwards the sender id (actions 2 and 7)
        // or the story id (action 3) as a string; for example, story id 42 becomes "42". Other
        // types and actions are ignored.
        if (msgtype == 0) {
            IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                    pushArgs.getCommonargs(), messageid, msgtype);
        } else if (msgtype == 1) {
            switch (action) {
                case 2:
                    IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                            pushBean.getSenderid() + "", pushArgs.getUsername(), messageid,
                            msgtype);
                    break;
                case 3:
                    IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                            pushArgs.getStoryid() + "", pushArgs.getUsername(), messageid,
                            msgtype);
                    break;
                case 7:
                    // Action 7 is routed only when the push carries a non-empty username.
                    if (!TextUtils.isEmpty(nickname)) {
                        IndexAction.gotoActivityByFromAction(context, new Intent(), action,
                                pushBean.getSenderid() + "", pushArgs.getUsername(), messageid,
                                msgtype);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isKeyUpTrue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Back first closes an open drawer and only otherwise counts toward exiting.
                if (drawerLayout.isDrawerOpen(drawerView)) {
                    drawerLayout.closeDrawer(drawerView);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // Two presses within 2000 ms exit. For example, a press at 10 000 shows the
                    // toast and stores 10 000; a press at 11 500 (gap 1500) finishes; a press at
                    // 12 500 instead (gap 2500) shows the toast again and resets the time.
                    if (currentTime - lastBackPressTime > 2000) {
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        lastBackPressTime = currentTime;
                    } else {
                        finish();
                    }
                }
            }
            // Back is always reported as handled; other keys return the superclass result.
            break;
            default:
                isKeyUpTrue = super.onKeyUp(keyCode, event);
                break;
        }
        return isKeyUpTrue;
    }

    @Override
    protected void onPause() {
        // Stops the audio playback service every time this activity leaves the foreground.
        PlayController.getInstance(context).stopService();
        super.onPause();
    }

    private void checkUpdate() {
        //检查更新
        int type = Setting.getVersiontypePref(context);
        final String url = Setting.getVersionurlPref(context);

        // Nothing is shown without a network or with an empty stored URL.
        if (NetworkUtil.isNetworkAvailable(context) && !TextUtils.isEmpty(url)) {
            if (type == 0) {
                //强制更新
                DialogUtils.showConfirmDialog(context,
                        context.getString(R.string.txt_apk_update_message),
                        new HomeApkUpdateAction(this, url), null);
            } else {
                //普通更新
                DialogUtils.showCancelableDialog(context,
                        context.getString(R.string.txt_apk_update_message),
                        new HomeApkUpdateAction(this, url),
                        new HomeCancelListener(this));
            }
        }
    }

    void startDownload(final String url, final String savePath) {
        // The dialog is built once and reused on later downloads; it cannot be dismissed by the
        // user, and its bar runs from 0 to 100.
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
        }

        progressDialog.setTitle(R.string.txt_download_progress);
        progressDialog.show();

        progressDialog.onStart();


        // The download runs on its own thread with the target path; the dialog is shown beforehand
        // so progress has somewhere to appear.
        new HomeDownloadThread(this, url, savePath).start();
    }

    void scheduleInstall() {
        handler.post(new HomeInstallRunnable(this));
    }

    /**
     * Matched in onActivityResult, where any result from the installer, success or not, finishes
     * this activity.
     */
    private final static int REQUEST_FOR_APK_INSTALL = 0x001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_FOR_APK_INSTALL:
                this.finish();
                break;
        }
    }

    void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK is read from the external storage root under a name built from the stored app
        // version, not from the savePath given to startDownload.
        intent.setDataAndType(Uri.fromFile(
                        new File(Environment.getExternalStorageDirectory(),
                                Setting.getAppversionPref(context) + "_xunji.apk")),
                "application/vnd.android.package-archive"
        );
        startActivityForResult(intent, REQUEST_FOR_APK_INSTALL);
    }
}
