package com.ixvafen.guomilife.account;

import static com.ixvafen.guomilife.Flow.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import com.ixvafen.guomilife.Flow;
import com.ixvafen.guomilife.R;
import com.ixvafen.guomilife.host.Host;
import com.ixvafen.guomilife.ui.activity.BangDingShouJiHaoActivity;
import com.ixvafen.guomilife.ui.activity.D1_LoginActivity;
import com.ixvafen.guomilife.ui.activity.D1_MyZiliaoActivity;
import com.ixvafen.guomilife.ui.activity.D2_WangJiMiMaActivity;
import com.ixvafen.guomilife.ui.activity.D2_XiuGaiMiMaActivity;
import com.ixvafen.guomilife.ui.activity.D2_ZhuCeActivity;
import com.ixvafen.guomilife.ui.activity.ForgetZhiFuPasswordActivity;
import com.ixvafen.guomilife.ui.activity.base.BaseApp;
import com.ixvafen.guomilife.utils.UserUtil;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.smssdk.SMSSDK;

/** Area A (account) jobs A-03..A-08, each driven through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** register from the login screen with the SMS code; the new user is then signed in. */
    @Test
    public void a03_registerWithSmsCode() throws Exception {
        register("13970000003", "111111");
        assertEquals("13970000003", BaseApp.getModel().getUsername());
        assertTrue(signsIn("13970000003", "111111"));
    }

    /** forgot password from the login screen, signed out; no code passes before one is sent, a wrong one is refused, the right one resets the phone it went to. */
    @Test
    public void a04_forgotPassword() throws Exception {
        server("LoginService", "{\"function\":\"Register\",\"username\":\"13970000004\",\"password\":\"111111\"}");
        BaseApp.getModel().setLogin(false);
        BaseApp.getModel().setUserid(0);
        D1_LoginActivity login = open(D1_LoginActivity.class);
        Flow.click(login, R.id.tv_wangjimima);
        Activity forgot = next(login);
        assertTrue(forgot instanceof D2_WangJiMiMaActivity);
        Flow.type(forgot, R.id.et_phone, "13970000004");
        Flow.type(forgot, R.id.et_mima1, "222222");
        Flow.type(forgot, R.id.et_mima2, "222222");
        Flow.type(forgot, R.id.et_yanzhengma, "541531745");
        Flow.click(forgot, R.id.btn_zhuce);
        assertEquals("验证码验证失败，请稍后再试！", Flow.toast());
        Flow.click(forgot, R.id.txt_yanzhengma);
        String code = smsCode("13970000004");
        Flow.type(forgot, R.id.et_yanzhengma, "000000");
        Flow.click(forgot, R.id.btn_zhuce);
        assertEquals("验证码验证失败，请稍后再试！", Flow.toast());
        // the field switched to another account after the code went out: only the code's phone is reset
        Flow.type(forgot, R.id.et_phone, "13800000002");
        Flow.type(forgot, R.id.et_yanzhengma, code);
        Flow.click(forgot, R.id.btn_zhuce);
        Flow.waitFor(forgot::isFinishing);
        assertEquals("修改密码成功！", Flow.toast());
        assertTrue(signsIn("13800000002", "123456"));
        assertTrue(signsIn("13970000004", "222222"));
    }

    /** change the login password from the profile, first by SMS code (for the phone the code went to), then by the old password. */
    @Test
    public void a05_changePassword() throws Exception {
        String phone = "13970000005";
        newUser(phone, "111111");
        D1_MyZiliaoActivity profile = open(D1_MyZiliaoActivity.class);
        Flow.click(profile, R.id.my_xiugaimima);
        Activity change = next(profile);
        assertTrue(change instanceof D2_XiuGaiMiMaActivity);
        Flow.type(change, R.id.et_phone, phone);
        Flow.click(change, R.id.txt_yanzhengma);
        Flow.type(change, R.id.et_yanzhengma, SMSSDK.lastCode(phone));
        Flow.type(change, R.id.et_phone, "13800000002");
        Flow.type(change, R.id.et_new_mima1_byYanZhengMa, "222222");
        Flow.type(change, R.id.et_new_mima2_byYanZhengMa, "222222");
        Flow.click(change, R.id.btn_queren);
        Flow.waitFor(change::isFinishing);
        assertEquals("修改成功！", Flow.toast());

        change = open(D2_XiuGaiMiMaActivity.class);
        Flow.click(change, R.id.user_login_zhang);
        Flow.type(change, R.id.et_sjh, phone);
        Flow.type(change, R.id.et_old_mima_byold, "222222");
        Flow.type(change, R.id.et_new_mima1_byold, "333333");
        Flow.type(change, R.id.et_new_mima2_byold, "333333");
        Flow.click(change, R.id.btn_queren);
        Flow.waitFor(change::isFinishing);
        assertEquals("密码修改成功！", Flow.toast());
        assertTrue(signsIn(phone, "333333"));
        assertTrue(signsIn("13800000002", "123456"));
    }

    /** set the pay password with a code sent to the account's phone; none passes before it is sent. */
    @Test
    public void a06_setPayPassword() throws Exception {
        String phone = "13970000006";
        newUser(phone, "111111");
        Activity pay = open(ForgetZhiFuPasswordActivity.class);
        Flow.type(pay, R.id.et_phone, phone);
        Flow.type(pay, R.id.et_new_mima1_byYanZhengMa, "654321");
        Flow.type(pay, R.id.et_new_mima2_byYanZhengMa, "654321");
        Flow.type(pay, R.id.et_yanzhengma, "541531745");
        Flow.click(pay, R.id.btn_queren);
        assertEquals("验证码验证失败，请稍后再试！", Flow.toast());
        Flow.click(pay, R.id.txt_yanzhengma);
        Flow.type(pay, R.id.et_yanzhengma, smsCode(phone));
        Flow.click(pay, R.id.btn_queren);
        Flow.waitFor(pay::isFinishing);
        assertEquals("设置支付密码成功！", Flow.toast());
        assertTrue(BaseApp.getModel().isIsSetPayPwd());
        JsonObject check = server("LoginService", "{\"function\":\"CheckPayPassword\",\"id\":"
                + BaseApp.getModel().getUserid() + ",\"paypassword\":\"654321\"}");
        assertEquals(200, check.get("code").getAsInt());
    }

    /**
     * a third-party (WeChat) account binds another phone from the profile (the one the code went to; none passes
     * before it is sent), then goes on to the pay password.
     * No screen of this build stores the openid (only 退出 clears it); the test stores it as that login would.
     */
    @Test
    public void a07_bindPhone() throws Exception {
        String phone = "13970000007";
        assertTrue(signsIn("13800000003", "123456"));
        new UserUtil(RuntimeEnvironment.getApplication()).putSharedPreferences("openid", "wx-openid-10004");
        D1_MyZiliaoActivity profile = open(D1_MyZiliaoActivity.class);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.rl_bangdingshoujihao).getVisibility());
        Flow.click(profile, R.id.rl_bangdingshoujihao);
        Activity bind = next(profile);
        assertTrue(bind instanceof BangDingShouJiHaoActivity);
        Flow.type(bind, R.id.et_phone, phone);
        Flow.type(bind, R.id.et_yanzhengma, "541531745");
        Flow.click(bind, R.id.btn_queren);
        assertEquals("验证码验证失败，请稍后再试！", Flow.toast());
        Flow.click(bind, R.id.txt_yanzhengma);
        Flow.type(bind, R.id.et_yanzhengma, smsCode(phone));
        // the field changed after the code went out: the phone the code went to is bound
        Flow.type(bind, R.id.et_phone, "13970000070");
        Flow.click(bind, R.id.btn_queren);
        Flow.waitFor(bind::isFinishing);
        assertEquals("您已成功绑定手机号,请设置支付密码", Flow.toast());
        assertTrue(next(bind) instanceof ForgetZhiFuPasswordActivity);
        JsonObject user = server("LoginService", "{\"function\":\"GetUserMessage\",\"id\":10004}").getAsJsonObject("data");
        assertEquals(phone, user.get("Phone").getAsString());
        assertTrue(signsIn(phone, "123456"));
        assertEquals(phone, BaseApp.getModel().getMobile());
    }

    /** change the avatar (picker, crop, upload) and the nickname; the server keeps both. */
    @Test
    public void a08_editProfile() throws Exception {
        newUser("13970000008", "111111");
        D1_MyZiliaoActivity profile = open(D1_MyZiliaoActivity.class);
        assertTrue(Flow.text(profile).contains("13970000008"));
        Flow.click(profile, R.id.img_head);
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        Bitmap photo = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        File file = new File(profile.getCacheDir(), "me.jpg");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getPath());
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        shadowOf(profile).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Flow.waitFor(() -> "头像更新成功！".equals(Flow.toast()) && BaseApp.getModel().getAvatar().startsWith("upload/user/img"));
        String avatar = BaseApp.getModel().getAvatar();
        assertTrue(avatar, avatar.startsWith("upload/user/img"));

        Flow.type(profile, R.id.my_realName, "小果");
        Flow.click(profile, R.id.tv_tijiaosave);
        Flow.waitFor(profile::isFinishing);
        JsonObject user = server("LoginService", "{\"function\":\"GetUserMessage\",\"id\":"
                + BaseApp.getModel().getUserid() + "}").getAsJsonObject("data");
        assertEquals("小果", user.get("NicName").getAsString());
        assertEquals(avatar, user.get("PhotoPath").getAsString());
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Screens that were closed go through the rest of their life, as the platform would do. */
    @After
    public void destroyScreens() {
        closeAll();
    }

    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        OPENED.clear();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        Host.backend();
        try {
            Host.grantPermissions(RuntimeEnvironment.getApplication());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        Flow.settle();
        return c.get();
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from.getClass().getSimpleName(), intent != null);
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** A fresh account for the jobs that need one, signed in through the login screen. */
    static void newUser(String phone, String password) throws Exception {
        server("LoginService", "{\"function\":\"Register\",\"username\":\"" + phone + "\",\"password\":\"" + password + "\"}");
        assertTrue(signsIn(phone, password));
    }

    /** Registers through the login screen's register link (A-03's steps); the new user is signed in. */
    static void register(String phone, String password) throws Exception {
        D1_LoginActivity login = open(D1_LoginActivity.class);
        Flow.click(login, R.id.tv_zhuce);
        Activity zhuce = next(login);
        assertTrue(zhuce instanceof D2_ZhuCeActivity);
        Flow.type(zhuce, R.id.et_phone, phone);
        Flow.click(zhuce, R.id.txt_yanzhengma);
        Flow.type(zhuce, R.id.et_yanzhengma, SMSSDK.lastCode(phone));
        Flow.type(zhuce, R.id.et_mima1, password);
        Flow.type(zhuce, R.id.et_mima2, password);
        ((CheckBox) zhuce.findViewById(R.id.checkbox)).setChecked(true);
        Flow.click(zhuce, R.id.btn_zhuceaa);
        Flow.waitFor(zhuce::isFinishing);
        assertEquals("注册成功！", Flow.toast());
        assertEquals(1, shadowOf(zhuce).getResultCode());
        assertEquals(phone, BaseApp.getModel().getMobile());
        assertTrue(BaseApp.getModel().isLogin());
    }

    /** Whether the login screen accepts these credentials (it closes on success). */
    static boolean signsIn(String phone, String password) {
        D1_LoginActivity login = open(D1_LoginActivity.class);
        Flow.type(login, R.id.et_username, phone);
        Flow.type(login, R.id.et_password, password);
        Flow.click(login, R.id.btn_login);
        return Flow.waitFor(login::isFinishing);
    }

    /** The code in the last SMS the gateway took for this phone. */
    static String smsCode(String phone) {
        Flow.waitFor(() -> Host.backend().lastSms(phone) != null);
        Matcher m = Pattern.compile("\\d{6}").matcher(Host.backend().lastSms(phone));
        assertTrue(m.find());
        return m.group();
    }
}
