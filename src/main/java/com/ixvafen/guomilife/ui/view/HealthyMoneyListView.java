/*
 * Paged screen that receives one MyWallet object on success or an error message otherwise.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.ui.view.base.LoadMoreView;

public interface HealthyMoneyListView extends LoadMoreView {

    void getDataSuccess(MyWallet item);

    void getDataError(String msg);

}
