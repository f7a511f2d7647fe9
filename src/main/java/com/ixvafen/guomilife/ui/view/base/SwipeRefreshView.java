/*
 * Adds one refresh call, taking a boolean, to BaseView's calls.
 */
package com.ixvafen.guomilife.ui.view.base;

public interface SwipeRefreshView extends BaseView {
    void refresh(boolean refresh);
}
