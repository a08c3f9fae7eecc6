/*
 * Callback contract for a swipe-back drag: the drag state with its progress, the edge that was
 * touched, and crossing of the close threshold.
 */
package com.pelvalio.swipe_back_layout;

/**
 * Events of a SwipeBackLayout drag.
 */
public interface SwipeListener {

    /**
     * state is a ViewDragHelper state; scrollPercent runs from 0 (in place) to 1 (off screen).
     */
    void onScrollStateChange(int state, float scrollPercent);

    void onEdgeTouch(int edgeFlag);

    void onScrollOverThreshold();
}
