/*
 * Settings menu screen: rows open the XieYiActivity, E1_More_XieYiActivity and AboutGuoMiActivity
 * screens, one row asks to clear the cache, and a button logs the user out after confirmation. All
 * clickable views are passed to setListener and handled by the switch in onClick. Logging out
 * resets the user fields on the BaseApp model and the openid preference before returning to
 * MainActivity.
 */
package com.ixvafen.guomilife.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.ui.activity.base.BaseActivity2;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.CustomDialog;

public class E0_MoreActivity extends BaseActivity2 {

    private RelativeLayout layout_xieyi,layout_hezuo,layout_guanyu_guommi,layout_qingkong;
    private Button btn_tuichu;
    ImageView fanhui;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.ui_e0_morelist);
    }

    @Override
    public void initView(int viewId) {
        super.initView(viewId);
        layout_xieyi =(RelativeLayout)findViewById(R.id.layout_xieyi);
        layout_hezuo =(RelativeLayout)findViewById(R.id.layout_hezuo);
        layout_guanyu_guommi =(RelativeLayout)findViewById(R.id.layout_guanyu_guommi);
        layout_qingkong=(RelativeLayout)findViewById(R.id.layout_qingkong);
        btn_tuichu=(Button)findViewById(R.id.btn_tuichu);
        fanhui=(ImageView) findViewById(R.id.fanhui);
        // The switch in onClick has a case for each view passed here, so a new clickable row needs
        // both an entry here and a case there.
        setListener(layout_xieyi,layout_hezuo,layout_guanyu_guommi,btn_tuichu, layout_qingkong,fanhui);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.fanhui:
                finish();
                break;
            case R.id.layout_hezuo:
                // layout_hezuo opens E1_More_XieYiActivity while layout_xieyi opens XieYiActivity.
                Intent intent_hezuo = new Intent(this,E1_More_XieYiActivity.class);
                startActivity(intent_hezuo);
                break;
            case R.id.layout_xieyi:
                Intent intent = new Intent(this,XieYiActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_qingkong:
                // Confirming runs the success toast handler below; No passes a null listener, so
                // the dialog just closes.
                new AlertDialog.Builder(v.getContext()).setMessage("确定清空缓存吗？") .setPositiveButton("是", new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(E0_MoreActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton("否",null).show();
                break;
            case R.id.layout_guanyu_guommi:
                Intent intent_guanyuguomi = new Intent(this,AboutGuoMiActivity.class);
                startActivity(intent_guanyuguomi);
                break;
            case R.id.btn_tuichu:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("确定退出？");
                builder.setPositiveButton("确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Logout sets the login and pay-password flags to false, the user
                                // id to 0 and the username to null, and the other text fields to
                                // empty strings; code reading the model after logout must allow
                                // for both null and empty values.
                                dialog.dismiss();
                                BaseApp.getModel().setLogin(false);
                                BaseApp.getModel().setUserid(0);
                                BaseApp.getModel().setUsername(null);
                                BaseApp.getModel().setPassword("");
                                BaseApp.getModel().setAvatar("");
                                BaseApp.getModel().setName("");
                                BaseApp.getModel().setMobile("");
                                BaseApp.getModel().setIsSetPayPwd(false);
                                // The openid preference is emptied as well, so it is not left
                                // behind from this account.
                                putSharedPreferenceValue("openid", "");
                                // MainActivity is started before this screen finishes, so the user
                                // lands there instead of returning to the previous screen.
                                startActivity(new Intent(E0_MoreActivity.this, MainActivity.class));
                                finish();
                            }
                        });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
                break;
        }
    }
}
