/*
 * A reply that holds only a code string.
 */
package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

public class SmsCodeGsonBean implements BaseResult {
	private String code;

	public String getCode() {
		return code;
	}
}
