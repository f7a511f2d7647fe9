/*
 * Draws a pill-shaped flash-sale bar: an outline, a part filled in proportion to current over
 * total, and a centered count label. The bar is redrawn whenever setTotalAndCurrentCount changes
 * the numbers.
 */
package com.ixvafen.guomilife.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvafen.guomilife.R;

/**
 * 限时抢购的进度条：按 已抢/总数 填充，条上写"已抢X件"（抢光时"已抢光"）
 */
public class SaleProgressView extends View {

    private int total, current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Using half the height as the corner radius makes the ends round.
        float r = getHeight() / 2f;
        int color = getResources().getColor(R.color.theme_color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(color);
        // Inset by 1px so the 2px stroke is not clipped at the edges.
        rect.set(1, 1, getWidth() - 1, getHeight() - 1);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (total > 0 && current > 0) {
            // The fill stops at full width. With width 202, total 100 and current 30, the right
            // edge is 1 + 200 × 0.3 = 61.
            rect.right = 1 + (getWidth() - 2) * Math.min(1f, (float) current / total);
            canvas.drawRoundRect(rect, r, r, paint);
        }
        paint.setColor(getResources().getColor(R.color.gray_font_0));
        paint.setTextSize(getHeight() * 0.6f);
        String text = total > 0 && current >= total ? "已抢光" : "已抢" + current + "件";
        // Subtracting half of ascent plus descent centers the text vertically on the bar.
        canvas.drawText(text, getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
