package in.srain.cube.views.ptr;

import android.view.View;

/**
 * 刷新操作监听
 */
public interface g {

    void a(PtrFrameLayout layout);

    /**
     * c implements this by returning true only when content cannot scroll further up.
     */
    boolean a(PtrFrameLayout frame, View content, View header);

}
