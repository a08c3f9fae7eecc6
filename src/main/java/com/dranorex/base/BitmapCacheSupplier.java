/*
 * Supplies one fixed MemoryCacheParams object to Fresco's image pipeline; every get returns the
 * instance given to the constructor.
 */
package com.dranorex.base;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

class BitmapCacheSupplier implements Supplier<MemoryCacheParams> {

    final AbsApp app;
    final MemoryCacheParams cacheParams;

    BitmapCacheSupplier(AbsApp app, MemoryCacheParams cacheParams) {
        this.app = app;
        this.cacheParams = cacheParams;
    }

    public MemoryCacheParams getCacheParams() {
        return this.cacheParams;
    }

    @Override
    public MemoryCacheParams get() {
        return this.getCacheParams();
    }
}
