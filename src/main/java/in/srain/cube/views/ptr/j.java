package in.srain.cube.views.ptr;

/**
 * 带状态的任务：首次调用时执行 run()，完成后执行回调
 */
public abstract class j implements Runnable {

    /**
     * State: 0 not started, 1 started by a(), 2 finished by c().
     */
    private byte b = 0;
    private Runnable a;

    public j() {
    }

    public void a() {
        a(null);
    }

    /**
     * A non-null argument replaces the stored callback. In state 0, run() is started once; in
     * state 1, the call only updates the callback; in state 2, the callback runs at once.
     */
    public void a(Runnable paramRunnable) {
        if (paramRunnable != null)
            a = paramRunnable;
        switch (b) {
            case 0:
                this.b = 1;
                run();
                break;
            case 2:
                c();
                break;
            case 1:
                break;
        }
    }

    /**
     * Back to not started, so the next a() runs again; the callback is kept.
     */
    public void b() {
        this.b = 0;
    }

    public abstract void run();

    /**
     * Runs the callback if set, then marks finished, so later a() calls run the callback
     * immediately.
     */
    public void c() {
        if (a != null)
            a.run();
        this.b = 2;
    }

    public void b(Runnable callback) {
        this.a = callback;
    }
}
