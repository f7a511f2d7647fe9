/*
 * Unpaged screen, extending BaseView only, that receives one AllFenLei list or an error message.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.AllFenLei;
import com.ixvafen.guomilife.ui.view.base.BaseView;

import java.util.ArrayList;

public interface OnLineMarketOneView extends BaseView{

    void getDataSuccess(ArrayList<AllFenLei> items);

    void getDataError(String msg);

}
