/*
 * Generic over M, yet no member uses M; only BaseView's calls apply.
 */
package com.ixvafen.guomilife.ui.view.base;

public interface ListView<M> extends BaseView {

}
