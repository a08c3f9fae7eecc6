/*
 * Zero-argument action that DialogUtils wraps and runs when a dialog button is pressed.
 */
package com.dranorex.util;

public interface Callback{
    void execute();
}
