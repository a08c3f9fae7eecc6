/*
 * Adapts the support SwipeRefreshLayout to SwipeRefreshListener. The layout registers itself as
 * the support listener and forwards each refresh with a direction.
 */
package com.dranorex.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Support SwipeRefreshLayout whose pull from the top reports RefreshDirection.TOP.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshListener listener;

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Also registers this object with the base class. Calling the inherited setOnRefreshListener
     * afterwards would therefore stop the forwarding.
     */
    public void setOnRefreshListener(SwipeRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // The direction is always TOP, because the base layout only pulls from the top, so BOTTOM
        // is never sent from here. With no listener set, nothing is forwarded.
        if (listener != null) {
            listener.onRefresh(RefreshDirection.TOP);
        }
    }
}
