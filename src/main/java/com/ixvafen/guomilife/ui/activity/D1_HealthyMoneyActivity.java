/*
 * Shows a health-coin total passed in by the caller, a two-slice donut chart, and a link to the
 * detail list screen. onCreate first runs initView so the views exist. It then feeds the num extra
 * into the YuEView, styles the PieChart, fills it through setData and starts its animation.
 * setData builds the slices from two fixed values labelled from mParties.
 */
package com.ixvafen.guomilife.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyWalletDetail;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.widget.YuEView;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康币
 */
public class D1_HealthyMoneyActivity extends BaseActivity2 {
    private ImageView fanhui;
    private PieChart mChart;
    private RelativeLayout rlDetail;
    private YuEView txtCoinTotal;
    private List<MyWalletDetail> walletDetails = new ArrayList<>();
    private String coinTotal = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_d1_healthymoney);
        // The num extra must be a number string; parseFloat throws on null or on text such as
        // "abc".
        coinTotal = getIntent().getStringExtra("num");
        txtCoinTotal.setValue(Float.parseFloat(coinTotal));

        mChart = (PieChart) findViewById(R.id.chart1);

        // Slices show their share of the total, and the PercentFormatter applied in setData
        // appends a percent sign.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        // Extra padding around the chart, in left, top, right, bottom order.
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Hole and translucent ring radii are percentages of the pie radius, so the ring shows as
        // a 3% band around a 58% hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // count must be at most 2, since setData has only two values to read.
        setData(2, 100);

        // Slices grow in over 1400 ms with ease-in-out easing; setData has already run, so there
        // is data to animate.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        // Places the legend to the right of the chart.
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        // entry label styling
        mChart.setEntryLabelColor(Color.WHITE);
        // Slice name labels are drawn in white at 12 on top of the colored slices.
        mChart.setEntryLabelTextSize(12f);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        fanhui = (ImageView) findViewById(R.id.fanhui);
        rlDetail = (RelativeLayout) findViewById(R.id.rlDetail);
        txtCoinTotal = (YuEView) findViewById(R.id.txtCoinTotal);


        setListener(fanhui, rlDetail);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.rlDetail:   //查看明细
                Intent it = new Intent();
                it.setClass(this, HealthyMoneyListActivity.class);
                startActivity(it);
                break;
        }
    }

    /**
     * Slice labels, chosen in setData by index modulo the array length.
     */
    protected String[] mParties = new String[]{
            "Party A", "Party B"
    };

    private void setData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        ArrayList<Double> nums = new ArrayList<>();
        nums.add(2.0);
        nums.add(5.0);
        // With values 2.0 and 5.0 and percent mode on, the chart shows them as about 28.6% and
        // 71.4% of the 7.0 total.
        for (int i = 0; i < count; i++) {
            // Each value goes through its string form and back, so 2.0 becomes "2.0" and then
            // 2.0f.
            entries.add(new PieEntry(Float.parseFloat("" + String.valueOf(nums.get(i))), mParties[i % mParties.length]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        // A 3-unit gap separates slices, and a highlighted slice moves out by 5 units.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<>();
        // The palettes are joined into one list, and the data set colors slices from it by index,
        // so two slices use its first two entries.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Redraws with the new data; the highlightValues(null) call just before clears any slice
        // left highlighted from earlier data.
        mChart.invalidate();
    }

    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }
}
