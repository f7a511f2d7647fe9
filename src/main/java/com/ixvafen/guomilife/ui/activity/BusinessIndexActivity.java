/*
 * Shows the cooperation menu with four rows, each opening a different screen through the shared
 * onViewClicked handler. It uses no presenter and fixes the toolbar title.
 */
package com.ixvafen.guomilife.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;

public class BusinessIndexActivity extends ToolBarActivity {


    @Bind(R.id.rlShop)
    RelativeLayout rlShop;
    @Bind(R.id.rlOnLine)
    RelativeLayout rlOnLine;
    @Bind(R.id.rlCooperate)
    RelativeLayout rlCooperate;
    @Bind(R.id.rlService)
    RelativeLayout rlService;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_index;
    }

    @Override
    public BasePresenterImp createPresenter() {
        // This screen has no presenter, so null is returned here.
        return null;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected CharSequence provideTitle() {
        return "我要合作";
    }

    @OnClick({R.id.rlShop, R.id.rlOnLine, R.id.rlCooperate, R.id.rlService})
    public void onViewClicked(View view) {
        // The tapped view's id picks the screen: shop, online shop, cooperation form or service.
        // An id outside the four cases does nothing.
        switch (view.getId()) {
            case R.id.rlShop:
                startActivity(BusinessShopActivity.class);
                break;
            case R.id.rlOnLine:
                startActivity(BusinessOnLineActivity.class);
                break;
            case R.id.rlCooperate:
                startActivity(BusinessCooperateActivity.class);
                break;
            case R.id.rlService:
                startActivity(MyServiceActivity.class);
                break;
        }
    }
}
