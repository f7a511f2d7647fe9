/*
 * Displays the store wallet layout with an empty title and no presenter. Its four views are bound
 * by annotation. Clicks on the back icon finish the screen.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;

public class MyConvenientStoreActivity extends ToolBarActivity {


    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.tv_shouzhimingxi)
    TextView tvShouzhimingxi;
    @Bind(R.id.mymoney_yue)
    TextView mymoneyYue;
    @Bind(R.id.rlWithDraw)
    RelativeLayout rlWithDraw;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_convenientstore;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenterImp createPresenter() {
        // No presenter object is created for this screen.
        return null;
    }


    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    @OnClick({R.id.fanhui, R.id.tv_shouzhimingxi, R.id.rlWithDraw})
    public void onViewClicked(View view) {
        // The statement and withdraw clicks reach the default branch, which does nothing.
        switch (view.getId()) {
            case R.id.fanhui://返回
                finish();
                break;
            default:
                break;
        }
    }
}
