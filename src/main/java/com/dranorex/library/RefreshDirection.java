/*
 * Names the edge a refresh gesture started from; the value is passed to
 * SwipeRefreshListener.onRefresh.
 */
package com.dranorex.library;

/**
 * Edge a refresh was pulled from.
 */
public enum RefreshDirection {
    TOP, BOTTOM
}
