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
        // Logs only when PtrFrameLayout.a is set; a.b(true) runs either way.
        if(PtrFrameLayout.a) {
            in.srain.cube.views.ptr.b.a_2.a(this.a.b, "mRefreshCompleteHook resume.");
        }
        this.a.b(true);
    }
}
