/*
 * Shows a shop application form with three cascading area pickers for province, city and county,
 * and submits it to the server. Setup starts selectProvince. Each area load fills its spinner,
 * takes the first entry's Id as the current choice and then loads the next level. A spinner
 * selection replaces that level's Id and reloads the levels below it. The confirm click checks the
 * text fields and the chosen city, then posts an ApplyOpenShop request and closes the screen when
 * the response code is 200.
 */
package com.ixvafen.guomilife.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.AreaShi;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.presenter.CooperatePresenter;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.CooperateView;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.angmarch.views.NiceSpinner;

import rx.Subscriber;

public class BusinessCooperateActivity extends ToolBarActivity<CooperatePresenter> implements CooperateView {


    @Bind(R.id.imgTopBack)
    ImageView imgTopBack;
    @Bind(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @Bind(R.id.nice_spinner2)
    NiceSpinner niceSpinner2;
    @Bind(R.id.nice_spinner3)
    NiceSpinner niceSpinner3;
    @Bind(R.id.txtConfirm)
    TextView txtConfirm;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.etPhone)
    EditText etPhone;

    /**
     * These hold the selected area Ids as strings, and each one is sent as the parentid of the
     * next level's query.
     */
    private String parentid;//省
    private String childId;//市
    private String thirdId;//县

    /**
     * Each AreaShi list is index-aligned with its name list below, so a spinner position picks the
     * area at the same index.
     */
    ArrayList<AreaShi> categories = new ArrayList<>();
    ArrayList<AreaShi> categoriesChild = new ArrayList<>();
    ArrayList<AreaShi> categoriesThird = new ArrayList<>();

    /**
     * The name lists keep the same instances and are cleared and refilled before each
     * attachDataSource call.
     */
    ArrayList<String> categoriesName = new ArrayList<>();
    ArrayList<String> categoriesChildName = new ArrayList<>();
    ArrayList<String> categoriesThirdName = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_cooperate;
    }

    @Override
    public CooperatePresenter createPresenter() {
        return new CooperatePresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        // The image is loaded as a Bitmap into a SimpleTarget and set on imgTopBack once it is
        // ready.
        Glide.with(this).load("http://203.0.113.10/image/cooperateback.png").asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                imgTopBack.setImageBitmap(resource);
            }
        });
        // This placeholder text stays until each spinner receives its data source.
        niceSpinner2.setText("请选择");
        niceSpinner.setText("请选择");
        niceSpinner3.setText("请选择");

        // This starts the cascade, which runs province → first province's cities → first city's
        // counties without any user input.
        selectProvince();
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, picking position 2 reads categories.get(2).Id; an Id of 15 gives
                // parentid "15", and selectCity then reloads the cities and counties.
                parentid = categories.get(position).Id + "";
                selectCity();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        niceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This re-selects the city and reloads only the county level beneath it.
                childId = categoriesChild.get(position).Id + "";
                selectCountry();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        niceSpinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The county is the last level, so selecting it only records its Id.
                thirdId = categoriesThird.get(position).Id + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    protected CharSequence provideTitle() {
        return "";
    }

    @OnClick(R.id.txtConfirm)
    public void onViewClicked() {
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String address = etAddress.getText().toString();
        // The check tests childId rather than thirdId, so a city whose county list came back empty
        // passes with thirdId null, and that null is sent as areaid.
        if(TextUtils.isEmpty(name)||TextUtils.isEmpty(address)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(childId)){
            ToolsUtil.toast(this, "请补全信息");
        }else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("shopname", name);
            // The password is a fixed number, and the username reuses the phone text.
            map.put("password", 88888888);
            map.put("address", address);
            map.put("lat", "");
            map.put("lng", "");
            map.put("phone", phone);
            map.put("username", phone);
            map.put("areaid", thirdId);
            map.put("categoryid", 0);
            // getJSONParam wraps the map under the action name "ApplyOpenShop", and the reply
            // arrives in this Subscriber.
            HttpUtils.otherShopApply(HttpUtils.getJSONParam("ApplyOpenShop", map), new Subscriber<BaseEntityRes>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable throwable) {
                    // A failed request is only logged, and the user sees no message.
                    ToolsUtil.print("----", "申请开积分店错误：" + throwable.getMessage());
                }
                @Override
                public void onNext(BaseEntityRes response) {
                    // Only code 200 counts as success and closes the activity. Any other code
                    // shows the server's error text.
                    if(response.code==200){
                        ToolsUtil.toast(BusinessCooperateActivity.this, "申请成功，请等待审核");
                        finish();
                    }else {
                        ToolsUtil.toast(BusinessCooperateActivity.this, response.error);
                    }
                }
            });
        }
    }

    //获取省
    public void selectProvince() {
        HashMap<String, Object> map = new HashMap<>();
        // A parentid of 0 asks the server for the top level, the provinces.
        map.put("parentid", 0);
        HttpUtils.SelectAreaByParentId(HttpUtils.getJSONParam("SelectAreaByParentId", map), new AsyncSubscriber<ArrayList<AreaShi>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<AreaShi> t) {
                // The list reference is replaced with the server's list, and the name list is
                // rebuilt in the same order to keep positions aligned.
                categories = t;
                categoriesName.clear();
                for (AreaShi item : categories) {
                    categoriesName.add(item.Name);
                }
                niceSpinner.attachDataSource(categoriesName);
                // The first province is chosen by default so the city spinner fills without
                // waiting for a selection.
                parentid = categories.get(0).Id + "";
                selectCity();
            }
        });
    }

    //获取市
    public void selectCity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", parentid);
        HttpUtils.SelectAreaByParentId(HttpUtils.getJSONParam("SelectAreaByParentId", map), new AsyncSubscriber<ArrayList<AreaShi>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<AreaShi> t) {
                categoriesChild.clear();
                categoriesChild = t;
                categoriesChildName.clear();
                for (AreaShi item : categoriesChild) {
                    categoriesChildName.add(item.Name);
                }
                niceSpinner2.attachDataSource(categoriesChildName);
                // The first city is chosen by default, and its counties are loaded next.
                childId = categoriesChild.get(0).Id + "";

                selectCountry();
            }
        });
    }

    //获取县
    public void selectCountry() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", childId);
        HttpUtils.SelectAreaByParentId(HttpUtils.getJSONParam("SelectAreaByParentId", map), new AsyncSubscriber<ArrayList<AreaShi>>(this) {
            @Override
            public void onRecevieSuccess(ArrayList<AreaShi> t) {
                categoriesThird.clear();
                categoriesThird = t;
                categoriesThirdName.clear();
                for (AreaShi item : categoriesThird) {
                    categoriesThirdName.add(item.Name);
                }
                niceSpinner3.attachDataSource(categoriesThirdName);
                // When the county list is empty, thirdId is set to null instead of reading index
                // 0.
                thirdId = categoriesThird.isEmpty() ? null : categoriesThird.get(0).Id + "";
            }
        });
    }

}
