/*
 * Holds the one menu resource ID, menu_main, as an int compile-time constant.
 */
package com.dranorex.xunji;

public final class R$menu {
    public static final int menu_main=0x7f0d0000;
  }
