/*
 * Fixes BaseResponsePrm's body type to None, for responses without data.
 */
package com.dranorex.bean.Response;

public class ResponeNone extends BaseResponsePrm<None>{
}
