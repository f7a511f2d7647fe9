/*
 * Paged screen that receives a MingDianQiangGou list on success or an error message otherwise.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.MingDianQiangGou;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

import java.util.ArrayList;

public interface MingDianQiangGouView extends LoadMoreView {

    void getDataSuccess(ArrayList<MingDianQiangGou> items);

    void getDataError(String msg);
}
