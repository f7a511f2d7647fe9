/*
 * Shows a rule page whose picture Glide loads from a fixed remote address. An optional txtUse
 * button on the page opens SpreadActivity. The launching intent's tag extra decides whether that
 * button shows. Opening the page also stores firstShare as "1" in shared preferences.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.utils.UserUtil;

public class SpreadRuleActivity extends ToolBarActivity {
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.txtUse)
    TextView txtUse;
    /**
     * Read from the launching intent in initThings; SpreadActivity passes "2".
     */
    private String tag; //"1"：显示txtUse，"2"：隐藏txtUse

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_spread_rule;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        tag = getIntentData().getString("tag");
        // Only "1" and "2" are handled; any other value leaves txtUse with the visibility set in
        // the layout.
        if (tag.equals("1")) {
            txtUse.setVisibility(View.VISIBLE);
        } else if (tag.equals("2")) {
            txtUse.setVisibility(View.GONE);
        }

        // Written on every opening, not only the first one, so the value is simply kept at "1".
        new UserUtil(this).putSharedPreferences("firstShare", "1"); //记录已进入过此页面

        // Glide loads the image off the main thread and sets it on img once it arrives.
        Glide.with(this).load("http://203.0.113.10/Image/spread_rule.jpg").into(img);
    }

    @Override
    protected CharSequence provideTitle() {
        return "赚钱攻略";
    }


    @OnClick(R.id.txtUse)
    public void onViewClicked() {
        startActivity(SpreadActivity.class);
    }
}
