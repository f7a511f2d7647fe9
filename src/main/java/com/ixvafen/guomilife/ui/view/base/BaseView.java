/*
 * Shared screen contract: keyboard show and hide, activity launch by Class with an optional Bundle
 * and request code, toast and snb messages, finishing, and Context access.
 */
package com.ixvafen.guomilife.ui.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public interface BaseView {

    void showSoftInput(View view);

    void hideSoftMethod(View v);

    void startActivity(Class toClass);

    void startActivityForResult(Class toClass, int requestCode);


    void startActivity(Class toClass, Bundle bundle);

    void startActivityForResult(Class toClass, Bundle bundle, int requestCode);

    /**
     * 弱提示
     */
    void toast(String text);

    /**
     * 长弱提示
     */
    void snb(String text, View rootView);

    /**
     * This overload adds an action label and a click listener to the text and root view.
     */
    void snb(String text, View rootView, String action, View.OnClickListener actionListener);

    /**
     * 挂掉activity
     */
    void finishActivity();

    /**
     * 此页面上的context
     */
    Context getContext();
}
