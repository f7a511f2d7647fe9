/*
 * Long-click counterpart of OnItemClickListener, passing the View, the position and the model M.
 */
package com.ixvafen.guomilife.ui.view.base;

import android.view.View;

public interface OnItemLongClickListener<M> {
    void onItemLongClick(View v, int position, M model);
}
