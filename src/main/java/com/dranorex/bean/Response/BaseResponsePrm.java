/*
 * Generic reply envelope whose type parameter picks the body class. status stays 0, which is not
 * success, when the reply lacks it, and result then stays null.
 */
package com.dranorex.bean.Response;

/**
 * Envelope of every reply: status 1 means success, msg is shown on errors, result is the body.
 */
public class BaseResponsePrm<T> {
	private int status;
	private String msg;
	private T result;

	public int getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public T getResult() {
		return result;
	}
}
