/*
 * Posted by PtrFrameLayout.refreshComplete() to hold completion back until the header has shown
 * for the minimum loading time.
 */
package in.srain.cube.views.ptr;

/**
 * Wraps mFrame.performRefreshComplete() so it can be posted as a Runnable.
 */
class PerformRefreshCompleteTask implements Runnable {

    final PtrFrameLayout mFrame;

    PerformRefreshCompleteTask(PtrFrameLayout layout) {
        this.mFrame = layout;
    }

    @Override
    public void run() {
        this.mFrame.performRefreshComplete();
    }
}
