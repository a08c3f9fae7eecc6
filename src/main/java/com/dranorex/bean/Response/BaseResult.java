/*
 * Marker interface with no members; None implements it as a body type.
 */
package com.dranorex.bean.Response;

public interface BaseResult {//返回结果基础类
}
