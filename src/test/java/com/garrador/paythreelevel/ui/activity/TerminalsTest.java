/*
 * Robolectric tests of binding and unbinding terminals from a store's terminal screen, from the
 * merchant-wide screen, and from a counter's screen. They reuse StoresTest's navigation and view
 * helpers. open taps the title bar's bind button and picks an option by its text in the bottom
 * dialog. scan answers the scanner intent that a bind screen started. done waits for the bind or
 * details screen to finish, delivers its result and waits for the parent list to reach the
 * expected count. ids reads device ids from the list's beans, which is how the tests check list
 * order and content.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static com.garrador.paythreelevel.ui.activity.StoresTest.back;
import static com.garrador.paythreelevel.ui.activity.StoresTest.freshBakery;
import static com.garrador.paythreelevel.ui.activity.StoresTest.right;
import static com.garrador.paythreelevel.ui.activity.StoresTest.row;
import static com.garrador.paythreelevel.ui.activity.StoresTest.text;
import static com.garrador.paythreelevel.ui.activity.StoresTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseBindActivity;
import com.garrador.paythreelevel.data.TerminalBean;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TerminalsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
    }

    /** The terminal numbers the screen lists. */
    static List<String> ids(Activity screen) {
        // Reads the adapter's items rather than the row views, so every terminal counts, including
        // rows not laid out.
        ListView list = screen.findViewById(R.id.lv_terminal_list);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            ids.add(((TerminalBean.DataBean) list.getItemAtPosition(i)).deviceId);
        }
        return ids;
    }

    /** Taps the option with that text in the bottom dialog that shows. */
    static void choose(String option) {
        // The bottom dialog's content view holds one group whose TextView children are the
        // options. Only those are compared, by exact text.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (row instanceof TextView && option.equals(((TextView) row).getText().toString())) {
                click(row);
                return;
            }
        }
        // A missing option fails the test here rather than later at follow.
        throw new AssertionError("no option " + option);
    }

    /** The terminal screen's bind button, then the option. */
    static <T extends Activity> T open(Activity terminals, String option, Class<T> screen) {
        click(right(terminals, R.id.titlebar_terminal));
        choose(option);
        return follow(terminals, screen);
    }

    /** The code scanner answers with the contents. */
    static void scan(Activity screen, String contents) {
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        // Checks that the bind screen started the scanner by its action before the scanner's
        // answer is handed back.
        assertEquals(BaseBindActivity.SCAN_ACTION, scanner.getAction());
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
    }

    /** The screen closes with its result, and the one that started it reloads its list. */
    static void done(Activity parent, Activity child, int terminals) throws Exception {
        // Order matters: the child must have finished and set its result before back delivers it.
        // Only then does the parent's reload reach the expected count.
        waitUntil(child::isFinishing);
        back(parent, child);
        waitUntil(() -> ids(parent).size() == terminals);
    }

    static String shown(Activity screen, int position, int id) {
        ListView list = screen.findViewById(R.id.lv_terminal_list);
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void eachKindBoundThroughTheScreensShowsInTheStoresListAndUnbindingRemovesIt() throws Exception {
        ManageShopActivity shop = freshBakery();
        // Row 0 is the first store. Its terminal link opens that store's terminal screen.
        click(row(shop.findViewById(R.id.lv_shop), 0).findViewById(R.id.tv_termianl_list));
        TerminalManageActivity terminals = follow(shop, TerminalManageActivity.class);
        // Seed: Main Street has a payment code and a POS, its Counter 1 a cloud speaker.
        waitUntil(() -> ids(terminals).equals(Arrays.asList("QR100001", "T2000001", "YUN300001")));
        // Binding a code starts the scanner, so the camera permission is granted beforehand.
        shadowOf(terminals.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        BindQRCodeActivity code = open(terminals, "绑定收款码", BindQRCodeActivity.class);
        type(code, R.id.edt_name_bind_qr_code_activity, "Window code");
        click(code.findViewById(R.id.bt_bind_qr_code_activity));
        // The scanned contents are a payment link rather than a bare id. The bind still adds a
        // fourth terminal.
        scan(code, "https://qr.example/pay?tid=QR200001");
        done(terminals, code, 4);

        BindChajianActivity plugin = open(terminals, "绑定收银插件", BindChajianActivity.class);
        type(plugin, R.id.et_tidName, "Till plug-in");
        click(plugin.findViewById(R.id.bt_sure));
        done(terminals, plugin, 5);

        BindYunLaBaActivity speaker = open(terminals, "绑定云喇叭", BindYunLaBaActivity.class);
        click(speaker.findViewById(R.id.ll_bind_laba));
        // The speaker's brand is picked from the same kind of bottom dialog. The list later shows
        // that brand as the speaker's name.
        choose("新联付");
        type(speaker, R.id.et_yun_name, "YUN400001");
        click(speaker.findViewById(R.id.bt_sure));
        done(terminals, speaker, 6);

        assertEquals("Window code", shown(terminals, 3, R.id.tv_equip_name));
        assertEquals("终端归属: Fresh Bakery Main Street", shown(terminals, 3, R.id.tv_guishu_shop));
        assertEquals("Till plug-in", shown(terminals, 4, R.id.tv_equip_name));
        // Only the label prefix is compared, because the test does not fix the key that follows
        // it.
        assertEquals("款台密钥: ", shown(terminals, 4, R.id.tv_equip_pwd).substring(0, 6));
        assertEquals("新联付", shown(terminals, 5, R.id.tv_equip_name));

        ListView list = terminals.findViewById(R.id.lv_terminal_list);
        // After the three binds the list holds six items: index 3 is the code, 4 the plug-in and 5
        // the speaker. Removing 5 and then 3 leaves the plug-in, listed as CJ001, at index 3.
        list.performItemClick(null, 5, 5);
        TerminalDetailsActivity details = follow(terminals, TerminalDetailsActivity.class);
        click(details.findViewById(R.id.bt_cancel));
        done(terminals, details, 5);
        list.performItemClick(null, 3, 3);
        details = follow(terminals, TerminalDetailsActivity.class);
        assertEquals("收款码", text(details, R.id.tv_terminal_type));
        click(details.findViewById(R.id.bt_cancel));
        done(terminals, details, 4);
        assertEquals(Arrays.asList("QR100001", "T2000001", "YUN300001", "CJ001"), ids(terminals));
    }

    @Test
    public void aSecondBindOfTheSameCodeIsRefused() throws Exception {
        // The store extras are used to start both bind screens directly, without going through the
        // store screens.
        Intent store = new Intent().putExtra("storeId", "ST002").putExtra("merId", "M001").putExtra("mid", "864100000000001");
        BindQRCodeActivity code = start(BindQRCodeActivity.class, new Intent(store).putExtra("type", "1"));
        shadowOf(code.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With no name, the toast shows and no scanner is started.
        click(code.findViewById(R.id.bt_bind_qr_code_activity));
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(code).peekNextStartedActivity());

        type(code, R.id.edt_name_bind_qr_code_activity, "Second code");
        click(code.findViewById(R.id.bt_bind_qr_code_activity));
        // QR100001 is already seeded, so the server refuses the bind and the screen stays open.
        scan(code, "QR100001");
        waitUntil(() -> "该终端已绑定，请勿重复绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(code.isFinishing());

        BindYunLaBaActivity speaker = start(BindYunLaBaActivity.class, store);
        // YUN300001 is the seeded speaker, so this bind is refused too.
        type(speaker, R.id.et_yun_name, "YUN300001");
        click(speaker.findViewById(R.id.bt_sure));
        waitUntil(() -> "该云喇叭已绑定，请勿重复绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(speaker.isFinishing());
    }

    @Test
    public void theMerchantWideScreenBindsToAPickedCounterWhoseListShowsIt() throws Exception {
        ManageShopActivity shop = freshBakery();
        click(shop.findViewById(R.id.ll_terminal_manage));
        AllTerminalManageActivity all = follow(shop, AllTerminalManageActivity.class);
        // The merchant-wide screen lists the three seeded terminals of the merchant's stores.
        waitUntil(() -> ids(all).size() == 3);

        BindQRCodeAllListActivity code = open(all, "绑定收款设备", BindQRCodeAllListActivity.class);
        click(code.findViewById(R.id.guishu_parent_bind_code_all_list));
        waitUntil(() -> shadowOf(code.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(code.getApplication()).getLatestPopupWindow();
        // The picker's content view holds a button row as child 0 and, as child 1, the lists:
        // stores first and counters second.
        ViewGroup lists = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        ((ListView) lists.getChildAt(0)).performItemClick(null, 0, 0);
        ListView counters = (ListView) lists.getChildAt(1);
        // Picking store 0 loads its one counter. The counter is picked and the picker is confirmed
        // with the second button.
        waitUntil(() -> counters.getCount() == 1);
        counters.performItemClick(null, 0, 0);
        click(((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(1));
        // Once a counter is confirmed, the screen shows the store and the counter joined by " / ".
        assertEquals("Fresh Bakery Main Street / Counter 1", text(code, R.id.tv_store_name));
        type(code, R.id.edt_name_bind_qr_code_activity, "Counter device");
        click(code.findViewById(R.id.bt_bind_qr_code_activity));
        scan(code, "QR200002");
        done(all, code, 4);
        assertEquals("终端归属: Fresh Bakery Main Street/Counter 1", shown(all, 3, R.id.tv_guishu_shop));

        click(row(shop.findViewById(R.id.lv_shop), 0).findViewById(R.id.tv_kuantai_manage));
        KuanTaiManageActivity desks = follow(shop, KuanTaiManageActivity.class);
        ListView deskRows = desks.findViewById(R.id.lv_kuanTai);
        waitUntil(() -> deskRows.getCount() == 1);
        click(row(deskRows, 0).findViewById(R.id.tv_manage_list));
        KuanTaiTermianalActivity desk = follow(desks, KuanTaiTermianalActivity.class);
        // The counter's own screen lists its seeded speaker first and then the code just bound to
        // it.
        waitUntil(() -> ids(desk).equals(Arrays.asList("YUN300001", "QR200002")));
    }

    @Test
    public void aStoreTouchedInThePickerButClosedUnconfirmedIsNotWhereThePlugInIsBound() throws Exception {
        ManageShopActivity shop = freshBakery();
        click(shop.findViewById(R.id.ll_terminal_manage));
        AllTerminalManageActivity all = follow(shop, AllTerminalManageActivity.class);
        waitUntil(() -> ids(all).size() == 3);

        BindChajianAllListActivity plugin = open(all, "绑定收银插件", BindChajianAllListActivity.class);
        click(plugin.findViewById(R.id.terninal_parent));
        waitUntil(() -> shadowOf(plugin.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(plugin.getApplication()).getLatestPopupWindow();
        ViewGroup buttons = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0);
        ViewGroup lists = (ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(1);
        ListView counters = (ListView) lists.getChildAt(1);
        ((ListView) lists.getChildAt(0)).performItemClick(null, 0, 0);
        waitUntil(() -> counters.getCount() == 1);
        click(buttons.getChildAt(1));
        // The first store was confirmed, so its name is shown.
        assertEquals("Fresh Bakery Main Street", text(plugin, R.id.tv_terminal_name));

        click(plugin.findViewById(R.id.terninal_parent));
        waitUntil(picker::isShowing);
        ((ListView) lists.getChildAt(0)).performItemClick(null, 1, 1);
        waitUntil(() -> counters.getCount() == 0);
        click(buttons.getChildAt(0));
        assertEquals("Fresh Bakery Main Street", text(plugin, R.id.tv_terminal_name));
        type(plugin, R.id.et_tidName, "Till plug-in");
        click(plugin.findViewById(R.id.bt_sure));
        done(all, plugin, 4);
        // The plug-in is bound to the first store only, with no counter in its owner text.
        assertEquals("终端归属: Fresh Bakery Main Street", shown(all, 3, R.id.tv_guishu_shop));
    }

    @Test
    public void confirmingTheStorePickerOfAMerchantWithoutStoresKeepsTheScreen() throws Exception {
        // Merchant M003 has no terminals, so the screen shows its empty view.
        AllTerminalManageActivity all = start(AllTerminalManageActivity.class,
                new Intent().putExtra("merId", "M003").putExtra("mid", "864100000000003"));
        waitUntil(() -> all.findViewById(R.id.ll_no_code_layout).isShown());
        click(all.findViewById(R.id.ll_all_shop));
        waitUntil(() -> shadowOf(all.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(all.getApplication()).getLatestPopupWindow();
        // Confirming a picker with no stores closes it and leaves the screen open, still empty.
        click(((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(1));
        assertFalse(picker.isShowing());
        assertFalse(all.isFinishing());
        waitUntil(() -> all.findViewById(R.id.ll_no_code_layout).isShown() && ids(all).isEmpty());
    }

    @Test
    public void theMerchantWideScreenListsAllOfMoreThanTwentyTerminals() throws Exception {
        // Twenty-one extra codes for store ST001 plus the three seeded terminals make 24. All of
        // them must be listed, not only the first twenty.
        for (int i = 1; i <= 21; i++) {
            JsonObject code = new JsonObject();
            code.addProperty("deviceType", "0");
            code.addProperty("deviceId", "QR9" + i);
            code.addProperty("storeId", "ST001");
            backend.state.getAsJsonArray("terminals").add(code);
        }
        AllTerminalManageActivity all = start(AllTerminalManageActivity.class,
                new Intent().putExtra("merId", "M001").putExtra("mid", "864100000000001"));
        waitUntil(() -> ids(all).size() == 24);
    }
}
