/*
 * Shows a form for applying to open an online points shop and submits it to the server. Setup
 * loads the header image. The confirm click checks the name and address, then posts an
 * ApplyOpenPointShopNew request that includes the current user's id as shopid. A response code of
 * 200 shows a success toast and closes the screen, and any other code shows the server's error
 * text.
 */
package com.ixvafen.guomilife.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.model.BaseEntityRes;
import com.ixvafen.guomilife.presenter.CooperatePresenter;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.ui.activity.base.ToolBarActivity;
import com.ixvafen.guomilife.ui.view.CooperateView;
import com.ixvafen.guomilife.utils.HttpUtils;
import com.ixvafen.guomilife.utils.ToolsUtil;

import java.util.HashMap;

import rx.Subscriber;

public class BusinessOnLineActivity extends ToolBarActivity<CooperatePresenter> implements CooperateView {


    @Bind(R.id.imgTop)
    ImageView imgTop;
    @Bind(R.id.etName)
    EditText etName;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.etAddress)
    EditText etAddress;
    @Bind(R.id.txtConfirm)
    TextView txtConfirm;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_online;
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
        // Glide loads the header image straight into imgTop.
        Glide.with(this).load("http://203.0.113.10/image/business_onlineback.png").into(imgTop);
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
        // Only the name and address are required. An empty phone is still sent as an empty string.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
            ToolsUtil.toast(this, "请补全信息");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("shopname", name);
            map.put("address", address);
            map.put("phone", phone);
            // The shopid comes from the logged-in user's id held in the app model.
            map.put("shopid", BaseApp.getModel().getUserid());
            // The request differs from the cooperation form in its action name and in these four
            // fields.
            HttpUtils.otherShopApply(HttpUtils.getJSONParam("ApplyOpenPointShopNew", map), new Subscriber<BaseEntityRes>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    // A network or parsing failure is only logged, and the form stays open.
                    ToolsUtil.print("----", "申请开积分店错误：" + throwable.getMessage());
                }

                @Override
                public void onNext(BaseEntityRes response) {
                    // Code 200 means the application was accepted, so the activity closes.
                    // Otherwise the server's error message is shown and the user can retry.
                    if (response.code == 200) {
                        ToolsUtil.toast(BusinessOnLineActivity.this, "申请成功，请等待审核");
                        finish();
                    } else {
                        ToolsUtil.toast(BusinessOnLineActivity.this, response.error);
                    }
                }
            });
        }
    }
}
