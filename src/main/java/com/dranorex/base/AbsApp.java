/*
 * Base application that sets up shared services in onCreate. These are first-run tracking, JPush
 * with a tag taken from User.getUserinfoidPref, the Fresco image pipeline with memory and disk
 * caches, a single-thread background executor and a default Calligraphy font. The constructor
 * stores the instance for getInstance and creates the id sets, which applyUserData fills from
 * comma-separated server lists and clearUserData empties. requestLoad gathers device and login
 * details into a RequestLoad and sends it through ApiRequests.loadCommon.
 */
package com.dranorex.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.dranorex.bean.GsonBean.UserDataGsonBean;
import com.dranorex.bean.Request.RequestLoad;
import com.dranorex.bean.User;
import com.dranorex.d.AppPrefs;
import com.dranorex.device.NetworkUtil;
import com.dranorex.http.ApiRequests;
import com.dranorex.util.AppTokenUtil;
import com.dranorex.util.FirstRunUtil;
import com.dranorex.util.VersionUtil;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.LitePalApplication;

public class AbsApp extends LitePalApplication {
    /**
     * Holds a single worker thread, so tasks passed to runInBackground run one at a time in the
     * order they were submitted.
     */
    protected ExecutorService executor;

    private boolean firstRun = true;

    private static final int maxMemory = (int) Runtime.getRuntime().maxMemory();
    /**
     * A quarter of the heap limit, so a limit of 268435456 bytes gives 67108864. initImagePipeline
     * uses it as the bitmap cache size.
     */
    public static final int imageCacheSize = maxMemory / 4;

    /**
     * Assigned in the constructor, so it is already set before onCreate runs.
     */
    private static Application instance;

    public HashSet<String> favouriteStoryIds;//缓存下载的收藏数据
    public HashSet<String> likedStoryIds;//缓存点赞的故事id
    public HashSet<String> followedPlaceIds;//缓存关注的地点id
    private HashSet<String> followedUserIds;//关注的用户id列表
    private HashSet<String> friendUserIds;//好友的id列表
    private HashSet<String> blacklistedUserIds;//缓存黑名单用户的id


    @SuppressWarnings("unchecked")
    public static final <A extends AbsApp> A getInstance() {
        return (A) instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initFirstRun();

        initJPush();

        initImagePipeline();

        executor = Executors.newSingleThreadExecutor(new AppThreadFactory(this));

        uk.co.chrisjenx.calligraphy.CalligraphyConfig.initDefault(
                new uk.co.chrisjenx.calligraphy.CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/zcmp.ttf")
                        .build()
        );
}

    private void initJPush(){
        cn.jpush.android.api.JPushInterface.setDebugMode(true);
        cn.jpush.android.api.JPushInterface.init(this);
        setJPushAlias();
    }

    public void setJPushAlias() {
        HashSet<String> tags = new HashSet<>();
        tags.add(User.getUserinfoidPref(this));

        cn.jpush.android.api.JPushInterface.setTags(this, tags, new AbsAppTagAliasLogger(this));
    }

    public void clearJPushAlias() {
        // Passes an empty tag set so the tags registered by setJPushAlias are cleared.
        HashSet<String> tags = new HashSet<>();

        cn.jpush.android.api.JPushInterface.setTags(this, tags, new AbsAppTagAliasLogger(this));
    }

    private void initFirstRun() {
        // Reads the flag before marking the first run as done, so firstRun stays true for the
        // whole of the first launch.
        firstRun = FirstRunUtil.isFirstRun(this);
        if(firstRun) {
            FirstRunUtil.setFirstRunDone(this);
        }
    }

    /**
     * Collects the app token, version, network type, device details and stored login fields into
     * one RequestLoad. The response goes to AbsAppLoadCallback, which receives this app and the
     * application context.
     */
    public void requestLoad() {
        Context context = getApplicationContext();
        RequestLoad load = new RequestLoad();
        load.setApptoken(AppTokenUtil.getAppToken(getContext()));
        load.setVersion(VersionUtil.getVersion(getContext()));
        load.setNet(NetworkUtil.getNetType(getContext()));
        load.setImei(AppPrefs.getUniqueId(getContext()));
        load.setModel(AppPrefs.getModel(getContext()));
        load.setOs(AppPrefs.getOs(getContext()));
        load.setResolution(AppPrefs.getResolution(getContext()));
        load.setJailbroken(AppPrefs.getJailbroken(getContext()));
        load.setAppuserid(AppPrefs.getAppUserId(getContext()));
        load.setUsername(User.getUserNamePref(getContext()));
        load.setUid(User.getUserUIDPref(getContext()));
        load.setUidtype(User.getUserOtherLoginTypePref(getContext()));
        load.setUserpwd(User.getUserPWDPref(getContext()));

        ApiRequests.loadCommon(context, load, new AbsAppLoadCallback(this, context));
    }

    public void applyUserData(UserDataGsonBean userData) {
        // A null bean leaves every set unchanged. An empty list inside it also leaves its set
        // unchanged, since parseIdList only replaces a set when it has ids.
        if(userData != null) {
            parseIdList(userData.getStory_attitude(), likedStoryIds);
            parseIdList(userData.getStory_favourite(), favouriteStoryIds);
            parseIdList(userData.getPlace_follow(), followedPlaceIds);
            parseIdList(userData.getUser_follow(), followedUserIds);
            parseIdList(userData.getUser_friend(), friendUserIds);
            parseIdList(userData.getUser_blacklist(), blacklistedUserIds);
        }
    }

    // Replaces the set's content with the comma-separated ids, if any are given
    private void parseIdList(String idList, HashSet<String> ids) {
        if(!TextUtils.isEmpty(idList)) {
            ids.clear();
            // Example: "3,7,7," gives the set {3, 7}, because duplicates collapse and split drops
            // trailing empty strings.
            String[] idArray = idList.split(",");
            for(int i = 0, count = idArray.length; i < count; i++) {
                ids.add(idArray[i]);
            }
        }
    }

    protected void initImagePipeline() {
        // The total cache size and the eviction queue size are both capped at imageCacheSize
        // bytes, with no limit on entry counts or on the size of a single entry.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                imageCacheSize,
                Integer.MAX_VALUE,
                imageCacheSize,
                Integer.MAX_VALUE,
                Integer.MAX_VALUE);

        BitmapCacheSupplier supplier = new BitmapCacheSupplier(this, bitmapCacheParams);

        // Disk cache named image_cache under the directory from DiskCacheDirSupplier. Its limit
        // drops from 40 MB to 10 MB and then 2 MB as free disk space runs low.
        com.facebook.cache.disk.DiskCacheConfig diskCacheConfig = com.facebook.cache.disk.DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPathSupplier(new DiskCacheDirSupplier(this))
                .setBaseDirectoryName("image_cache")
                .setMaxCacheSize(40 * 1024 * 1024L)
                .setMaxCacheSizeOnLowDiskSpace(10 * 1024 * 1024L)
                .setMaxCacheSizeOnVeryLowDiskSpace(2 * 1024 * 1024L)
                .build();

        com.facebook.drawee.backends.pipeline.Fresco.initialize(this,
                com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(this)
                    .setMainDiskCacheConfig(diskCacheConfig)
                    .setBitmapMemoryCacheParamsSupplier(supplier)
                    .build()
        );
    }

    public void runInBackground(Runnable runnable) {
        // Each task is wrapped in BackgroundRunnable; executor is created in onCreate, so calling
        // this earlier throws NullPointerException.
        executor.submit(new BackgroundRunnable(this, runnable));
    }

    /**
     * The getters return the sets themselves, so changes made by callers change the app's shared
     * state.
     */
    public HashSet<String> getFollowedPlaceIds() {
        return followedPlaceIds;
    }

    public HashSet<String> getFollowedUserIds() {
        return followedUserIds;
    }

    public HashSet<String> getFriendUserIds() {
        return friendUserIds;
    }

    public HashSet<String> getBlacklistedUserIds() {
        return blacklistedUserIds;
    }

    public void clearUserData() {
        // Empties the sets in place instead of replacing them, so references already handed out by
        // the getters still see the current state.
        favouriteStoryIds.clear();
        likedStoryIds.clear();
        followedPlaceIds.clear();
        followedUserIds.clear();
        friendUserIds.clear();
        blacklistedUserIds.clear();
    }

    public AbsApp() {
        instance = this;
        favouriteStoryIds = new HashSet<>();
        likedStoryIds = new HashSet<>();
        followedPlaceIds = new HashSet<>();
        followedUserIds = new HashSet<>();
        friendUserIds = new HashSet<>();
        blacklistedUserIds = new HashSet<>();
    }

}
