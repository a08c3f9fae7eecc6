/*
 * Per-second ticker owned by PtrClassicDefaultHeader, which starts it when a pull is prepared and
 * stops it when the refresh begins. Meanwhile the relative last-update text keeps counting up.
 */
package in.srain.cube.views.ptr;

import android.text.TextUtils;

/**
 * Calls mHeader.tryUpdateLastUpdateTime() once a second while running. start() starts only when
 * mHeader.mLastUpdateTimeKey is non-empty and runs once at once; stop() stops it and drops pending
 * posts.
 */
class LastUpdateTimeUpdater implements Runnable {

    final PtrClassicDefaultHeader mHeader;

    private boolean mRunning = false;

    LastUpdateTimeUpdater(PtrClassicDefaultHeader header) {
        this.mHeader = header;
        this.mRunning = false;
    }

    final void start() {
        if (!TextUtils.isEmpty(mHeader.mLastUpdateTimeKey)) {
            this.mRunning = true;
            // Runs once right away, so the text is current before the first delayed tick.
            this.run();
        }
    }

    final void stop() {
        this.mRunning = false;
        // A tick may already be posted, so it is removed here rather than left to fire once more.
        this.mHeader.removeCallbacks(this);
    }

    @Override
    public void run() {
        this.mHeader.tryUpdateLastUpdateTime();
        // The check comes after the update, so a stopped ticker still renders once but never
        // reposts.
        if (this.mRunning) {
            this.mHeader.postDelayed(this, 1000L);
        }
    }
}
