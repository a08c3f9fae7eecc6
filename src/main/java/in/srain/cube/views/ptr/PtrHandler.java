/*
 * Callbacks PtrFrameLayout consults: whether a downward pull may start, and what to run when a
 * refresh begins.
 */
package in.srain.cube.views.ptr;

import android.view.View;

/**
 * 刷新操作监听
 */
public interface PtrHandler {

    void onRefreshBegin(PtrFrameLayout layout);

    /**
     * PtrDefaultHandler implements this by returning true only when content cannot scroll further up.
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

}
