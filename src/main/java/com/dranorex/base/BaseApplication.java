package com.dranorex.base;

/**
 * Android Application基类,写一些全局的初始化操作,
 * 以及提供一些能够在运行时获得值的方法
 *
 */
public class BaseApplication extends AbsApp {

}
