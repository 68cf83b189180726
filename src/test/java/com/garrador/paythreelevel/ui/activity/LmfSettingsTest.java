/*
 * Tests the older screens for settings, password change and reset, nickname, feedback, bank cards
 * and certification against a fresh backend. setUp registers a content provider under MediaStore's
 * authority so camera intents carrying file Uris can be answered, then writes the seeded agent
 * LM001's fields into SharedUtil as the older login would; a test switches agent by calling
 * session again. The photo helper acts as the camera: it reads the started intent's EXTRA_OUTPUT,
 * writes a small PNG to that file and returns RESULT_OK. Assertions check what the screens show
 * and the agent's JSON record, which session returns and which, as the assertions made after each
 * request rely on, changes as the backend handles requests.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static backend.BackendServer.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

/** Older lineage, started by the host: settings, password, nickname, feedback, bank cards, certification. */
@RunWith(RobolectricTestRunner.class)
public class LmfSettingsTest {

    private BackendServer backend;
    /**
     * The agent's record as found in the backend, read after each request to see what the backend
     * stored; session reassigns it when a test changes agent.
     */
    private JsonObject account;

    /** The device's media store, as far as a camera intent with a file Uri needs it: the file scanned is the file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Ignores the method name and answers every call with EXTRA_STREAM set to a file Uri built
         * from the path passed as arg.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }
        /**
         * Returning true reports the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        // Registered before any screen is started, so the first camera request already finds it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        account = session("LM001");
    }

    /** What the older lineage's login keeps for the seeded agent: saved key, agent's field. */
    private JsonObject session(String merchantID) {
        JsonObject agent = backend.find("lmfAgents", "merchantID", merchantID);
        // Read in pairs: the even entry is the SharedUtil key and the odd one the agent field it
        // takes, so "agent_id" gets merchantID and "mid" gets jhmid.
        String[] keys = {"agent_id", "merchantID", "agentId", "agentId", "mid", "jhmid", "LoginName", "loginName",
                "loginname", "loginName", "realname", "realName", "idnum", "idNum", "useralias", "userAlias",
                "iscertificate", "isIdentity", "cardNo", "cardNo"};
        for (int i = 0; i < keys.length; i += 2) {
            SharedUtil.getInstance(null).putString(keys[i], str(agent, keys[i + 1]));
        }
        return agent;
    }

    private static void tap(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean dialogShows() {
        // getLatestDialog is null before any dialog has been created, so it is checked before
        // isShowing is called.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The camera's part: a picture in the file the screen named, then the result. */
    private static void photo(Activity a) throws Exception {
        // Takes the next started intent off the queue, so this must run right after the tap that
        // opened the camera and before anything else is started.
        Intent asked = shadowOf(a).getNextStartedActivity();
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The Uri's path is opened directly as a file, so this works only for the file Uris the
        // screens put in EXTRA_OUTPUT.
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // No data intent is passed back; the screen has to read the picture from the file it
        // named.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
    }

    /** Types a card number as a user does: the bank is looked up at its eighth digit. */
    private static void typeCard(Activity a, String number) throws Exception {
        // For "6222020200998877661" it types "62220202" first, waits until the bank name is filled
        // in, then types the full number.
        type(a, R.id.et_input_bankNumber, number.substring(0, 8));
        waitUntil(() -> !text(a, R.id.tv_bankName).isEmpty());
        type(a, R.id.et_input_bankNumber, number);
    }

    @Test
    public void passwordChangeThroughTheScreensMakesTheOldOneFail() throws Exception {
        SettingActivity setting = start(SettingActivity.class, new Intent());
        tap(setting, R.id.rl_change_pwd);
        ChangePasswordActivity change = follow(setting, ChangePasswordActivity.class);
        // An empty old password is refused on the screen with a toast before any request is made.
        tap(change, R.id.bt_save);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_put_old_pwd, "123456");
        type(change, R.id.et_put_new_pwd, "abc789");
        tap(change, R.id.bt_save);
        // The success dialog appears only after the reply, so once it shows, the record holds the
        // new password.
        waitUntil(LmfSettingsTest::dialogShows);
        assertEquals("abc789", str(account, "password"));

        // A new screen given the now-old password must be refused, and the record must keep
        // "abc789".
        ChangePasswordActivity again = start(ChangePasswordActivity.class, new Intent());
        type(again, R.id.et_put_old_pwd, "123456");
        type(again, R.id.et_put_new_pwd, "000000");
        tap(again, R.id.bt_save);
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc789", str(account, "password"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ChangePasswordActivity change = start(ChangePasswordActivity.class, new Intent());
        tap(change, R.id.tv_find_pwd);
        FindPasswordActivity find = follow(change, FindPasswordActivity.class);
        // The screen requests a code when it opens; after the success toast, the record's
        // validateCode holds the code that was issued.
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        String code = str(account, "validateCode");

        // Types a code that surely differs: "111111" if the issued code is "000000", otherwise
        // "000000".
        type(find, R.id.et_put_verification_code, "000000".equals(code) ? "111111" : "000000");
        tap(find, R.id.bt_next);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(find, R.id.et_put_verification_code, code);
        tap(find, R.id.bt_next);
        // The right code finishes this screen and starts the reset screen.
        waitUntil(find::isFinishing);

        ResetPasswordActivity reset = follow(find, ResetPasswordActivity.class);
        type(reset, R.id.et_put_new_pws, "new123");
        tap(reset, R.id.bt_sure_reset_pws);
        waitUntil(LmfSettingsTest::dialogShows);
        assertEquals("new123", str(account, "password"));
    }

    @Test
    public void nicknameChangeShowsOnMyInfo() throws Exception {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<MyInfoActivity> controller = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity info = controller.get();
        assertEquals("Fang", text(info, R.id.tv_nc));
        tap(info, R.id.rl_nc);
        NicknNameActivity nick = follow(info, NicknNameActivity.class);
        tap(nick, R.id.tv_right);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        type(nick, R.id.et_change_nike_name, "Little Fang");
        tap(nick, R.id.tv_right);
        waitUntil(nick::isFinishing);
        // The new nickname is expected on MyInfo after a pause and resume, as when the user comes
        // back from the nickname screen.
        controller.pause().resume();
        assertEquals("Little Fang", text(info, R.id.tv_nc));
        assertEquals("Little Fang", str(account, "userAlias"));
    }

    /** Waits for the card screen's requests: the settlement card, then with a MID the quick-pay card's status and bank. */
    private BankCardInfoActivity cards(int shown) throws Exception {
        BankCardInfoActivity cards = start(BankCardInfoActivity.class, new Intent());
        // The shown id is a field that stays empty until its reply arrives, so waiting on it means
        // the screen has loaded.
        waitUntil(() -> !text(cards, shown).isEmpty());
        return cards;
    }

    @Test
    public void settlementCardChangeWithAWrongNumberIsRefusedByTheScreen() throws Exception {
        BankCardInfoActivity cards = cards(R.id.tv_bank_name);
        assertEquals("中国工商银行", text(cards, R.id.tv_bank_name));
        tap(cards, R.id.tv_approve_status);
        ModifyBankCardInfoActivity modify = follow(cards, ModifyBankCardInfoActivity.class);
        assertEquals("Wang Fang", text(modify, R.id.et_user_name));
        type(modify, R.id.et_IDCard_number, "310104198511223020");
        // The screen refuses this number with a toast before any request, so the record gains no
        // cardChange; the number that differs only in its last digit is then accepted.
        typeCard(modify, "6222020200998877661");
        tap(modify, R.id.iv_bankCard_facePic);
        photo(modify);
        tap(modify, R.id.btn_commit_approve);
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertFalse(account.has("cardChange"));

        type(modify, R.id.et_input_bankNumber, "6222020200998877662");
        tap(modify, R.id.btn_commit_approve);
        waitUntil(modify::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // An accepted change is stored under cardChange and waits for review, rather than
        // replacing cardNo.
        assertEquals("6222020200998877662", str(account.getAsJsonObject("cardChange"), "cardNo"));
    }

    @Test
    public void aPastedSettlementCardNumberIsLookedUpAndSubmittedWithItsBank() throws Exception {
        BankCardInfoActivity cards = cards(R.id.tv_bank_name);
        tap(cards, R.id.tv_approve_status);
        ModifyBankCardInfoActivity modify = follow(cards, ModifyBankCardInfoActivity.class);
        type(modify, R.id.et_IDCard_number, "310104198511223020");
        // The whole number is typed at once, as a paste does, and the bank must still be looked up
        // from it.
        type(modify, R.id.et_input_bankNumber, "6217001234567890122");
        waitUntil(() -> "中国建设银行".equals(text(modify, R.id.tv_bankName)));
        tap(modify, R.id.iv_bankCard_facePic);
        photo(modify);
        tap(modify, R.id.btn_commit_approve);
        waitUntil(modify::isFinishing);
        JsonObject change = account.getAsJsonObject("cardChange");
        assertEquals("6217001234567890122", str(change, "cardNo"));
        // The submission carries the bank id of the bank that was looked up, not only the card
        // number.
        assertEquals("105100000017", str(change, "payBankId"));
    }

    @Test
    public void quickPayCardChangeWaitsForApproval() throws Exception {
        // LM003 has a quick-pay card whose state shows as "变更", so tapping it opens the modify
        // screen.
        account = session("LM003");
        BankCardInfoActivity cards = cards(R.id.tv_kj_bank_name);
        assertEquals("变更", text(cards, R.id.tv_kj_approve_status));
        tap(cards, R.id.tv_kj_approve_status);
        // The modify screen starts only after a reply, so the test waits for the start.
        waitUntil(() -> shadowOf(cards).peekNextStartedActivity() != null);
        ModifyBankCardInfoActivity modify = follow(cards, ModifyBankCardInfoActivity.class);
        // The ID number field is filled from the reply, not typed.
        waitUntil(() -> "110101199003074514".equals(text(modify, R.id.et_IDCard_number)));
        typeCard(modify, "6228480099887766550");
        tap(modify, R.id.iv_bankCard_facePic);
        photo(modify);
        tap(modify, R.id.btn_commit_approve);
        waitUntil(modify::isFinishing);

        BankCardInfoActivity after = cards(R.id.tv_kj_bank_name);
        // Reloaded, the card screen shows the change as under review, with the last four digits of
        // the new number.
        assertEquals("审核中", text(after, R.id.tv_kj_approve_status));
        assertEquals("尾号 | 6550", text(after, R.id.tv_kj_bankCard_number));
        tap(after, R.id.tv_kj_approve_status);
        // While under review, a tap is refused with a toast instead of opening the modify screen.
        waitUntil(() -> "非审批通过状态不可修改".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void certificationWithFourPhotosIsStoredAndLeadsToMain() throws Exception {
        account = session("LM002");
        CertificateActivity cert = start(CertificateActivity.class, new Intent());
        type(cert, R.id.et_name, "Wang Fang");
        // This ID number has 17 digits and is refused on submit with the invalid-ID toast.
        type(cert, R.id.et_IDnumber, "31010419851122302");
        type(cert, R.id.et_cardnumber, "6217001234567890122");
        waitUntil(() -> "中国建设银行".equals(text(cert, R.id.tv_bankname)));
        tap(cert, R.id.btn_tj);
        assertEquals("身份证号码不合法", ShadowToast.getTextOfLatestToast());

        tap(cert, R.id.tv_bankname);
        // Peeked so the same intent can be handed back with the bank screen's result.
        Intent asked = shadowOf(cert).peekNextStartedActivity();
        BankActivity banks = follow(cert, BankActivity.class);
        ListView list = banks.findViewById(R.id.listview);
        // Waits for the four bank rows to be laid out; row 1 is then picked, and its result is
        // passed back by hand through receiveResult.
        waitUntil(() -> list.getChildCount() == 4);
        click(list.getChildAt(1).findViewById(R.id.ln_xz));
        shadowOf(cert).receiveResult(asked, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国建设银行", text(cert, R.id.tv_bankname));

        type(cert, R.id.et_IDnumber, "310104198511223020");
        // Each image tap opens a choice dialog; item 0 starts the camera intent that photo
        // answers.
        for (int id : new int[]{R.id.img_idcard_z, R.id.img_idcard_f, R.id.img_idcard_sc, R.id.img_bankcard}) {
            tap(cert, id);
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            photo(cert);
        }
        tap(cert, R.id.btn_tj);
        waitUntil(cert::isFinishing);
        // Successful certification finishes the screen and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", str(account, "isIdentity"));
        assertEquals("6217001234567890122", str(account, "cardNo"));
    }

    @Test
    public void feedbackWithAPhotoIsStored() throws Exception {
        FeedBackActivity feedback = start(FeedBackActivity.class, new Intent());
        // Empty feedback is refused on the screen with a toast.
        tap(feedback, R.id.btn_feedback_submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.et_feedback_content, "The list is slow");
        tap(feedback, R.id.iv_feedback_pic1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        photo(feedback);
        tap(feedback, R.id.btn_feedback_submit);
        waitUntil(feedback::isFinishing);
        // The first stored feedback entry is the one this test submitted on the fresh backend.
        JsonObject stored = backend.state.getAsJsonArray("lmfFeedback").get(0).getAsJsonObject();
        assertEquals("The list is slow", str(stored, "feedback_info"));
        // The stored field "aphoto1.png" must name an entry in the backend's uploads, so the photo
        // reached the backend.
        assertTrue(backend.uploads.containsKey(str(stored, "aphoto1.png")));
    }
}
