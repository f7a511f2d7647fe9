/*
 * Shows a shop-application form. After inflating the layout, it loads the top-level product
 * categories into the first spinner, and each parent choice requests that parent's child
 * categories for the second spinner. The chosen ids are kept as strings in parentid and childId,
 * which both the spinner listeners and the network callbacks overwrite; the child list is replaced
 * each time the parent changes. Submitting from the confirm view checks that the three text fields
 * and a child id are filled, then posts the form with a region id read from another activity, and
 * closes the screen on code 200.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.model.ChildrenCategory;
import com.ixvafen.guomilife.model.ShouYe_ProductCategory;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.utils.AsyncSubscriber;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.angmarch.views.NiceSpinner;

import rx.Subscriber;

public class BusinessShopActivity extends BaseActivity2 {

    /**
     * ButterKnife.bind fills only imgTop and the two spinners; initData and initTitle look up the
     * other views by hand.
     */
    @Bind(R.id.imgTop)
    ImageView imgTop;
    EditText etName;
    EditText etAddress;
    EditText etPhone;
    TextView txtConfirm;

    @Bind(R.id.nice_spinner)
    NiceSpinner niceSpinner;
    @Bind(R.id.nice_spinner2)
    NiceSpinner niceSpinner2;

    ImageView fanhui;
    /**
     * These are parallel lists: categoriesName.get(i) is the label shown for categories.get(i), so
     * a spinner position indexes straight into the data list. The child pair works the same way.
     */
    ArrayList<ShouYe_ProductCategory> categories = new ArrayList<>();
    ArrayList<ChildrenCategory> categoriesChild = new ArrayList<>();

    ArrayList<String> categoriesName = new ArrayList<>();
    ArrayList<String> categoriesChildName = new ArrayList<>();

    /**
     * The ids are strings, built by appending the numeric Id to an empty string. childId stays
     * null until a child list arrives, and the submit check treats null as missing.
     */
    private String parentid;
    private String childId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_shop);
        // Binding must run before Glide and the listener setup, because both read the fields
        // assigned here.
        ButterKnife.bind(this);

        Glide.with(this).load("http://203.0.113.10/image/business_shopback.png").into(imgTop);
        initTitle();
        initData();

        // After this response, the first parent is taken from the response itself rather than from
        // a spinner event.
        SelectProductCategory();

        //一级分类
        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes categories, the list whose names fill this spinner. Picking
                // the third entry, for example, makes categories.get(2).Id the parent for the
                // child request.
                parentid = "" + categories.get(position).Id;
                SelectChildrenCategory();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        niceSpinner2.setText("请选择");
        niceSpinner.setText("请选择");


        //二级分类
        niceSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Replaces the preselected first child with the user's pick from whichever list
                // the latest child response installed.
                childId = "" + categoriesChild.get(position).Id;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void initData() {
        etName = (EditText) findViewById(R.id.etName);
        etAddress = (EditText) findViewById(R.id.etAddress);
        etPhone = (EditText) findViewById(R.id.etPhone);
        txtConfirm = (TextView) findViewById(R.id.txtConfirm);
        // The activity itself is the listener, so taps on the confirm view reach onClick below.
        txtConfirm.setOnClickListener(this);
    }

    private void initTitle() {
        fanhui = (ImageView) findViewById(R.id.fanhui);
        setListener(fanhui);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.txtConfirm:
                String name = etName.getText().toString();
                String phone = etPhone.getText().toString();
                String address = etAddress.getText().toString();
                // TextUtils.isEmpty is true for null as well as for an empty string. A null
                // childId, from no child list yet or an empty one, therefore blocks the submit
                // just like a blank field. parentid is not checked because it is not sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(childId)){
                    ToolsUtil.toast(this, "请补全信息");
                    return;
                }

                HashMap<String,Object> map = new HashMap<>();
                map.put("shopname", name);
                map.put("address", address);
                map.put("phone", phone);
                // The region comes from a static field on another activity, so it holds whatever
                // that screen last stored there.
                map.put("areaid", A0_ShouYeActivity.countryId);
                map.put("categoryid", childId);
                HttpUtils.otherShopApply(HttpUtils.getJSONParam("ApplyOpenShopNew", map), new Subscriber<BaseEntityRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToolsUtil.print("----", "申请开积分店错误：" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseEntityRes res) {
                        // Only code 200 counts as accepted and closes the form. Any other code
                        // shows the server's error text and leaves the entered data in place for
                        // another try.
                        if (res.code == 200) {
                            ToolsUtil.toast(BusinessShopActivity.this, "申请成功，请等待审核");
                            finish();
                        } else {
                            ToolsUtil.toast(BusinessShopActivity.this, res.error);
                        }
                    }
                });


                break;
        }

    }


    /**
     * 一级分类
     */
    public void SelectProductCategory() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.SelectProductCategory(HttpUtils.getJSONParam("SelectProductCategory", map),//没有context
                new Subscriber<BaseEntityRes<ArrayList<ShouYe_ProductCategory>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseEntityRes<ArrayList<ShouYe_ProductCategory>> res) {
                        if (res.code == 200) {

                            categories.clear();
                            // The response list replaces the field, so spinner positions now index
                            // the server's list. categoriesName is rebuilt from it in the same
                            // order.
                            categories = res.data;
                            categoriesName.clear();
                            for (ShouYe_ProductCategory shouYe_productCategory : categories) {
                                categoriesName.add(shouYe_productCategory.Name);
                            }
                            niceSpinner.attachDataSource(categoriesName);

                            // Taking the first parent at once lets a child list load before the
                            // user touches either spinner.
                            parentid = "" + categories.get(0).Id;

                            SelectChildrenCategory();
                        } else {
                            ToolsUtil.toast(BusinessShopActivity.this, res.error);
                        }
                    }
                });
    }

    /**
     * 二级分类
     */
    public void SelectChildrenCategory() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("parentid", parentid);
        // The request carries the current parentid, so a call made after a parent change asks for
        // that parent's children. The success callback replaces the child list, its names and
        // childId together.
        HttpUtils.SelectChildrenCategory(HttpUtils.getJSONParam("SelectChildrenCategory", map),
                new AsyncSubscriber<ArrayList<ChildrenCategory>>(this) {
                    @Override
                    public void onRecevieSuccess(ArrayList<ChildrenCategory> t) {
                        categoriesChild.clear();
                        categoriesChild = t;

                        //更新二级分类Spinner
                        categoriesChildName.clear();
                        for (ChildrenCategory shouYe_productCategory : categoriesChild) {
                            categoriesChildName.add(shouYe_productCategory.Name);
                        }
                        niceSpinner2.attachDataSource(categoriesChildName);

                        // Preselects the first child so a submit without touching the second
                        // spinner still sends a category. An empty list leaves no child selected.
                        childId = categoriesChild.isEmpty() ? null : "" + categoriesChild.get(0).Id;
                    }
                });
    }
}
