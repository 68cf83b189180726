/*
 * Robolectric tests of start-up and login: the splash screen's first-launch agreement dialog, the
 * guide, the web pages that the agreement links open, the update prompt, and the figures the main
 * screen shows after logging in. Each test gets a fresh backend from Host.fresh. Where a test
 * needs a stored login or first-run flag, it writes that with SPUtils before starting the screen.
 * Screens are reached with follow after clicks, and delayed steps are run by idling the main
 * looper or by waitUntil.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.served;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.db.MyDataBaseManager;
import com.garrador.paythreelevel.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
    }

    @Test
    public void firstLaunchAcceptedGoesThroughTheGuideToLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // On a first launch the splash screen opens the agreement dialog before going anywhere.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        click(agreement.findViewById(R.id.tv_confirm));
        // The splash screen waits before moving on, so three seconds of main-looper time are idled
        // before the guide is expected.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        GuideActivity guide = follow(splash, GuideActivity.class);
        click(guide.findViewById(R.id.bt_guide_enter));
        follow(guide, LoginActivity.class);
        // Passing the guide stores isFirstIn as false. The default of true passed here would show
        // if it were never written.
        assertFalse(SPUtils.getBoolean("isFirstIn", true));
    }

    @Test
    public void theAgreementAndPrivacyPagesComeFromTheServer() throws Exception {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        Spanned message = (Spanned) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText();
        // The agreement message holds two clickable spans: the first opens the agreement and the
        // second the privacy policy.
        ClickableSpan[] links = message.getSpans(0, message.length(), ClickableSpan.class);
        // The span handlers are called directly with no view, since the dialog's text is not laid
        // out for tapping.
        links[0].onClick(null);
        // served is given the web view and the expected path, and the text it returns must contain
        // the page's known phrase.
        assertTrue(served(follow(splash, WebViewActivity.class), R.id.web_view_activity, "/agreement.html").contains("本协议"));
        links[1].onClick(null);
        assertTrue(served(follow(splash, WebViewActivity.class), R.id.web_view_activity, "/privacy-policy.html").contains("个人信息"));

        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        // The main screen's own links load from other paths than the splash dialog's, and both
        // sets are checked.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        click(main.findViewById(R.id.ll_agreement));
        assertTrue(served(follow(main, WebViewActivity.class), R.id.web_view_activity, "/aggrement.html").contains("本协议"));
        click(main.findViewById(R.id.ll_policy));
        assertTrue(served(follow(main, WebViewActivity.class), R.id.web_view_activity, "/PrivatePolicy.html").contains("个人信息"));
    }

    @Test
    public void aNewerReleaseIsOfferedWhateverItsNumberOfParts() throws Exception {
        // installed: 4.0.0
        backend.state.getAsJsonObject("version").addProperty("apkversion", "4.1");
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        // The server offers a two-part 4.1 against the installed three-part 4.0.0. It must still
        // count as newer, so the test waits until the latest alert dialog carries the update
        // title.
        waitUntil(() -> {
            AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
            return update != null && "更新提示".equals(String.valueOf(shadowOf(update).getTitle()));
        });
    }

    @Test
    public void firstLaunchDeclinedClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // After declining, and once the delay has run, the splash screen finishes and no next
        // screen has been started.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchWithASavedLoginGoesToMain() {
        // With isFirstIn false no agreement is shown, and a saved login sends the splash screen
        // straight to main.
        SPUtils.putBoolean("isFirstIn", false);
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SplashActivity splash = start(SplashActivity.class, new Intent());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        follow(splash, MainActivity.class);
    }

    @Test
    public void loginChecksThePasswordAndMainShowsTheServersFigures() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Picks the first organisation option from the picker that this row opens, before the
        // account is typed.
        click(login.findViewById(R.id.jigou_parent_login_activity));
        click(login.findViewById(R.id.tv_jigou1));
        ((EditText) login.findViewById(R.id.edt_acc_login_activity)).setText("agent01");
        ((EditText) login.findViewById(R.id.edt_pwd_login_activity)).setText("wrong-password");
        click(login.findViewById(R.id.tv_login_login_activity));
        // The wrong password is rejected by the server, so the toast is awaited and the login
        // screen stays open.
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        ((EditText) login.findViewById(R.id.edt_pwd_login_activity)).setText("123456");
        click(login.findViewById(R.id.tv_login_login_activity));
        waitUntil(login::isFinishing);
        // A successful login stores the account in the local database and the salesId in SPUtils
        // before the screen finishes.
        assertEquals("agent01", MyDataBaseManager.getInstantce(login).queryAllData().get(0).loginName);
        assertEquals("S001", SPUtils.getString("salesId"));

        MainActivity main = follow(login, MainActivity.class);
        // Seed: yesterday three sales of S001's stores, 120.50 + 35.00 + 8.80, in two stores.
        TextView yesterday = main.findViewById(R.id.tv_yesterday_amount);
        // The amount arrives from the server after main starts. The sum 164.30 keeps two decimal
        // places.
        waitUntil(() -> "164.30".equals(yesterday.getText().toString()));
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_yesterday_count)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_shop)).getText().toString());
        // Switching to this tab must keep yesterday's figures visible.
        click(main.findViewById(R.id.parent2_main_activity));
        assertTrue(yesterday.isShown());
    }
}
