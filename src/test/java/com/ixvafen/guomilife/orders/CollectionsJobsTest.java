package com.ixvafen.guomilife.orders;

import static com.ixvafen.guomilife.orders.OrdersJobsTest.drain;
import static com.ixvafen.guomilife.orders.OrdersJobsTest.items;
import static com.ixvafen.guomilife.orders.OrdersJobsTest.row;
import static com.ixvafen.guomilife.orders.OrdersJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.MyFavProduct;
import com.ixvafen.guomilife.ui.activity.D1_MyCollectionActivity;
import com.ixvafen.guomilife.ui.activity.OnLineMarketProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Area R, my collections, as the demo user: seeded with two favourite shops and a favourite
 * product.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionsJobsTest {

    @Test
    public void r14_manageCollections() {
        Flow.signIn();
        D1_MyCollectionActivity a = Flow.open(D1_MyCollectionActivity.class);
        ListView shops = (ListView) a.findViewById(R.id.collection_shangjia_listview);
        assertTrue(Flow.waitFor(() -> !items(shops, MyFavProduct.class).isEmpty()));
        List<MyFavProduct> before = items(shops, MyFavProduct.class);
        assertTrue(shown(a).contains(before.get(0).Name));
        Flow.click(a, R.id.collection_bianji);
        assertEquals("取消", ((TextView) a.findViewById(R.id.collection_bianji_text)).getText().toString());
        CheckBox check = (CheckBox) row(shops, 0).findViewById(R.id.shangjia_checkBox);
        assertEquals(View.VISIBLE, check.getVisibility());
        check.performClick();
        Flow.click(a, R.id.btn_delete2);
        assertTrue(Flow.waitFor(() -> "删除收藏商品".equals(Flow.toast())));
        assertEquals(before.size() - 1, items(shops, MyFavProduct.class).size());

        D1_MyCollectionActivity again = Flow.open(D1_MyCollectionActivity.class);
        ListView shops2 = (ListView) again.findViewById(R.id.collection_shangjia_listview);
        assertTrue(Flow.waitFor(() -> shops2.getAdapter() != null));
        List<MyFavProduct> after = items(shops2, MyFavProduct.class);
        assertEquals(before.size() - 1, after.size());
        assertEquals(before.get(1).Id, after.get(0).Id);
        // 商品收藏：点一行打开商品页
        Flow.click(again, R.id.collection_jifenshangpin);
        ListView products = (ListView) again.findViewById(R.id.collection_group1_listview);
        assertTrue(Flow.waitFor(() -> !items(products, MyFavProduct.class).isEmpty()));
        MyFavProduct product = items(products, MyFavProduct.class).get(0);
        assertTrue(shown(again).contains(product.ProductName));
        drain();
        products.performItemClick(null, 1, 0);
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(OnLineMarketProductActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(product.ProductId, open.getIntExtra("productid", 0));
    }

}
