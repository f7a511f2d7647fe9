package com.ixvafen.guomilife;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.MyWallet;
import com.ixvafen.guomilife.presenter.HealthyMoneyListPresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.view.HealthyMoneyListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The shared rules the screens rest on: the encrypted request and the paging of list presenters. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    static {
        Host.backend();
    }

    /** A screen that records what a presenter tells it. */
    static HealthyMoneyListView screen(final List<String> calls, final MyWallet[] wallet) {
        return (HealthyMoneyListView) Proxy.newProxyInstance(BaseRulesTest.class.getClassLoader(),
                new Class[]{HealthyMoneyListView.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        if (method.getName().equals("getDataSuccess")) {
                            wallet[0] = (MyWallet) args[0];
                        }
                        calls.add(method.getName());
                        return null;
                    }
                });
    }

    /** HttpUtils encrypts the request with AESOperator; the server reads it and the list comes back paged. */
    @Test
    public void listPresenterGetsAnEncryptedRequestAnsweredAndPaged() {
        BaseApp.getModel().setUserid(10001);
        List<String> calls = new ArrayList<>();
        MyWallet[] wallet = new MyWallet[1];
        HealthyMoneyListPresenter presenter = new HealthyMoneyListPresenter();
        presenter.attachView(screen(calls, wallet));
        presenter.getData(0, 10);
        for (int i = 0; i < 100 && calls.size() < 2; i++) {
            Host.settle(100);
        }
        assertEquals("getDataSuccess", calls.get(0));
        assertNotNull(wallet[0].List);
        assertEquals(wallet[0].List.size() < 10 ? "noMore" : "hasMore", calls.get(1));
    }

    /** A page ends the list when offset plus page size reaches the count, read from either count field. */
    @Test
    public void pagingEndsAtTheRecordCount() {
        List<String> calls = new ArrayList<>();
        HealthyMoneyListPresenter presenter = new HealthyMoneyListPresenter();
        presenter.attachView(screen(calls, new MyWallet[1]));
        BaseEntityRes res = new BaseEntityRes();
        res.recordcount = 25;
        presenter.setDataStatus(10, 10, res);
        presenter.setDataStatus(20, 10, res);
        res.recordcount = 0;
        res.recordCount = 25;
        presenter.setDataStatus(20, 10, res);
        assertEquals("[hasMore, noMore, noMore]", calls.toString());
    }
}
