/*
 * Callback for a pull-to-refresh that also receives the edge the pull came from.
 */
package com.dranorex.library;

public interface SwipeRefreshListener {

    void onRefresh(RefreshDirection direction);
}
