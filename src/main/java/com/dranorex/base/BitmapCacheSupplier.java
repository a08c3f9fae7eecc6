package com.dranorex.base;

import com.facebook.c.e.l;
import com.facebook.imagepipeline.c.ab;

class BitmapCacheSupplier implements l {

    final AbsApp app;
    final ab cacheParams;

    BitmapCacheSupplier(AbsApp app, ab cacheParams) {
        this.app = app;
        this.cacheParams = cacheParams;
    }

    public ab getCacheParams() {
        return this.cacheParams;
    }

    /**
     * Always returns the cacheParams given at construction; nothing is rebuilt per call.
     */
    @Override
    public Object a() {
        return this.getCacheParams();
    }
}
