package in.srain.cube.views.ptr.util;

import android.util.Log;

public class PtrCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
