/*
 * Fragment base that builds its view in a fixed order in onCreateView: it inflates
 * provideLayoutId(), binds ButterKnife fields, creates and attaches the presenter, sets the title
 * on an optional toolbar, then calls initThings(view) and initListeners(). The presenter stays
 * attached until onDestroy detaches it. The other methods carry out the BaseView calls through
 * getActivity(): showing and hiding the keyboard, starting activities (optionally with a Bundle
 * under the "data" extra), toasts, snackbars and finishing the host activity.
 */
package com.ixvafen.guomilife.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.presenter.base.BasePresenterImp;
import com.ixvafen.guomilife.ui.view.base.BaseView;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载 provideLayoutId() 布局、绑定控件（ButterKnife）、创建presenter，
 * 再调用 initThings(布局) 和 initListeners()。布局里有 R.id.toolbar 时显示 provideTitle()。
 */
public abstract class ToolBarFragment<P extends BasePresenterImp> extends Fragment implements BaseView {

    protected P presenter;

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching here would add it twice.
        View view = inflater.inflate(provideLayoutId(), container, false);
        // Binding happens before initThings, so annotated view fields are already set when the
        // subclass setup runs.
        ButterKnife.bind(this, view);
        // createPresenter may return null for a page without a presenter. Both attachView here and
        // detachView in onDestroy check for that.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        // provideTitle() defaults to null, which leaves the layout's own toolbar title untouched.
        if (toolbar != null && provideTitle() != null) {
            toolbar.setTitle(provideTitle());
        }
        // initThings runs before initListeners, so listeners can rely on views and state that the
        // subclass set up there.
        initThings(view);
        initListeners();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in onCreateView, so the presenter no longer holds this
        // fragment as its view.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    public abstract int provideLayoutId();

    public abstract P createPresenter();

    public abstract void initListeners();

    /**
     * 布局已加载、控件已绑定、presenter已创建后调用
     */
    protected void initThings(View view) {
    }

    /**
     * 标题栏文字；布局没有标题栏时不用覆盖
     */
    protected String provideTitle() {
        return null;
    }

    @Override
    public void showSoftInput(View view) {
        // Focus is requested first because the input method attaches to the focused view. Without
        // it, SHOW_IMPLICIT may show nothing.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void hideSoftMethod(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 hides the keyboard however it was opened, using the window token of
        // any view in this window.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public void startActivity(Class toClass) {
        startActivity(new Intent(getActivity(), toClass));
    }

    @Override
    public void startActivityForResult(Class toClass, int requestCode) {
        startActivityForResult(new Intent(getActivity(), toClass), requestCode);
    }

    /**
     * bundle放在extra "data"下，目标页用 getIntentData() 取出
     */
    @Override
    public void startActivity(Class toClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), toClass);
        // The target page reads this bundle back under the same "data" key, so that key must match
        // on both sides.
        intent.putExtra("data", bundle);
        startActivity(intent);
    }

    @Override
    public void startActivityForResult(Class toClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), toClass);
        // This is the same "data" extra convention as startActivity(Class, Bundle), with the
        // result delivered back for requestCode.
        intent.putExtra("data", bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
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
        getActivity().finish();
    }
}
