/*
 * Resume callback bound to one frame. Passing true skips the hook, so the completion broadcast,
 * the scroll back and the reset proceed instead of being taken over again.
 */
package in.srain.cube.views.ptr;

/**
 * 刷新HOOK
 */
class RefreshCompleteResumeAction implements Runnable {

    final PtrFrameLayout mFrame;

    RefreshCompleteResumeAction(PtrFrameLayout layout) {
        this.mFrame = layout;
    }

    @Override
    public void run() {
        // Logs only when PtrFrameLayout.DEBUG is set; mFrame.notifyUIRefreshComplete(true) runs either way.
        if(PtrFrameLayout.DEBUG) {
            in.srain.cube.views.ptr.util.PtrCLog.d(this.mFrame.LOG_TAG, "mRefreshCompleteHook resume.");
        }
        this.mFrame.notifyUIRefreshComplete(true);
    }
}
