/*
 * Receives the push service's result after an alias or tag change and logs only the result code;
 * the alias and tags are ignored.
 */
package com.dranorex.base;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

import com.dranorex.util.Logger;

class AbsAppTagAliasLogger implements TagAliasCallback {

    final AbsApp app;

    AbsAppTagAliasLogger(AbsApp app) {
        this.app = app;
    }

    @Override
    public void gotResult(int code, String alias, Set<String> tags) {
        Logger.log("AbsApp", "code = " + code);
    }
}
