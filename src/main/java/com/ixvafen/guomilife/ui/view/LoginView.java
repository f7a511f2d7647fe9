/*
 * Pairs a success and an error callback for login, token, login check and user status; unlike most
 * views here it does not extend BaseView.
 */
package com.ixvafen.guomilife.ui.view;

public interface LoginView {
    /**
     * 登录成功时回调此方法
     * @param result 登录后返回的账号id
     */
    void loginSuccess(String result);
    void loginError(String msg);
    void getTokenSuccess(String result);
    void getTokenError(String msg);
    void isLoginSuccess(String result);
    void isLoginError(String msg);
    void getUserStatusSuccess(String status);
    void getUserStatusError(String msg);//获取用户的状态 (冻结或正常)
}
