/*
 * Adds no members; implementers provide just BaseView's calls.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.BaseView;

public interface SpecialFoodBuyView extends BaseView {


}
