/*
 * Robolectric tests of the notice list screen: opening it from the main screen's ticker, paging it
 * with the load-more layout, marking a notice read when it is opened, reloading it on the
 * "message_key" broadcast, and reaching it from a push notification tap. Each test gets a new
 * backend and the saved login of agent S001 in setUp. Screens are driven through the Host helpers,
 * and results are checked both on the list and in the backend's "notices" rows. The expected
 * counts follow from S001's 24 seeded notices, a page size of 20 and one load-more row after the
 * notices.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.receiver.JPushReceiver;
import com.garrador.paythreelevel.ui.adapter.MoreNoticeAdapter;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MoreNoticeTest {

    /**
     * The backend of the current test; tests edit its state JSON before or while a screen runs,
     * and the screen's next request sees the change.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a new backend with the same saved credentials; salesId S001
        // selects the agent whose notices the counts below depend on.
        backend = Host.fresh();
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SPUtils.putString("salesId", "S001");
    }

    private static MoreNoticeAdapter adapter(MoreNoticeActivity screen) {
        // The adapter is cast straight to MoreNoticeAdapter so tests can read mNotice. Because
        // adapter(...).getCount() is compared with 21 just like list.getCount(), the load-more row
        // is counted by the adapter itself.
        return (MoreNoticeAdapter) ((ListView) screen.findViewById(R.id.notice_listview)).getAdapter();
    }

    /** Taps the row and returns the text the detail dialog shows. */
    private static String open(MoreNoticeActivity screen, int position) {
        ListView list = screen.findViewById(R.id.notice_listview);
        // getView(position, null, list) builds a new row instead of using a laid-out child, so
        // rows outside the visible area, such as position 22, can still be tapped; the position
        // also serves as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Reads whichever dialog was shown last, so it must run right after the click; if the tap
        // showed no dialog, an older one would be read.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString();
    }

    private String viewed(String msgId) {
        // Finds the notice by msgId in the backend's "notices" array and returns its isViewed as a
        // string; "1" is the read state the tests wait for.
        return BackendServer.str(backend.find("notices", "msgId", msgId), "isViewed");
    }

    @Test
    public void tickerOpensTheNoticesPageByPageAndOpeningOneMarksItRead() throws Exception {
        // The main screen is started logged in; its ticker must have three children before the
        // first one is tapped to open the notices.
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        ViewGroup ticker = main.findViewById(R.id.upview_work_bench_fragment);
        waitUntil(() -> ticker.getChildCount() == 3);
        click(ticker.getChildAt(0));
        MoreNoticeActivity notices = follow(main, MoreNoticeActivity.class);

        // Seed: 24 notices of S001, newest first; a page holds 20, then the load-more footer row.
        ListView list = notices.findViewById(R.id.notice_listview);
        // 21 rows = the first page of 20 notices + the load-more row.
        waitUntil(() -> list.getCount() == 21);
        assertEquals("Merchant Corner Shop was rejected", adapter(notices).mNotice.get(1).pushMessage);
        assertEquals("Merchant Corner Shop was rejected", open(notices, 1));
        // Both the backend row N2 and the adapter's copy must read "1", so opening a notice must
        // save the read mark and also refresh the list's own data.
        waitUntil(() -> "1".equals(viewed("N2")) && "1".equals(adapter(notices).mNotice.get(1).isViewed));

        ((SmartRefreshLayout) notices.findViewById(R.id.smartRefresh_layout)).autoLoadMore();
        // 25 = all 24 notices + the load-more row, which at position 24 now shows the end-of-list
        // text.
        waitUntil(() -> list.getCount() == 25);
        assertEquals("没有更多了", ((TextView) list.getAdapter().getView(24, null, list)).getText().toString());
        // Position 22 comes from the second page, so this checks that opening a notice works after
        // paging, before the reload shrinks the list back to 21.
        assertEquals("Daily report 24 is ready", open(notices, 22));
        // Reading reloads from the first page, as a refresh does.
        waitUntil(() -> "1".equals(viewed("N24")) && list.getCount() == 21);
    }

    /**
     * 40 notices make two full pages (41 rows with the load-more row). A third load returns
     * nothing; the list must keep its 41 rows and the layout must stay visible.
     */
    @Test
    public void anEmptyPageAfterTheLastFullOneKeepsTheNoticesShown() throws Exception {
        // 24 seeded notices of S001 and 16 more make exactly two pages.
        JsonArray rows = backend.state.getAsJsonArray("notices");
        // X1 to X16 are added after the seeded rows, so they come last. They have no isViewed
        // property.
        for (int i = 1; i <= 16; i++) {
            JsonObject more = new JsonObject();
            more.addProperty("msgId", "X" + i);
            more.addProperty("saleId", "S001");
            more.addProperty("pushMessage", "Daily report X" + i + " is ready");
            rows.add(more);
        }
        // Started directly, without going through MainActivity, because this test is only about
        // paging.
        MoreNoticeActivity notices = start(MoreNoticeActivity.class, new Intent());
        ListView list = notices.findViewById(R.id.notice_listview);
        SmartRefreshLayout layout = notices.findViewById(R.id.smartRefresh_layout);
        waitUntil(() -> list.getCount() == 21);
        layout.autoLoadMore();
        waitUntil(() -> list.getCount() == 41);

        layout.autoLoadMore();
        // mLoading is a private field of SmartRefreshLayout, read by reflection; once it is false,
        // the third load has finished, so the assertions below see its result.
        waitUntil(() -> !ReflectionHelpers.<Boolean>getField(layout, "mLoading"));
        assertEquals(41, list.getCount());
        // An empty page must not hide the layout that holds the list.
        assertEquals(View.VISIBLE, layout.getVisibility());
    }

    @Test
    public void theMessageBroadcastReloadsTheList() throws Exception {
        // Waits for the first page before the backend changes, so the later change can only come
        // from a reload.
        MoreNoticeActivity notices = start(MoreNoticeActivity.class, new Intent());
        waitUntil(() -> adapter(notices).getCount() == 21);
        JsonObject fresh = new JsonObject();
        // N26 goes in front of the existing rows in a new array that replaces "notices", so it is
        // the newest notice and shows at position 0 after a reload.
        fresh.addProperty("msgId", "N26");
        fresh.addProperty("saleId", "S001");
        fresh.addProperty("pushMessage", "Merchant Night Market was approved");
        JsonArray rows = new JsonArray();
        rows.add(fresh);
        rows.addAll(backend.state.getAsJsonArray("notices"));
        backend.state.add("notices", rows);

        // The broadcast is sent from the screen itself; the list changes only if the screen has a
        // receiver registered for "message_key".
        notices.sendBroadcast(new Intent("message_key"));
        waitUntil(() -> "N26".equals(adapter(notices).mNotice.get(0).msgId));
    }

    @Test
    public void tappingAPushNotificationOpensTheNotices() throws Exception {
        // The push stand-in delivers nothing: the tap's broadcast goes to the manifest's receiver here.
        Application app = RuntimeEnvironment.getApplication();
        // A notification-opened action, with the app's package as category, is what the manifest's
        // receiver is resolved for.
        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(tap, 0);
        // Checks that the manifest routes the tap to JPushReceiver before the receiver is called
        // directly at the next step.
        assertEquals(JPushReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new JPushReceiver().onReceive(app, tap);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreNoticeActivity.class.getName(), opened.getComponent().getClassName());
        // The receiver starts the screen from the application context, not from an activity, which
        // Android only allows with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // The intent the receiver built is started as-is, so any extras it carries must still let
        // the list load its first page.
        MoreNoticeActivity notices = start(MoreNoticeActivity.class, opened);
        waitUntil(() -> adapter(notices).getCount() == 21);
    }
}
