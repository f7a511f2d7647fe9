// Stand-in for MPAndroidChart 3.0.0 (com.github.mikephil.charting, not served by a registry): pie chart part only.
// Working replacement: draws the PieData it is given (slices in the data set's colours, value and entry
// labels, hole, legend on the right) on a Canvas. Touch rotation and tap highlighting are not rebuilt.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Extends View directly, unlike the library's PieChart, which sits on PieRadarChartBase and Chart;
 * only the setters shown here exist.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final float dp;
    private PieData data;
    private boolean usePercentValues;
    private String description = "";
    private float[] extraOffsets = new float[4];
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private float phaseY = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    /** true 时数值按占总和的百分比显示。 */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** 图表四周额外留白（dp）：左、上、右、下。 */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /**
     * Ignored here; in the library this coefficient sets how fast a flung rotation of the pie
     * slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** 中心空洞半径，占饼图半径的百分比。 */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * Ignored here, and no centre text is ever drawn; in the library this turns the text in the
     * middle of the hole on or off.
     */
    public void setDrawCenterText(boolean enabled) {
    }

    /** 第一个扇区的起始角度，0 为三点钟方向，顺时针。 */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /**
     * Ignored here; in the library this turns rotating the pie with a finger on or off.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Ignored here; in the library this turns highlighting a slice on tap on or off.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * The given highlights are ignored and the chart is only redrawn; the library marks the given
     * entries, and null clears them.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    /** 扇区标签文字大小，单位 dp。 */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** 扇区从 0 展开到完整角度。 */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        // The easing argument is ignored: the sweep always follows an accelerate-decelerate curve,
        // whereas the library applies the chosen easing, here quadratic in and out.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) {
            total += Math.abs(e.getValue());
        }
        if (entries.isEmpty() || total <= 0) {
            return;
        }
        float left = getPaddingLeft() + extraOffsets[0] * dp;
        float top = getPaddingTop() + extraOffsets[1] * dp;
        float right = getWidth() - getPaddingRight() - extraOffsets[2] * dp;
        float bottom = getHeight() - getPaddingBottom() - extraOffsets[3] * dp;

        // 图例：右侧自上而下，每项一个色块加标签
        float formSize = 8 * dp;
        paint.setTextSize(10 * dp);
        float legendWidth = 0;
        for (PieEntry e : entries) {
            legendWidth = Math.max(legendWidth, paint.measureText(e.getLabel() == null ? "" : e.getLabel()));
        }
        legendWidth += formSize + 5 * dp + legend.getXEntrySpace() * dp;
        float lineHeight = paint.getFontSpacing();
        float ly = top + legend.getYOffset() * dp;
        for (int i = 0; i < entries.size(); i++) {
            float lx = right - legendWidth + legend.getXEntrySpace() * dp;
            paint.setColor(set.getColor(i));
            canvas.drawRect(lx, ly + (lineHeight - formSize) / 2, lx + formSize, ly + (lineHeight + formSize) / 2, paint);
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.LEFT);
            String label = entries.get(i).getLabel();
            canvas.drawText(label == null ? "" : label, lx + formSize + 5 * dp, ly + lineHeight - paint.descent(), paint);
            ly += lineHeight + legend.getYEntrySpace() * dp;
        }
        right -= legendWidth;

        if (description != null && description.length() > 0) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - getPaddingRight() - 5 * dp,
                    getHeight() - getPaddingBottom() - 5 * dp, paint);
        }

        float radius = Math.min(right - left, bottom - top) / 2;
        if (radius <= 0) {
            return;
        }
        float cx = (left + right) / 2;
        float cy = (top + bottom) / 2;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * dp / radius);

        // 扇区
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f;
            float drawSweep = (sweep - (entries.size() > 1 ? gap : 0)) * phaseY;
            if (drawSweep > 0) {
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, rotationAngle + (angle - rotationAngle + gap / 2) * phaseY, drawSweep, true, paint);
            }
            angle += sweep;
        }

        // 半透明圈与中心空洞
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }

        // 数值与扇区标签，画在环的中线上
        float labelRadius = drawHole ? radius - (radius - radius * holeRadius / 100f) / 2 : radius * 0.7f;
        paint.setTextAlign(Paint.Align.CENTER);
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f;
            double mid = Math.toRadians(rotationAngle + (angle - rotationAngle + sweep / 2) * phaseY);
            float x = cx + labelRadius * (float) Math.cos(mid);
            float y = cy + labelRadius * (float) Math.sin(mid);
            float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * dp);
            canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, paint);
            if (e.getLabel() != null) {
                float valueLine = paint.getFontSpacing();
                paint.setColor(entryLabelColor);
                paint.setTextSize(entryLabelTextSize * dp);
                canvas.drawText(e.getLabel(), x, y + valueLine, paint);
            }
            angle += sweep;
        }
    }
}
