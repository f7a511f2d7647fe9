/*
 * Declares one no-argument callback method, inputFinish, for listeners to implement.
 */
package com.ixvafen.guomilife.utils;

public interface OnPasswordInputFinish {
    void inputFinish();
}
