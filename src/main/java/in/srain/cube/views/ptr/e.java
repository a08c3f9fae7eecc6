package in.srain.cube.views.ptr;

/**
 * Wraps a.performRefreshComplete() so it can be posted as a Runnable.
 */
class e implements Runnable {

    final PtrFrameLayout a;

    e(PtrFrameLayout layout) {
        this.a = layout;
    }

    @Override
    public void run() {
        this.a.performRefreshComplete();
    }
}
