/*
 * Display callbacks from PtrFrameLayout: prepare when the pull leaves the top, begin when loading
 * starts, complete when loading ends, reset back at the start, and position change on every move.
 */
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * UI事件回调监听
 */
public interface PtrUIHandler {

    /**
     * PtrUIHandlerHolder forwards each of these calls to every handler in its chain, in the order added.
     */
    void onUIReset(PtrFrameLayout ptrFrameLayout);

    void onUIPositionChange(PtrFrameLayout ptrFrameLayout, boolean isUnderTouch, byte status, PtrIndicator indicator);

    void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout);

    void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout);

    void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout);

}
