/*
 * Holds the one mipmap resource ID, ic_launcher, as an int compile-time constant.
 */
package com.dranorex.xunji;

public final class R$mipmap {
    public static final int ic_launcher=0x7f030000;
  }
