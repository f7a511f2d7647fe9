/*
 * Adds no members, so only BaseView's navigation and messaging calls apply.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.BaseView;

public interface MySpecialFoodDetailView extends BaseView {


}
