/*
 * Robolectric tests of the POS amount keypad, the no-card card list with adding and unbinding
 * cards, choosing a service and the order page, reward terminal counts, transaction records with
 * date screening, and the help pages loaded from the server. setUp creates a new backend and saves
 * the session of agent LM004 through SharedUtil. Tests drive the screens with the Host helpers, or
 * with an ActivityController where a screen must be paused and resumed so it reloads. Results are
 * checked on screen, in toasts, and in backend arrays such as lmfQuickCards and lmfQuickOrders.
 * The private helpers at the end find views by exact text, pick dates relative to today and count
 * list rows without footers.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.served;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.data.utils.Constants;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendServer;

/** Older lineage: POS pay and no-card pay (cards, service, order page), reward terminals, transaction records. */
@RunWith(RobolectricTestRunner.class)
public class NoCardPayTest {

    /**
     * The backend of the current test; its state arrays are read to check what the screens saved.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        // The saved session of the seeded agent LM004, whose pay account is opened.
        for (String[] kv : new String[][]{{"agent_id", "LM004"}, {"mid", "864310000000002"}, {"realname", "Chen Jie"}, {"merchantname", "Chen Jie"}}) {
            // agent_id, mid, realname and merchantname are the saved keys. realname is what the
            // add-card screen fills in as the user name; a test that sets agent_id again (the
            // terminal test) replaces LM004.
            SharedUtil.getInstance(null).putString(kv[0], kv[1]);
        }
    }

    @Test
    public void aCardIsAddedChosenAndPaidFromThePosAmount() throws Exception {
        PosPayActivity pos = start(PosPayActivity.class, new Intent());
        // Taps the keys '1', '5' and '0'; the order page later shows this amount as 150.00.
        keys(pos, "150");
        click(pos.findViewById(R.id.ll_pay));
        // Built through an ActivityController rather than follow(), so the list can be paused
        // while the add-card screen runs and resumed afterwards, which makes it load the cards
        // again.
        ActivityController<NoCardPayListActivity> lc = Robolectric.buildActivity(NoCardPayListActivity.class,
                shadowOf(pos).getNextStartedActivity()).setup();
        NoCardPayListActivity list = lc.get();
        ListView cards = list.findViewById(R.id.listview_pay);
        // One card and the add-card footer.
        waitUntil(() -> cards.getChildCount() == 2);

        // The add-card button sits in the footer, child 1 after the one seeded card.
        click(cards.getChildAt(1).findViewById(R.id.ll_btn_addCard));
        lc.pause();
        NoCardPayAddCardActivity add = follow(list, NoCardPayAddCardActivity.class);
        assertEquals("Chen Jie", text(add, R.id.et_userName));
        type(add, R.id.et_carNumber, "6258070987654323");
        type(add, R.id.et_phone, "13600136000");
        click(add.findViewById(R.id.btn_addCard));
        // The first tap happens while the agreement is not ticked and is refused with a toast; the
        // tap at the next step ticks it, and the second tap adds the card.
        assertEquals("请先勾选协议！", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.iv_checked));
        click(add.findViewById(R.id.btn_addCard));
        waitUntil(add::isFinishing);
        // The backend fills in bankname and keeps qpcid for the card; qpcid is compared with the
        // order at the end of this test.
        JsonObject card = backend.find("lmfQuickCards", "accno", "6258070987654323");
        assertEquals("中国银行", card.get("bankname").getAsString());
        assertEquals("13600136000", card.get("phone").getAsString());

        lc.resume();
        // Three children: the seeded card, the new card and the footer. The new card is masked
        // down to its last four digits, 4323.
        waitUntil(() -> cards.getChildCount() == 3);
        assertEquals("****  ****  ****  4323", text(cards.getChildAt(1), R.id.tv_bankCard_number));
        // Selecting the new card decides which qpcid the order is created with.
        cards.performItemClick(cards.getChildAt(1), 1, 1);
        click(list.findViewById(R.id.btn_order));
        NoCardPaySelectServiceActivity select = follow(list, NoCardPaySelectServiceActivity.class);
        ListView services = select.findViewById(R.id.lv_typeList);
        waitUntil(() -> services.getChildCount() == 2);
        assertEquals("：￥20,000.00", text(services.getChildAt(0), R.id.tv_content_num));
        services.performItemClick(services.getChildAt(0), 0, 0);
        click(select.findViewById(R.id.btn_ok));
        // The service screen starts the order page only after a reply, so the test waits for a
        // started intent before following it.
        waitUntil(() -> shadowOf(select).peekNextStartedActivity() != null);

        NoCardPayOrderWebActivity page = follow(select, NoCardPayOrderWebActivity.class);
        // The page is built with loadDataWithBaseURL, so its HTML is read from the WebView shadow;
        // the HTML is also the failure message of the assertion.
        String html = shadowOf((WebView) page.findViewById(R.id.web_view_activity)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("金额：￥150.00") && html.contains("中国银行 信用卡 尾号4323"));
        JsonObject order = backend.state.getAsJsonArray("lmfQuickOrders").get(0).getAsJsonObject();
        assertEquals(card.get("qpcid").getAsString(), order.get("qpcid").getAsString());
        // The order is stored with status "0" and is tied to the added card through qpcid.
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    public void anAmountUnderTheMinimumIsRefused() throws Exception {
        PosPayActivity pos = start(PosPayActivity.class, new Intent());
        click(pos.findViewById(R.id.ll_pay));
        // With no amount, the tap is refused with a toast.
        assertEquals("请输入收款金额", ShadowToast.getTextOfLatestToast());
        keys(pos, "99.5");
        click(pos.findViewById(R.id.ll_pay));
        // 99.5 is refused as under the minimum. Neither refusal starts an activity, which the null
        // from getNextStartedActivity confirms.
        assertEquals("收款金额不能小于100元", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(pos).getNextStartedActivity());
    }

    @Test
    public void aCardOfABankQuickPayDoesNotTakeIsRefused() throws Exception {
        NoCardPayAddCardActivity add = start(NoCardPayAddCardActivity.class, new Intent());
        type(add, R.id.et_carNumber, "6217001234567893");
        type(add, R.id.et_phone, "13600136000");
        click(add.findViewById(R.id.iv_checked));
        click(add.findViewById(R.id.btn_addCard));
        // This card number belongs to a bank the server refuses; the toast comes from the reply,
        // so it is waited for.
        waitUntil(() -> "暂不支持该银行的信用卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // Only the one seeded card remains, and the screen stays open.
        assertEquals(1, backend.state.getAsJsonArray("lmfQuickCards").size());
    }

    @Test
    public void theCardManagerUnbindsACard() throws Exception {
        // A static start mode; with CARD_MANAGER, tapping a card opens the unbind screen instead
        // of selecting the card for payment.
        Constants.startWay = Constants.START_WAY.CARD_MANAGER;
        ActivityController<NoCardPayListActivity> lc = Robolectric.buildActivity(NoCardPayListActivity.class, new Intent()).setup();
        NoCardPayListActivity list = lc.get();
        ListView cards = list.findViewById(R.id.listview_pay);
        waitUntil(() -> cards.getChildCount() == 2);
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        lc.pause();
        NoCardPayRemoveCardActivity remove = follow(list, NoCardPayRemoveCardActivity.class);
        assertEquals("招商银行", text(remove, R.id.tv_bank_name));

        click(remove.findViewById(R.id.iv_remove_card));
        // Two dialogs in turn: the remove option of the first, then the confirm button of the
        // second, found by its text.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_remove));
        click(withText(ShadowDialog.getLatestDialog(), "确定"));
        waitUntil(remove::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state.getAsJsonArray("lmfQuickCards").size());
        lc.resume();
        // After the resume, only the footer child remains and rows() gives 0.
        waitUntil(() -> cards.getChildCount() == 1 && rows(cards) == 0);
    }

    @Test
    public void rewardTerminalsAreCountedAndListedByState() throws Exception {
        // Replaces LM004 with LM001, whose reward terminals are seeded.
        SharedUtil.getInstance(null).putString("agent_id", "LM001");
        TerminalNumberActivity counts = start(TerminalNumberActivity.class, new Intent());
        waitUntil(() -> "12".equals(text(counts, R.id.tv_hl_today)));
        assertEquals("3台", text(counts, R.id.tv_no_active));
        assertEquals("5台", text(counts, R.id.tv_ing_active));
        assertEquals("已达标3台", text(counts, R.id.tv_standard_num));
        assertEquals("已失效1台", text(counts, R.id.tv_failure_num));

        click(counts.findViewById(R.id.ll_end_active));
        StatusDetailsActivity ended = follow(counts, StatusDetailsActivity.class);
        ListView sns = ended.findViewById(R.id.lv_active_status);
        waitUntil(() -> sns.getChildCount() > 0);
        // Four rows, the same number the screen shows for terminals that met the target (3) or
        // lapsed (1).
        assertEquals(4, rows(sns));
        assertEquals("SN00001", text(sns.getChildAt(0), R.id.tv_sn_no));
        assertEquals("已达标", text(sns.getChildAt(0), R.id.tv_standard));
        // A row that met the target hides its lapsed label.
        assertEquals(View.GONE, sns.getChildAt(0).findViewById(R.id.tv_failure).getVisibility());
        // Calling the contact asks for the phone permission first.
        click(sns.getChildAt(0).findViewById(R.id.iv_phone));
        // The call icon asks for CALL_PHONE instead of dialing, because the permission was not
        // granted.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(ended).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void screeningListsOnlyTheChosenRangeAndRefusesAStartAfterTheEnd() throws Exception {
        ActivityController<TransactionRecordActivity> rc = Robolectric.buildActivity(TransactionRecordActivity.class, new Intent()).setup();
        TransactionRecordActivity records = rc.get();
        ExpandableListView days = records.findViewById(R.id.el_billing_da);
        // The last seven days: two records today, one three days ago; not the other account's.
        waitUntil(() -> "3笔".equals(text(records, R.id.tv_num)));
        assertEquals("￥2350.5", text(records, R.id.tv_summay));
        // Two groups, one for each day that has records.
        assertEquals(2, days.getExpandableListAdapter().getGroupCount());

        click(records.findViewById(R.id.bt_scree));
        rc.pause();
        // Only peeked, so follow() can still take the intent; the same intent is then handed back
        // with the result, which is how the records screen matches it to its request.
        Intent asked = shadowOf(records).peekNextStartedActivity();
        ScreeningActivity screening = follow(records, ScreeningActivity.class);
        pickDate(screening, R.id.data_start, 12);
        pickDate(screening, R.id.data_end, 8);
        // Start 12 days ago and end 8 days ago are valid. A start of 5 days ago would fall after
        // the end, so it is refused, and the start stays at 12 days ago.
        pickDate(screening, R.id.data_start, 5);
        assertEquals("开始日期不能晚于结束日期", ShadowToast.getTextOfLatestToast());
        assertEquals(daysAgo(12), text(screening, R.id.data_start));
        click(screening.findViewById(R.id.btn_ensure));
        assertTrue(screening.isFinishing());

        // Delivers the screening screen's result to the records screen, as the system would when
        // the screen closes.
        shadowOf(records).receiveResult(asked, Activity.RESULT_OK, shadowOf(screening).getResultIntent());
        rc.resume();
        // Only one record lies between 12 and 8 days ago. Two children are the day header and its
        // one record row.
        waitUntil(() -> "1笔".equals(text(records, R.id.tv_num)) && days.getChildCount() == 2);
        assertEquals("总 计", text(records, R.id.tv_account));
        assertEquals("￥-2000", text(records, R.id.tv_summay));   // the refund counts as its row shows it
        // Child 0 is the day header, so the record row is child 1.
        View row = days.getChildAt(1);
        assertEquals("-￥2000.00", text(row, R.id.tv_successful_refund));
        click(row);
        TransFlowDetailActivity detail = follow(records, TransFlowDetailActivity.class);
        // Tapping the row opens its detail, which shows the refund order QK0004 and its status.
        assertEquals("QK0004", text(detail, R.id.tv_orderNo));
        assertEquals("退款成功", text(detail, R.id.tv_order_status));
    }

    @Test
    public void theSupportedBanksAndTheAgreementPagesComeFromTheServer() throws Exception {
        NoCardPayListActivity list = start(NoCardPayListActivity.class, new Intent());
        click(list.findViewById(R.id.img_right));
        // served() takes the screen, the WebView id and a path, and returns the page text that was
        // served for that path.
        assertTrue(served(follow(list, NoCardPayHelpWebActivtiy.class), R.id.wb_webview, "/quickSupportBanks.html").contains("中国银行 信用卡"));
        NoCardPayAddCardActivity add = start(NoCardPayAddCardActivity.class, new Intent());
        click(add.findViewById(R.id.tv_agreement));
        assertTrue(served(follow(add, NoCardPayHelpWebActivtiy.class), R.id.wb_webview, "/quickPayRules.html").contains("不低于100元"));
    }

    /** Types on the POS keyboard. */
    private static void keys(Activity pos, String amount) {
        // Each character must be the exact text of a key on the keyboard, so "99.5" needs a "."
        // key; withText throws if a key is missing.
        ViewGroup keyboard = pos.findViewById(R.id.keyboard);
        for (char c : amount.toCharArray()) {
            click(withText(keyboard, String.valueOf(c)));
        }
    }

    /** Opens the date picker of the field and sets the day so many days ago. */
    private static void pickDate(Activity screen, int field, int ago) {
        click(screen.findViewById(field));
        // Tapping the field is expected to show a DatePickerDialog; any other dialog makes the
        // cast throw.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries; for example, 5 days before March 3
        // gives late February.
        day.add(Calendar.DAY_OF_MONTH, -ago);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The date is only applied when the positive button is clicked, and that is when the
        // start-after-end check runs.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static String daysAgo(int ago) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -ago);
        // %tF gives yyyy-MM-dd, the form the date fields are compared with.
        return String.format("%tF", day);
    }

    private static View withText(Object in, String text) {
        // A Dialog is searched through its window's decor view; anything else must already be a
        // View, or the cast throws.
        View root = in instanceof Dialog ? ((Dialog) in).getWindow().getDecorView() : (View) in;
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText also returns views whose text only contains the given text, so the
        // loop keeps only exact matches. For example, it keeps "1" but not "10". Each match is
        // cast to TextView.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (((TextView) v).getText().toString().equals(text)) {
                return v;
            }
        }
        // Fails the test with the missing text, instead of returning null and failing later at the
        // click.
        throw new AssertionError("no view with text " + text);
    }

    /** The rows of a list, without its footers. */
    private static int rows(ListView list) {
        // getCount() includes footer views; subtracting them lets the unbind test check that no
        // card rows are left while the add-card footer is still there.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String text(Object in, int id) {
        // Accepts a View (for example a list row) or an Activity; any other type makes the cast
        // throw.
        View view = in instanceof View ? ((View) in).findViewById(id) : ((Activity) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    /**
     * Sets the text directly; no key events are sent, so only text watchers see the change.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
