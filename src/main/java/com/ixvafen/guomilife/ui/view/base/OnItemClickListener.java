/*
 * Click callback that gives the tapped View, its position and the model of type M.
 */
package com.ixvafen.guomilife.ui.view.base;

import android.view.View;

public interface OnItemClickListener<M> {
    void onItemClick(View v, int position, M model);
}
