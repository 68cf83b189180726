/*
 * Drives the forgotten-password screens under Robolectric against an in-process backend that
 * Host.fresh creates anew before each test. Each test starts a screen, types into its fields and
 * clicks, then follows the activity that screen started to reach the next one. It polls with
 * waitUntil wherever a step waits on a backend reply. The code helper reads the backend's stored
 * state to learn the SMS code it issued, so a test can type the right code or one that surely
 * differs. The three tests cover a full reset followed by a login, the refusal of empty and wrong
 * codes from the account tab, and a login name the backend does not know.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    /**
     * Replaced in setUp, so codes and password changes made by one test never reach another.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
    }

    /** The code the backend replacement issued last for the login name. */
    private String code(String loginName) {
        // Yields an empty string while the state has no "codes" object, that is, before any code
        // was sent; otherwise reads the entry kept under the login name.
        return backend.state.has("codes") ? BackendServer.str(backend.state.getAsJsonObject("codes"), loginName) : "";
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void waitForNextScreen(Activity from) throws InterruptedException {
        // peekNextStartedActivity leaves the started intent queued, unlike getNextStartedActivity,
        // so a later look at the same screen still finds it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        click(login.findViewById(R.id.jigou_parent_login_activity));
        click(login.findViewById(R.id.tv_jigou1));
        click(login.findViewById(R.id.tv_forget_pwd_login_activity));
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.edt_phoneNum_forget_pwd_activity, "agent01");
        click(forget.findViewById(R.id.tv_next_forget_pwd_activity));
        // The code is stored while the request is handled, and the next screen starts only after
        // the reply, so reading it before this wait could find nothing.
        waitForNextScreen(forget);
        String first = code("agent01");
        assertEquals("验证码已发送：" + first, ShadowToast.getTextOfLatestToast());

        // After the countdown the code is sent again; the new one replaces the first.
        ForgetPwdVerifyActivity verify = follow(forget, ForgetPwdVerifyActivity.class);
        // Moves the main looper's clock past the resend countdown; without it the SMS link is
        // still counting down and no new code would ever appear.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        click(verify.findViewById(R.id.tv_sms_forget_pwd_verify));
        // Polls until the stored code differs from the first, so the code typed next is the
        // replacement and the test proves that the newer code is the one accepted.
        waitUntil(() -> !first.equals(code("agent01")));
        type(verify, R.id.sedt_forget_pwd_verify, code("agent01"));
        click(verify.findViewById(R.id.bt_set_password_forget_pwd_verify));
        waitForNextScreen(verify);

        ResetPwdActivity reset = follow(verify, ResetPwdActivity.class);
        assertEquals("agent01", ((TextView) reset.findViewById(R.id.tv_loginName)).getText().toString());
        type(reset, R.id.edtPwd_reset_pwd_activity, "new-pass1");
        click(reset.findViewById(R.id.ok_reset_pwd_activity));
        waitForNextScreen(reset);
        // A successful reset closes the whole chain, so all four earlier screens must be
        // finishing, not just the reset screen.
        assertTrue(login.isFinishing() && forget.isFinishing() && verify.isFinishing() && reset.isFinishing());

        // Login opens with the new password filled in; the old one no longer logs in.
        LoginActivity again = follow(reset, LoginActivity.class);
        EditText pwd = again.findViewById(R.id.edt_pwd_login_activity);
        assertEquals("agent01", ((EditText) again.findViewById(R.id.edt_acc_login_activity)).getText().toString());
        assertEquals("new-pass1", pwd.getText().toString());
        click(again.findViewById(R.id.jigou_parent_login_activity));
        click(again.findViewById(R.id.tv_jigou1));
        // The password from before the reset must now be refused by the backend, which answers
        // with the error toast awaited below.
        pwd.setText("123456");
        click(again.findViewById(R.id.tv_login_login_activity));
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pwd.setText("new-pass1");
        click(again.findViewById(R.id.tv_login_login_activity));
        // A successful login finishes the screen; follow then checks that MainActivity was the
        // activity it started.
        waitUntil(again::isFinishing);
        follow(again, MainActivity.class);
    }

    @Test
    public void accountTabResetRefusesAnEmptyAndAWrongCode() throws Exception {
        // Stores the session values a login would leave, so MainActivity opens as logged in for
        // agent02 without going through the login screens.
        SPUtils.putString("loginName", "agent02");
        SPUtils.putString("password", "654321");
        SPUtils.putString("userLoginName", "agent02");
        SPUtils.putString("salesId", "S002");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        click(main.findViewById(R.id.parent4_main_activity));
        click(main.findViewById(R.id.ll_reset_password));
        waitForNextScreen(main);
        ForgetPwdVerifyActivity verify = follow(main, ForgetPwdVerifyActivity.class);
        TextView notice = verify.findViewById(R.id.tvNotice_forget_pwd_verify);

        // An empty code is refused on the screen itself, so the notice text is already set and no
        // wait is needed.
        click(verify.findViewById(R.id.bt_set_password_forget_pwd_verify));
        assertEquals("请输入正确的验证码", notice.getText().toString());

        // Chooses a six-digit code that cannot equal the issued one: an issued "912345" gives
        // "000000", any other gives "999999", including the empty string returned before a code
        // exists.
        String wrong = code("agent02").startsWith("9") ? "000000" : "999999";
        type(verify, R.id.sedt_forget_pwd_verify, wrong);
        click(verify.findViewById(R.id.bt_set_password_forget_pwd_verify));
        waitUntil(() -> "验证码错误".equals(notice.getText().toString()));
        assertEquals(View.VISIBLE, notice.getVisibility());
        // Nothing may have been started, so the wrong code leaves the user on the verify screen.
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void anUnknownLoginNameGetsNoCode() throws Exception {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, new Intent());
        type(forget, R.id.edt_phoneNum_forget_pwd_activity, "nobody");
        click(forget.findViewById(R.id.tv_next_forget_pwd_activity));
        TextView notice = forget.findViewById(R.id.tvNotice_forget_pwd_activity);
        waitUntil(() -> "该用户不存在".equals(notice.getText().toString()));
        // The unknown name stops at the notice; no verify screen is started.
        assertNull(shadowOf(forget).getNextStartedActivity());
    }
}
