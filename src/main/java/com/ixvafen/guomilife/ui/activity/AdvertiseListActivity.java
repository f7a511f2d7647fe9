/*
 * Loads the advertise list for a shop id taken from the intent and shows it in a list view. Butter
 * Knife binds the views and the back-button click.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.DianPuNew;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.adapter.ShopDetailAdvertiseListAdapter;
import com.ixvafen.guomilife.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Subscriber;

public class AdvertiseListActivity extends BaseActivity2 {

    @Bind(R.id.fanhui)
    ImageView fanhui;
    @Bind(R.id.listview)
    ListView listview;
    ShopDetailAdvertiseListAdapter adapterPin;

    private int shopid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_list);
        // Must come after setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        // Defaults to 0 when the "id" extra is absent.
        shopid=getIntent().getIntExtra("id",0);
        HashMap<String,Object> map2=new HashMap<>();
        map2.put("shopid",shopid);
        HttpUtils.getAdvertiseList(HttpUtils.getJSONParam("GetAdvertiseList", map2), new Subscriber<BaseEntityRes<ArrayList<DianPuNew>>>() {

            @Override
            public void onNext(BaseEntityRes<ArrayList<DianPuNew>> response) {
                // The adapter is set only for a 200 response with at least one item. Otherwise the
                // list stays empty, and since onError is empty, failures leave it empty as well.
                if (response.code == 200&&response.data.size()>0) {
                    adapterPin = new ShopDetailAdvertiseListAdapter(AdvertiseListActivity.this, response.data);
                    listview.setAdapter(adapterPin);
                }
            }
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Triggered through the generated binder, which wires this method to the fanhui click.
     */
    @OnClick(R.id.fanhui)
    public void onViewClicked() {
        finish();
    }
}
