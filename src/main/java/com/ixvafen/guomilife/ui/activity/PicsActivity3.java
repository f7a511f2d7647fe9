/*
 * Shows a swipeable pager of pictures described by OtherPrice entries. onCreate reads a start
 * index, a JSON list and a hide flag from the intent, adds one PicsFragment2 page per entry, and
 * opens at the start index. It then keeps the "current/total" label in tvAction in step with
 * swipes. The back icon finishes the activity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.OtherPrice;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.NavigateViewPagerAdapter;
import com.ixvafen.guomilife.ui.fragment.PicsFragment2;

import java.util.ArrayList;
import java.util.List;

public class PicsActivity3 extends BaseActivity2 {

    @Bind(R.id.viewpager)
    ViewPager _ViewPage;
    @Bind(R.id.tvAction)
    TextView tvAction;
    @Bind(R.id.toolBar)
    RelativeLayout toolBar;

    @Bind(R.id.fanhui)
    ImageView fanhui;

    private int pos;
    private int picsCount;
    private String picsStr;

    private ArrayList<OtherPrice> pics;

    private boolean isHidePage = false;

    public static boolean isLocal = false;//是不是本地图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pics);
        // Binding needs the layout inflated by setContentView and must come before any use of the
        // bound views.
        ButterKnife.bind(this);
        // Intent extras: pos is a zero-based page index that defaults to the first page, and pics
        // is a JSON array of OtherPrice.
        pos = getIntent().getIntExtra("pos", 0);
        picsStr = getIntent().getStringExtra("pics");
        isHidePage = getIntent().getBooleanExtra("isHidePage", false);

        tvAction.setVisibility(isHidePage?View.GONE:View.VISIBLE);

        // The anonymous TypeToken subclass carries the generic List type, so Gson builds
        // OtherPrice objects rather than plain maps.
        pics = new Gson().fromJson(picsStr, new TypeToken<List<OtherPrice>>() {
        }.getType());
        picsCount = pics.size();
        // Evaluation runs left to right, so pos + 1 is added as numbers before string
        // concatenation: pos 0 with 4 entries shows 1/4.
        tvAction.setText(pos + 1 + "/" + picsCount);

        /**--------------------添加pics-----------------**/
        NavigateViewPagerAdapter adapter = new NavigateViewPagerAdapter(getSupportFragmentManager());
        for (OtherPrice pic: pics) {
            Bundle bundle = new Bundle();
            // Each page gets the entry's FilePath under both the picUrl and the imagePath keys.
            bundle.putString("picUrl", pic.FilePath);
            bundle.putString("imagePath", pic.FilePath);
            adapter.addFragment(PicsFragment2.newInstance(bundle));
        }
        _ViewPage.setAdapter(adapter);
        _ViewPage.setCurrentItem(pos);
        toolBar.setBackgroundResource(R.color.transparent);
        _ViewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tvAction.setText(position + 1 + "/" + picsCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicsActivity3.this.finish();
            }
        });
    }
}
