/*
 * Activity base that sets up an optional toolbar and an optional action text after BaseActivity's
 * own initialisation. If R.id.toolbar is present, it gets provideTitle() as its title, becomes the
 * support action bar and shows the up arrow. Selecting that arrow (android.R.id.home) finishes the
 * activity. If R.id.tvAction is present, canAction() decides its visibility and clicks go to
 * action(). Subclasses override those two methods to turn the action on.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;

/**
 * 带标题栏的Activity基类：布局里有 R.id.toolbar（可 include @layout/base_toolbar）时，
 * 显示 provideTitle() 的标题和返回键；标题栏右侧的 R.id.tvAction 在 canAction() 为true时显示，点击调用 action()。
 * 没有这些控件时只做 BaseActivity 的事
 */
public abstract class ToolBarActivity<P extends BasePresenterImp> extends BaseActivity<P> {

    protected Toolbar mToolbar;
    /**
     * 标题栏右侧的操作文字（如“保存”），布局没有时为null
     */
    protected TextView tvAction;

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mToolbar.setTitle(provideTitle());
            // setSupportActionBar must come before getSupportActionBar, which returns the action
            // bar backed by this toolbar only after that call.
            setSupportActionBar(mToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        tvAction = (TextView) findViewById(R.id.tvAction);
        if (tvAction != null) {
            // canAction() is read once at setup, so a subclass that changes its answer later must
            // set tvAction's visibility itself.
            tvAction.setVisibility(canAction() ? View.VISIBLE : View.GONE);
            tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    action();
                }
            });
        }
    }

    /**
     * 是否显示标题栏右侧的操作文字
     */
    public boolean canAction() {
        return false;
    }

    /**
     * 点击标题栏右侧的操作文字
     */
    protected void action() {
    }

    protected abstract CharSequence provideTitle();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Returning true consumes the up-arrow event, so the superclass does not handle it a
            // second time.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
