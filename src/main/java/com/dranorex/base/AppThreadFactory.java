package com.dranorex.base;

import java.util.concurrent.ThreadFactory;

class AppThreadFactory implements ThreadFactory {

    final AbsApp app;

    AppThreadFactory(AbsApp app) {
        this.app = app;
    }

    /**
     * Every thread gets the same name, lowest priority, and daemon status.
     */
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Background executor service");
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.setDaemon(true);
        return thread;
    }
}
