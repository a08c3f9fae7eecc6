/*
 * Single-method callback interface for code that must run once an operation completes.
 */
package com.dranorex.activity;

public interface ActionCallback{
    /**
     * 回调以处理其它操作
     */
    void onComplete();
}
