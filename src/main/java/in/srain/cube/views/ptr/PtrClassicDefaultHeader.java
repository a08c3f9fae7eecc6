/*
 * Default header for PtrFrameLayout. It reacts to the frame's UI callbacks by changing a title
 * line and a relative last-update line. The last-update time is kept in private shared preferences
 * under a key taken from a related object's class name. It is loaded lazily once, cached in memory
 * and rewritten on each completed refresh. LastUpdateTimeUpdater re-renders the time line every
 * second between refresh prepare and refresh begin.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Header built in code: a state line (pull, release, refreshing, done) and the time of the last
 * update, saved per key in shared preferences.
 */
public class PtrClassicDefaultHeader extends LinearLayout implements PtrUIHandler {

    private static final String KEY_SharedPreferences = "cube_ptr_classic_last_update";
    /**
     * Used only when the last update is at least a day old; the pattern shows month, day and time
     * without the year.
     */
    private static final SimpleDateFormat sDataFormat = new SimpleDateFormat("MM-dd HH:mm");

    /**
     * Package-private so LastUpdateTimeUpdater can check it. While it is null or empty, no time is
     * stored or shown.
     */
    String mLastUpdateTimeKey;
    /**
     * -1 is the sentinel for "not loaded yet or never saved", both here and in the preferences
     * lookup.
     */
    private long mLastUpdateTime = -1;
    private boolean mShouldShowLastUpdate;
    private final TextView mTitleTextView;
    private final TextView mLastUpdateTextView;
    private final LastUpdateTimeUpdater mLastUpdateTimeUpdater = new LastUpdateTimeUpdater(this);

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 15dp of vertical padding in pixels; for example, density 2 gives 30 px top and bottom.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        mTitleTextView = new TextView(context);
        mLastUpdateTextView = new TextView(context);
        // Stays hidden until tryUpdateLastUpdateTime finds text to show.
        mLastUpdateTextView.setVisibility(GONE);
        addView(mTitleTextView);
        addView(mLastUpdateTextView);
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the class name, so every instance of one class shares a single stored time.
        String key = object.getClass().getName();
        if (!TextUtils.isEmpty(key)) {
            mLastUpdateTimeKey = key;
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        mShouldShowLastUpdate = true;
        tryUpdateLastUpdateTime();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        mShouldShowLastUpdate = true;
        tryUpdateLastUpdateTime();
        // The ticker starts after the first render, so the time line counts up while the user
        // pulls.
        mLastUpdateTimeUpdater.start();
        mTitleTextView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Loading hides the time line; the ticker is stopped because it would only keep re-hiding
        // it.
        mShouldShowLastUpdate = false;
        mTitleTextView.setText("正在刷新...");
        tryUpdateLastUpdateTime();
        mLastUpdateTimeUpdater.stop();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        mTitleTextView.setText("刷新完成");
        if (!TextUtils.isEmpty(mLastUpdateTimeKey)) {
            // The cache is updated together with the preferences, so the next prepare shows the
            // new time without reading them again; apply() writes asynchronously.
            mLastUpdateTime = System.currentTimeMillis();
            getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE).edit()
                    .putLong(mLastUpdateTimeKey, mLastUpdateTime).apply();
        }
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // Only a finger drag in the prepare state swaps the title; releases and scroll animations
        // leave it alone.
        if (!isUnderTouch || status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        int offset = indicator.getOffsetToRefresh();
        // The title changes only on the move that crosses the refresh offset. With offset 150,
        // going from 160 to 140 restores the pull text and going from 140 to 160 shows the release
        // text; moves that stay on one side do nothing.
        if (indicator.getCurrentPosY() < offset && indicator.getLastPosY() >= offset) {
            mTitleTextView.setText("下拉刷新");
        } else if (indicator.getCurrentPosY() >= offset && indicator.getLastPosY() < offset) {
            mTitleTextView.setText("释放立即刷新");
        }
    }

    /**
     * Package-private so LastUpdateTimeUpdater can call it on every tick.
     */
    void tryUpdateLastUpdateTime() {
        // A null text, either because showing is off or because no time is known, makes the line
        // GONE.
        String time = mShouldShowLastUpdate ? getLastUpdateTime() : null;
        mLastUpdateTextView.setVisibility(TextUtils.isEmpty(time) ? GONE : VISIBLE);
        mLastUpdateTextView.setText(time);
    }

    private String getLastUpdateTime() {
        if (TextUtils.isEmpty(mLastUpdateTimeKey)) {
            return null;
        }
        // Preferences are read only while the cache still holds the sentinel; after that the
        // cached value is used.
        if (mLastUpdateTime == -1) {
            SharedPreferences sp = getContext().getSharedPreferences(KEY_SharedPreferences, Context.MODE_PRIVATE);
            mLastUpdateTime = sp.getLong(mLastUpdateTimeKey, -1);
        }
        if (mLastUpdateTime == -1) {
            return null;
        }
        // Example: a time saved 125,000 ms ago gives 125 s, which falls in the minutes branch and
        // renders as 2 minutes.
        long seconds = (System.currentTimeMillis() - mLastUpdateTime) / 1000;
        // A saved time in the future, for instance after a clock change, hides the line instead of
        // showing a negative age.
        if (seconds < 0) {
            return null;
        }
        String ago;
        if (seconds < 60) {
            ago = seconds + "秒前";
        } else if (seconds < 3600) {
            ago = seconds / 60 + "分钟前";
        } else if (seconds < 86400) {
            ago = seconds / 3600 + "小时前";
        } else {
            // From 86400 s (one day) on, the absolute date and time replaces the relative text.
            ago = sDataFormat.format(new Date(mLastUpdateTime));
        }
        return "上次更新: " + ago;
    }
}
