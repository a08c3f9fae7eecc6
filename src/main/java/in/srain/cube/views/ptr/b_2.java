package in.srain.cube.views.ptr;

import android.text.TextUtils;

/**
 * Calls a.d() once a second while running. a() starts only when a.j is non-empty and runs once at
 * once; b() stops it and drops pending posts.
 */
class b_2 implements Runnable {

    final PtrClassicDefaultHeader a;

    private boolean b = false;

    b_2(PtrClassicDefaultHeader header) {
        this.a = header;
        this.b = false;
    }

    final void a() {
        if (!TextUtils.isEmpty(a.j)) {
            this.b = true;
            this.run();
        }
    }

    final void b() {
        this.b = false;
        this.a.removeCallbacks(this);
    }

    @Override
    public void run() {
        this.a.d();
        if (this.b) {
            this.a.postDelayed(this, 1000L);
        }
    }
}
