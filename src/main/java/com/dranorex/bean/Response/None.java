/*
 * Memberless BaseResult implementation; ResponeNone uses it as its generic body type.
 */
package com.dranorex.bean.Response;

public class None implements BaseResult {
	// 返回结果没有Body数据
}
