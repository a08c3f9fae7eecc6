package com.dranorex.base;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

import com.dranorex.util.Logger;

class AbsAppTagAliasLoggerTwo implements TagAliasCallback {

    final AbsApp app;


    AbsAppTagAliasLoggerTwo(AbsApp app) {
        this.app = app;
    }

    /**
     * Same as AbsAppTagAliasLogger: logs the code and ignores alias and tags.
     */
    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Logger.log("AbsApp", "code = " + code);
    }
}
