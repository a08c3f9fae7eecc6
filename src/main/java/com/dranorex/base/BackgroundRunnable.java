/*
 * Wraps a task so that an Exception thrown by it is logged under a fixed tag instead of escaping
 * the running thread; Errors are not caught.
 */
package com.dranorex.base;

import com.dranorex.util.Logger;

class BackgroundRunnable implements Runnable {

    final AbsApp app;
    final Runnable task;

    BackgroundRunnable(AbsApp app, Runnable task) {
        this.app = app;
        this.task = task;
    }

    public void run() {
        try {
            this.task.run();
        } catch (Exception exception) {
            Logger.logException("runInbackGround", exception);
        }
    }
}
