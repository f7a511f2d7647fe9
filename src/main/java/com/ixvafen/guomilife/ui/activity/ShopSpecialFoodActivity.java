/*
 * Shows a centred, content-height window holding a swipeable stack of product cards. initThings
 * fills the list, hands it to an adapter on the LikeOrNotView and listens for like or nope swipes,
 * which may toast or close the window depending on position. The next button alternates between
 * triggering a nope and a like, back calls the view's back(), and the close icon finishes the
 * activity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.linyuzai.likeornot.LikeOrNotView;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.Product;
import com.ixvafen.guomilife.presenter.ShopSpecialFoodPresenter;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.adapter.ShopSpecialFoodAdapter;
import com.ixvafen.guomilife.ui.view.ShopSpecialFoodView;

import java.util.ArrayList;

public class ShopSpecialFoodActivity extends ToolBarActivity<ShopSpecialFoodPresenter> implements ShopSpecialFoodView {


    @Bind(R.id.next)
    TextView next;
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.imgClose)
    ImageView imgClose;
    @Bind(R.id.like_or_not)
    LikeOrNotView mLikeOrNotView;
    /**
     * Flipped by every tap on next; it starts false, so the first tap sends nope, the second like,
     * and so on.
     */
    private boolean likeOrNot;

    ShopSpecialFoodAdapter adapter;
    /**
     * Filled in initThings with nine default-constructed Product entries; its last index, 8, is
     * the boundary the swipe callbacks test.
     */
    ArrayList<Product> list = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_special_food;
    }

    @Override
    public void initListeners() {
        // Width fills the screen while height wraps the content, and the window is centred.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        list.add(new Product());
        adapter = new ShopSpecialFoodAdapter(this, list);
        mLikeOrNotView.setAdapter(adapter);
        mLikeOrNotView.setOnLikeOrNotListener(new LikeOrNotView.OnLikeOrNotListener() {
            @Override
            public void onLike(View v, int pos, boolean empty) {
                // With nine items, size is 8: pos 8 shows the "no more" toast, while pos 9 or
                // higher closes the window.
                int size = list.size() - 1;
                if (pos >= size) {
                    if (pos == size) {
                        toast("没有更多了");
                    } else {
                        finishActivity();
                    }
                }
                // Independently of pos, any swipe reported with empty false also closes the
                // window, so pos 8 with empty false both toasts and finishes.
                if (!empty) {
                    finishActivity();
                }
            }

            @Override
            public void onNope(View v, int pos, boolean empty) {
                // Same position rules as onLike: with nine items, pos 8 toasts and a larger pos
                // finishes.
                int size = list.size() - 1;
                if (pos >= size) {
                    if (pos == size) {
                        toast("没有更多了");
                    } else {
                        finishActivity();
                    }
                }
                if (!empty) {
                    finishActivity();
                }
            }

            @Override
            public void onAnimationEnd() {

            }
        });

    }


    @Override
    public ShopSpecialFoodPresenter createPresenter() {
        return new ShopSpecialFoodPresenter();
    }

    @Override
    protected CharSequence provideTitle() {
        // An empty title leaves the toolbar without text.
        return "";
    }

    @OnClick({R.id.back, R.id.next, R.id.imgClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                mLikeOrNotView.back();
                break;
            case R.id.next:
                // The flip happens before the check, so the value tested is the new one.
                likeOrNot = !likeOrNot;
                if (likeOrNot) {
                    mLikeOrNotView.nope();
                } else {
                    mLikeOrNotView.like();
                }
                break;
            case R.id.imgClose:
                // The close icon uses plain finish(), whereas the swipe callbacks go through
                // finishActivity().
                finish();
                break;
        }
    }

}
