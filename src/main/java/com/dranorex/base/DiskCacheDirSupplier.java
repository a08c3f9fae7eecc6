/*
 * Gives the image pipeline its disk cache folder, resolved through StorageUtil with the app as
 * context on every get call, not once.
 */
package com.dranorex.base;

import java.io.File;

import com.facebook.common.internal.Supplier;
import com.dranorex.d.StorageUtil;

class DiskCacheDirSupplier implements Supplier<File> {

    final AbsApp app;

    DiskCacheDirSupplier(AbsApp app) {
        this.app = app;
    }

    public File getDiskCacheDir() {
        return StorageUtil.getDiskCacheDir(this.app);
    }

    @Override
    public File get() {
        return this.getDiskCacheDir();
    }
}
