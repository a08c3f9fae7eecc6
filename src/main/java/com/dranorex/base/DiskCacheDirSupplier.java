package com.dranorex.base;

import java.io.File;

import com.facebook.c.e.l;
import com.dranorex.d.StorageUtil;

class DiskCacheDirSupplier implements l {

    final AbsApp app;

    DiskCacheDirSupplier(AbsApp app) {
        this.app = app;
    }

    public File getDiskCacheDir() {
        return StorageUtil.getDiskCacheDir(this.app);
    }

    /**
     * Resolves the directory through StorageUtil on every call.
     */
    @Override
    public Object a() {
        return this.getDiskCacheDir();
    }
}
