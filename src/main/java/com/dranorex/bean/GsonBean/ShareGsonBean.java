package com.dranorex.bean.GsonBean;

import com.dranorex.bean.Response.BaseResult;

/**
 * The share reply carries no fields the app reads.
 */
public class ShareGsonBean implements BaseResult {
}
