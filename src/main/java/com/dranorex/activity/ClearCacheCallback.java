/*
 * Confirmation callback for the settings list's clear-cache item: it clears the file cache through
 * StorageUtil, then deletes every PlayCache and JsonCacheBean row through LitePal.
 */
package com.dranorex.activity;

import com.dranorex.db.cache.bean.JsonCacheBean;
import com.dranorex.db.cache.bean.PlayCache;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.Callback;

import org.litepal.crud.DataSupport;

class ClearCacheCallback implements Callback {
    final SettingItemClickListener owner;

    ClearCacheCallback(SettingItemClickListener owner){
        this.owner = owner;
    }

    @Override
    public void execute() {
        // 清除文件缓存
        StorageUtil.clearCache(this.owner.activity.context);
        // 清除数据库缓存
        DataSupport.deleteAll(PlayCache.class);
        DataSupport.deleteAll(JsonCacheBean.class);
    }
}
