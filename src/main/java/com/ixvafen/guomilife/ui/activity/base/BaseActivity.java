/*
 * Gives presenter-based screens one fixed startup sequence and implements the shared view contract
 * for them. The presenter is attached in onCreate before initThings runs and is detached in
 * onDestroy. The class also provides helpers for toasts, snackbars, the soft keyboard, values kept
 * through UserUtil, and starting screens with a bundle under the "data" extra that getIntentData
 * reads back.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.base.BaseView;
import com.ixvafen.guomilife.utils.UserUtil;

import butterknife.ButterKnife;

/**
 * Activity基类：加载布局、绑定控件（ButterKnife）、创建presenter，
 * 依次调用 beforeSetCView → setContentView(provideContentViewId) → initThings → initListeners
 */
public abstract class BaseActivity<P extends BasePresenterImp> extends AppCompatActivity implements BaseView {

    /**
     * createPresenter() 的结果，可为null（页面不用presenter）
     */
    protected P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so no view can be looked up yet.
        beforeSetCView(savedInstanceState);
        setContentView(provideContentViewId());
        // Binding has to follow setContentView so the annotated views can be found.
        ButterKnife.bind(this);
        presenter = createPresenter();
        // A subclass that returns null skips the attach here and the detach in onDestroy.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // initThings can already use the presenter and bound views, and initListeners runs after
        // it; e.g. OnLineMarketProductActivity finds its views in initThings and sets their
        // listeners in initListeners.
        initThings(savedInstanceState);
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * setContentView之前调用
     */
    public void beforeSetCView(Bundle savedInstanceState) {
    }

    protected abstract int provideContentViewId();

    public abstract P createPresenter();

    /**
     * 布局已加载、控件已绑定、presenter已创建后调用
     */
    protected void initThings(Bundle savedInstanceState) {
    }

    public abstract void initListeners();

    /**
     * 本地保存的值（与 UserUtil 同一存储），没保存过返回 ""
     */
    public String getSharedPreferenceValue(String key) {
        return new UserUtil(this).getSharedPreferences(key);
    }

    public void putSharedPreferenceValue(String key, String value) {
        new UserUtil(this).putSharedPreferences(key, value);
    }

    @Override
    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideSoftMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Overloads that start a screen by class with no extras.
     */
    @Override
    public void startActivity(Class toClass) {
        startActivity(new Intent(this, toClass));
    }

    @Override
    public void startActivityForResult(Class toClass, int requestCode) {
        startActivityForResult(new Intent(this, toClass), requestCode);
    }

    /**
     * bundle放在extra "data"下，目标页用 getIntentData() 取出
     */
    @Override
    public void startActivity(Class toClass, Bundle bundle) {
        Intent intent = new Intent(this, toClass);
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class toClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, toClass);
        intent.putExtra("data", bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * startActivity(Class, Bundle) 传来的bundle；没有时为空Bundle
     */
    public Bundle getIntentData() {
        Bundle bundle = getIntent().getBundleExtra("data");
        // Returning an empty Bundle lets callers read keys without a null check.
        return bundle == null ? new Bundle() : bundle;
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String text, View rootView) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void snb(String text, View rootView, String action, View.OnClickListener actionListener) {
        Snackbar.make(rootView, text, Snackbar.LENGTH_LONG).setAction(action, actionListener).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The activity itself serves as the context for callers of the view interface.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
