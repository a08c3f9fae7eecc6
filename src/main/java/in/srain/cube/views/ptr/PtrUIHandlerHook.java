/*
 * Lets the app hold back the end of a refresh. PtrFrameLayout calls reset() in refreshComplete and
 * takeOver() when completion would begin while the header shows. The subclass's run() does its
 * work, and resume() runs the callback that setRefreshCompleteHook installs to finish the frame's
 * completion.
 */
package in.srain.cube.views.ptr;

/**
 * 带状态的任务：首次调用时执行 run()，完成后执行回调
 */
public abstract class PtrUIHandlerHook implements Runnable {

    /**
     * State: 0 not started, 1 started by takeOver(), 2 finished by resume().
     */
    private byte mStatus = 0;
    private Runnable mResumeAction;

    public PtrUIHandlerHook() {
    }

    public void takeOver() {
        takeOver(null);
    }

    /**
     * A non-null argument replaces the stored callback. In state 0, run() is started once; in
     * state 1, the call only updates the callback; in state 2, the callback runs at once.
     */
    public void takeOver(Runnable resumeAction) {
        if (resumeAction != null)
            mResumeAction = resumeAction;
        switch (mStatus) {
            case 0:
                this.mStatus = 1;
                // The state is set before run(), so a takeOver made from inside run() does not
                // start it a second time.
                run();
                break;
            case 2:
                resume();
                break;
            case 1:
                break;
        }
    }

    /**
     * Back to not started, so the next takeOver() runs again; the callback is kept.
     */
    public void reset() {
        this.mStatus = 0;
    }

    public abstract void run();

    /**
     * Runs the callback if set, then marks finished, so later takeOver() calls run the callback
     * immediately.
     */
    public void resume() {
        if (mResumeAction != null)
            mResumeAction.run();
        // The state changes only after the callback, so a takeOver made during the callback still
        // sees state 1 and only stores its callback.
        this.mStatus = 2;
    }

    public void setResumeAction(Runnable callback) {
        this.mResumeAction = callback;
    }
}
