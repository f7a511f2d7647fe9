package com.ixvafen.guomilife;

import static org.junit.Assert.assertEquals;

import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.presenter.HealthyMoneyListPresenter;
import com.ixvafen.guomilife.ui.view.HealthyMoneyListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The shared rule the list screens rest on: the paging of list presenters. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {
    static {
        // The backend is started in the static initialiser, so it is running before any presenter
        // sends a request.
        Host.backend();
    }

    /** A screen that records what a presenter tells it. */
    static HealthyMoneyListView screen(final List<String> calls) {
        // Every call on the screen is recorded by method name, in call order.
        return (HealthyMoneyListView) Proxy.newProxyInstance(BaseRulesTest.class.getClassLoader(),
                new Class[]{HealthyMoneyListView.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        calls.add(method.getName());
                        // Returning null works only for void methods; a screen method returning a
                        // primitive would throw here.
                        return null;
                    }
                });
    }

    /** A page ends the list when offset plus page size reaches the count, read from either count field. */
    @Test
    public void pagingEndsAtTheRecordCount() {
        List<String> calls = new ArrayList<>();
        HealthyMoneyListPresenter presenter = new HealthyMoneyListPresenter();
        presenter.attachView(screen(calls));
        BaseEntityRes res = new BaseEntityRes();
        res.recordcount = 25;
        // 10 + 10 = 20 is below 25, so there is more.
        presenter.setDataStatus(10, 10, res);
        // 20 + 10 = 30 reaches 25, so there is no more.
        presenter.setDataStatus(20, 10, res);
        res.recordcount = 0;
        res.recordCount = 25;
        // With recordcount at 0, the count of 25 is read from recordCount instead. 30 reaches 25,
        // so there is no more.
        presenter.setDataStatus(20, 10, res);
        assertEquals("[hasMore, noMore, noMore]", calls.toString());
    }
}
