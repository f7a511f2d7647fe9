// Stand-in for com.linyuzai.likeornot.LikeOrNotView (LikeOrNotView library fork, not served by a registry).
// Working replacement: a stack of cards from the adapter; the top card is dragged by touch and swiped
// right (like) or left (nope), or swiped by like()/nope(); back() brings the last card back.
// Children from XML stay below the cards and do not move.
package com.linyuzai.likeornot;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class LikeOrNotView extends FrameLayout {
    private static final int SHOWN = 3;
    private static final long DURATION = 300;
    private BaseAdapter adapter;
    private OnLikeOrNotListener likeOrNotListener;
    private OnItemClickListener itemClickListener;
    private final List<View> cards = new ArrayList<>();
    /** 当前顶部卡片在适配器中的位置 */
    private int position;
    private boolean animating;
    private final int touchSlop;
    private float downX, downY;
    private boolean dragging;

    public LikeOrNotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        position = 0;
        refresh();
    }

    public void setOnLikeOrNotListener(OnLikeOrNotListener listener) {
        likeOrNotListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** 从第 position 张卡片重新开始显示。 */
    public void setmLoadPosition(int position) {
        this.position = position;
        refresh();
    }

    public void like() {
        swipe(true);
    }

    public void nope() {
        swipe(false);
    }

    /** 撤回上一张滑走的卡片。 */
    public void back() {
        if (!animating && position > 0) {
            position--;
            refresh();
        }
    }

    private void refresh() {
        for (View card : cards) {
            removeView(card);
        }
        cards.clear();
        if (adapter == null) {
            return;
        }
        int end = Math.min(adapter.getCount(), position + SHOWN);
        // 由下往上叠放，顶部为当前卡片；下面的卡片略缩小、下移
        for (int i = end - 1; i >= position; i--) {
            View card = adapter.getView(null, this, i);
            int depth = i - position;
            card.setScaleX(1f - 0.05f * depth);
            card.setScaleY(1f - 0.05f * depth);
            card.setTranslationY(depth * 10 * getResources().getDisplayMetrics().density);
            addView(card);
            cards.add(0, card);
        }
    }

    private View top() {
        return cards.isEmpty() ? null : cards.get(0);
    }

    private void swipe(final boolean like) {
        final View top = top();
        if (top == null || animating) {
            return;
        }
        animating = true;
        float width = getWidth() > 0 ? getWidth() : top.getWidth();
        top.animate().translationX(like ? width * 1.5f : -width * 1.5f).rotation(like ? 20f : -20f)
                .setDuration(DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        animating = false;
                        int swiped = position;
                        position++;
                        refresh();
                        boolean hasMore = position < adapter.getCount();
                        if (likeOrNotListener != null) {
                            if (like) {
                                likeOrNotListener.onLike(top, swiped, hasMore);
                            } else {
                                likeOrNotListener.onNope(top, swiped, hasMore);
                            }
                            likeOrNotListener.onAnimationEnd();
                        }
                    }
                }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && top() != null && !animating
                && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View top = top();
        if (top == null || animating) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    top.setTranslationX(dx);
                    top.setTranslationY(dy);
                    top.setRotation(getWidth() > 0 ? 15f * dx / getWidth() : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(top, position);
                    }
                } else if (Math.abs(dx) > getWidth() / 4f) {
                    swipe(dx > 0);
                } else {
                    top.animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION).start();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                top.animate().translationX(0).translationY(0).rotation(0).setDuration(DURATION).start();
                dragging = false;
                return true;
        }
        return false;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnLikeOrNotListener {
        /** position 为刚滑走的卡片位置；hasMore 表示后面还有卡片。 */
        void onLike(View view, int position, boolean hasMore);

        void onNope(View view, int position, boolean hasMore);

        void onAnimationEnd();
    }
}
