/*
 * Declares nothing beyond BaseView, so implementers supply only its calls.
 */
package com.ixvafen.guomilife.ui.view;

import com.ixvafen.guomilife.ui.view.base.BaseView;

public interface ConvenientStoreDetailView extends BaseView {



}
