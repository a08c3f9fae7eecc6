/*
 * The same cleanup, run from the debug settings list: the file cache under the activity's context
 * is cleared, then all PlayCache and JsonCacheBean rows are deleted through LitePal.
 */
package com.dranorex.activity;

import com.dranorex.db.cache.bean.JsonCacheBean;
import com.dranorex.db.cache.bean.PlayCache;
import com.dranorex.d.StorageUtil;
import com.dranorex.util.Callback;

import org.litepal.crud.DataSupport;

class ClearDebugCacheCallback implements Callback {
    final DebugItemClickListener parent;

    ClearDebugCacheCallback(DebugItemClickListener parent){
        this.parent = parent;
    }

    @Override
    public void execute() {
        // 清除文件缓存
        StorageUtil.clearCache(this.parent.activity.context);
        // 清除数据库缓存
        DataSupport.deleteAll(PlayCache.class);
        DataSupport.deleteAll(JsonCacheBean.class);
    }
}
