/*
 * Supplies ToolBarActivity with the store detail layout, an empty title and a new
 * ConvenientStoreDetailPresenter, and registers no listeners of its own.
 */
package com.ixvafen.guomilife.ui.activity;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.ConvenientStoreDetailPresenter;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.ConvenientStoreDetailView;

public class ConvenientStoreDetail extends ToolBarActivity<ConvenientStoreDetailPresenter> implements ConvenientStoreDetailView {


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_convenient_store_detail;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Returns a new presenter on each call, of the type named in the ToolBarActivity type
     * argument.
     */
    @Override
    public ConvenientStoreDetailPresenter createPresenter() {
        return new ConvenientStoreDetailPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }
}
