/*
 * Robolectric tests that drive the wallet, withdrawal, fund record, profit, team, direct-merchant
 * and recruiting screens as a logged-in agent. Each test starts from Host.fresh() plus the login
 * values set in setUp, and may switch agent by overwriting agent_id first. A test launches an
 * activity with Host.start, waits with waitUntil until asynchronous replies fill the views, clicks
 * buttons and dialog buttons, and picks up the next screen with Host.follow. The helpers text and
 * row read the shown strings from an activity or from a list's adapter.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Older lineage: wallet, withdrawals, fund record, profit; team, direct merchants, recruiting. */
@RunWith(RobolectricTestRunner.class)
public class WalletTeamTest {

    @Before
    public void setUp() throws Exception {
        // The store is reset before the login values are written, so no test sees values changed
        // by an earlier test.
        Host.fresh();
        // What the older lineage's login keeps for the seeded agent LMF001.
        SharedUtil s = SharedUtil.getInstance(null);
        // Each value goes under both key spellings; tests that switch agent overwrite agent_id
        // alone.
        s.putString("agent_id", "LMF001");
        s.putString("agentId", "LMF001");
        s.putString("LoginName", "13800000001");
        s.putString("loginname", "13800000001");
        s.putString("realname", "Zhou Ming");
        s.putString("refereecode", "R1001");
        s.putString("iscertificate", "0");
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheFundRecord() throws Exception {
        WithdrawalsActivity wallet = wallet();
        EditText amount = wallet.findViewById(R.id.et_put_money);
        amount.setText("200");
        // The charge is shown as soon as the amount is typed, before any request; 200 less this
        // 1.20 gives the 198.80 credited below.
        assertEquals("1.20元", text(wallet, R.id.tv_service_charge));
        click(wallet.findViewById(R.id.bt_apply_withdrawal));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // The wallet screen finishes only after the server answers, so following the result screen
        // before this would find nothing started.
        waitUntil(wallet::isFinishing);
        WithdrawalsSuccessActivity success = follow(wallet, WithdrawalsSuccessActivity.class);
        assertEquals("200元", text(success, R.id.tv_withdrawal_amount));
        assertEquals("198.80元", text(success, R.id.tv_credited_amount));

        WithdrawalsActivity again = wallet();
        // A new screen reloads the balance: the seeded 500.00 less the 200 just withdrawn leaves
        // 300.00.
        assertEquals("300.00", text(again, R.id.tv_watter_balance));

        FundRecordActivity records = start(FundRecordActivity.class, new Intent());
        ListView list = records.findViewById(R.id.fund_record_listview);
        waitUntil(() -> list.getAdapter() != null);
        // Rows run newest first, so the withdrawal is row 0 and the older +35.20 entry moves to
        // row 1.
        assertEquals("提现", row(list, 0, R.id.tv_trans_type));
        assertEquals("-200元", row(list, 0, R.id.tv_trans_amount));
        assertEquals("+35.20元", row(list, 1, R.id.tv_trans_amount));
    }

    @Test
    public void anAgentWithoutAWalletCanTypeAnAmountButIsToldThereIsNothingToWithdraw() throws Exception {
        // Only agent_id is overwritten; the other login values stay those of LMF001.
        SharedUtil.getInstance(null).putString("agent_id", "LMF009");
        WithdrawalsActivity wallet = start(WithdrawalsActivity.class, new Intent());
        waitUntil(() -> "钱包不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) wallet.findViewById(R.id.et_put_money)).setText("100");
        // The toast is checked only after the apply button, so whatever this click does with no
        // balance loaded, the apply click must still refuse.
        click(wallet.findViewById(R.id.tv_all_withdrawals));
        click(wallet.findViewById(R.id.bt_apply_withdrawal));
        assertEquals("无可提现金额", ShadowToast.getTextOfLatestToast());
        // No screen may be started when the request is refused.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void aWithdrawalAboveTheBalanceEndsOnTheFailureScreen() throws Exception {
        // Both screens load 500.00 before either withdraws, so the second cannot see the first
        // one's withdrawal.
        WithdrawalsActivity first = wallet();
        WithdrawalsActivity second = wallet();
        withdraw(first, "300");
        waitUntil(first::isFinishing);
        // Following the success screen here also clears it, so the next follow finds the second
        // screen's result.
        follow(first, WithdrawalsSuccessActivity.class);
        // The second screen still shows 500.00; the server has 200.00 left.
        withdraw(second, "300");
        waitUntil(second::isFinishing);
        WithdrawalsFailActivity fail = follow(second, WithdrawalsFailActivity.class);
        assertEquals("失败原因:提现金额超过钱包余额，可提现200.00元", text(fail, R.id.tv_failure_reason));
    }

    @Test
    public void lmf002WithdrawsOnlyWithinItsHours() throws Exception {
        SharedUtil.getInstance(null).putString("agent_id", "LMF002");
        WithdrawalsActivity wallet = wallet();
        // The hour is read before withdrawing; the window runs from 9 inclusive to 21 exclusive,
        // so 20:59 expects success and 21:00 expects failure.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        withdraw(wallet, "100");
        waitUntil(wallet::isFinishing);
        if (hour >= 9 && hour < 21) {
            follow(wallet, WithdrawalsSuccessActivity.class);
        } else {
            assertEquals("失败原因:当前不在提现时间内", text(follow(wallet, WithdrawalsFailActivity.class), R.id.tv_failure_reason));
        }
    }

    @Test
    public void anEmptyAmountIsRefused() throws Exception {
        WithdrawalsActivity wallet = wallet();
        // Nothing was typed, so the check happens locally and no request is sent.
        click(wallet.findViewById(R.id.bt_apply_withdrawal));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void theFundRecordPagesAndFiltersByType() throws Exception {
        FundRecordActivity records = start(FundRecordActivity.class, new Intent());
        ListView list = records.findViewById(R.id.fund_record_listview);
        waitUntil(() -> list.getAdapter() != null);
        // These list adapters count one row more than the records, so 11 entries means 10 records,
        // a first page of ten.
        assertEquals(10, list.getAdapter().getCount() - 1);
        // Position 9 is the last record of the first page; reaching it asks for the next page,
        // which brings the total to 11.
        list.setSelection(9);   // scrolled to the last row: the next page loads
        waitUntil(() -> list.getAdapter().getCount() - 1 == 11);
        click(records.findViewById(R.id.ll_titlebar));
        // Clicking the title bar opens the type filter as a popup window, fetched from the
        // application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView types = popup.getContentView().findViewById(R.id.list);
        // Position 1 of the type list is the one picked; the list then reloads from its first page
        // with only the 2 matching records.
        types.performItemClick(null, 1, 1);   // 支出
        waitUntil(() -> list.getAdapter().getCount() - 1 == 2);
        assertEquals("-100.00元", row(list, 0, R.id.tv_trans_amount));
        assertEquals("-80.00元", row(list, 1, R.id.tv_trans_amount));
    }

    @Test
    public void profitShowsTheFiguresOfTheMonthPicked() throws Exception {
        MyProfitActivity profit = start(MyProfitActivity.class, new Intent());
        waitUntil(() -> "326.40".equals(text(profit, R.id.tv_hl)));
        assertEquals("2家", text(profit, R.id.tv_xzzy));
        assertEquals("214.80元", text(profit, R.id.tv_tg_yjhl));

        // Index 0 is January and 1 February; taking whichever is not the current month means the
        // picked month has no figures, so the dividend drops to 0.
        int other = Calendar.getInstance().get(Calendar.MONTH) == 0 ? 1 : 0;   // a month without figures
        click(profit.findViewById(R.id.tv_month));
        ListView months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_month);
        // The row view is built by the month adapter and clicked directly, as the popup list is
        // not laid out on screen.
        click(months.getAdapter().getView(other, null, months));
        waitUntil(() -> "0".equals(text(profit, R.id.tv_hl)));
        // The month label follows the choice: index 0 shows January's title, 1 February's.
        assertEquals(other == 0 ? "一月份红利（元）" : "二月份红利（元）", text(profit, R.id.tv_month));
    }

    @Test
    public void theTeamListsTheSeededMembersAndThoseNotRealNamed() throws Exception {
        // The summary figures reach the team screen as string extras; the member list and the
        // not-real-named count are loaded separately.
        Intent intent = new Intent().putExtra("count", "3").putExtra("money", "35800.00").putExtra("mercount", "16");
        MyteamActivity team = start(MyteamActivity.class, intent);
        ListView list = team.findViewById(R.id.listview);
        // Both loads are awaited, as either may arrive first.
        waitUntil(() -> list.getAdapter() != null && text(team, R.id.tv_not_real).length() > 0);
        assertEquals(3, list.getAdapter().getCount() - 1);
        assertEquals("Wang Fang", row(list, 0, R.id.tv_name));
        assertEquals("25600.00", row(list, 0, R.id.tv_jyje));
        assertEquals("12家", row(list, 0, R.id.tv_zysh));
        assertEquals("您有1位好友未实名", text(team, R.id.tv_not_real));

        click(team.findViewById(R.id.rl_unknown_real_name));
        UnknownRealNameActivity unknown = follow(team, UnknownRealNameActivity.class);
        ListView names = unknown.findViewById(R.id.no_real_name_listview);
        waitUntil(() -> names.getAdapter() != null);
        // This list is compared without subtracting one, as its adapter counts only the members.
        assertEquals(1, names.getAdapter().getCount());
        assertEquals("Chen Jie", row(names, 0, R.id.tv_member_name));
    }

    @Test
    public void aDirectMerchantOpensOnThisMonthsTransactions() throws Exception {
        DirectDealerActivity dealers = start(DirectDealerActivity.class, new Intent());
        ListView list = dealers.findViewById(R.id.listview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount() - 1);
        assertEquals("Sunrise Noodles", row(list, 0, R.id.tv_name));
        // 45.00 + 12.50 + 300.00, less the refunded 30.00
        assertEquals("327.50", row(list, 0, R.id.tv_jyje));

        // Clicking the first merchant opens its detail on this month's transactions.
        list.performItemClick(null, 0, 0);
        DierctDealerDetailActivity detail = follow(dealers, DierctDealerDetailActivity.class);
        waitUntil(() -> "27.50".equals(text(detail, R.id.tv_hl_today)));
        assertEquals("共3笔", text(detail, R.id.tv_hl_month));
        ExpandableListView days = detail.findViewById(R.id.el_billing_da);
        // The flat count of an expandable list is its visible groups plus the children of expanded
        // ones: one day header and its three transactions give 4.
        assertEquals(1 + 3, days.getAdapter().getCount());
    }

    @Test
    public void recruitingShowsTheReferralCodeAndTheShareIsNotSent() {
        RecruitingActivity recruiting = start(RecruitingActivity.class, new Intent());
        click(recruiting.findViewById(R.id.bt_recruiting_immediately));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("推广ID:R1001", ((TextView) pop.findViewById(R.id.tv_id)).getText().toString());
        // The QR code image must be drawn from the referral code when the popup opens.
        assertNotNull(((ImageView) pop.findViewById(R.id.iv_collection_qr_code)).getDrawable());
        click(pop.findViewById(R.id.share_wechat));
        // Sharing fails under the test environment, and the screen reports it with a toast instead
        // of sending.
        assertEquals("失败分享服务不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recruitingAsksAnAgentWithoutRealNameToCertifyFirst() {
        // With "1", the same button shows a dialog instead of the share popup, and confirming it
        // leads to certification.
        SharedUtil.getInstance(null).putString("iscertificate", "1");
        RecruitingActivity recruiting = start(RecruitingActivity.class, new Intent());
        click(recruiting.findViewById(R.id.bt_recruiting_immediately));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.bt_confirm));
        follow(recruiting, CertificateActivity.class);
    }

    /**
     * Returns only once the balance text is filled, so callers never type an amount before the
     * wallet reply arrives.
     */
    private static WithdrawalsActivity wallet() throws Exception {
        WithdrawalsActivity wallet = start(WithdrawalsActivity.class, new Intent());
        waitUntil(() -> text(wallet, R.id.tv_watter_balance).length() > 0);
        return wallet;
    }

    /**
     * Types, applies and confirms, but does not wait; the caller waits for the screen to finish.
     */
    private static void withdraw(WithdrawalsActivity wallet, String amount) {
        ((EditText) wallet.findViewById(R.id.et_put_money)).setText(amount);
        click(wallet.findViewById(R.id.bt_apply_withdrawal));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String row(ListView list, int position, int id) {
        // A new row view is built for each call, with no recycled view, so rows not on screen can
        // be read too.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
