package in.srain.cube.views.ptr;

/**
 * 刷新HOOK
 */
class d implements Runnable {

    final PtrFrameLayout a;

    d(PtrFrameLayout layout) {
        this.a = layout;
    }

    @Override
    public void run() {
        // Logs only when PtrFrameLayout.DEBUG is set; a.notifyUIRefreshComplete(true) runs either way.
        if(PtrFrameLayout.DEBUG) {
            in.srain.cube.views.ptr.util.PtrCLog.d(this.a.LOG_TAG, "mRefreshCompleteHook resume.");
        }
        this.a.notifyUIRefreshComplete(true);
    }
}
