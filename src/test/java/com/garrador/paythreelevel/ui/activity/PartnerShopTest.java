/*
 * Robolectric tests of the shop order and Alipay payment flow, the order lists with paging and
 * receipt confirmation, adding, editing and deleting delivery addresses, showing the server's
 * failure message, and the home and mine tabs. setUp creates a new backend, saves the LM001
 * session, and clears the GaodeLocation singleton. tearDown clears the PayTask result that a test
 * may set. The tabs are fragments added to TabHost through tab(), which also calls onTabIn. The
 * qualifiers fix one screen size for every test.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.location.LocationManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garrador.data.utils.Constants;
import com.garrador.data.utils.SharedUtil;
import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.base.BaseActivity;
import com.garrador.paythreelevel.ui.fragment.HomeBaseFragment;
import com.garrador.paythreelevel.ui.fragment.HomeFragment;
import com.garrador.paythreelevel.ui.fragment.MineFragment;
import com.garrador.paythreelevel.utils.location.GaodeLocation;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import backend.BackendServer;

/** The older lineage's home and mine tabs, shop, orders and payment, delivery addresses. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PartnerShopTest {

    /**
     * The backend of the current test; orders, addresses and agents are checked in its state
     * arrays.
     */
    private BackendServer backend;

    /** The older lineage's tabs are shown in a BaseActivity. */
    public static class TabHost extends BaseActivity {
        @Override
        public int getLayoutId() {
            // Any layout works here: tab() adds the fragment to android.R.id.content, and its
            // views are found through the host activity.
            return R.layout.activity_edit_address;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
        // The saved session the older lineage's login leaves for the seeded account LM001.
        for (String[] kv : new String[][]{{"agent_id", "LM001"}, {"agentId", "LA01"}, {"iscertificate", "0"}, {"topAgentName", "East Partners"}}) {
            // agent_id LM001 selects the seeded account. topAgentName is what the home tab shows
            // as the operator name.
            SharedUtil.getInstance(null).putString(kv[0], kv[1]);
        }
        // Clears the static location singleton, so a helper left over from an earlier test is not
        // reused.
        ReflectionHelpers.setStaticField(GaodeLocation.class, "singleton", null);
    }

    @After
    public void tearDown() {
        // Clears any result set with setTestResult, so the next test does not start with a
        // successful payment.
        PayTask.setTestResult(null);
    }

    @Test
    public void anOrderIsStoredUnpaidAndPaidThroughTheStandInAndReceiptIsConfirmed() throws Exception {
        ShopActivity shop = start(ShopActivity.class, new Intent());
        AdapterView<?> goods = shop.findViewById(R.id.mGVShop);
        waitUntil(() -> goods.getChildCount() == 2);
        // One of the first item and two of the second make three items, as the next check shows.
        click(goods.getChildAt(0).findViewById(R.id.mtvjia));
        click(goods.getChildAt(1).findViewById(R.id.mtvjia));
        click(goods.getChildAt(1).findViewById(R.id.mtvjia));
        assertEquals("(共3件)", text(shop, R.id.setting_text));
        click(shop.findViewById(R.id.mllSubmitOrder));

        PayActivity pay = follow(shop, PayActivity.class);
        // The default delivery address must load before submitting; otherwise the order would be
        // sent without it.
        waitUntil(() -> text(pay, R.id.mtvAddress).startsWith("12 Garden Road"));
        click(pay.findViewById(R.id.mllSubmitOrder));
        // The Alipay stand-in answers unpaid: the order is stored, unpaid.
        waitUntil(() -> "支付失败,请重新支付".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = lastOrder();
        assertEquals("0", order.get("status").getAsString());
        assertEquals("124.00", order.get("transAmount").getAsString());

        MyOrderActivity orders = start(MyOrderActivity.class, new Intent().putExtra("status", Constants.ALL));
        AdapterView<?> all = orders.findViewById(R.id.listview_all);
        // Three rows: the two seeded orders and the new unpaid one, which is listed first.
        waitUntil(() -> items(all) == 3);
        assertEquals(order.get("orderNo").getAsString(), text(all.getChildAt(0), R.id.tv_orderId));
        assertEquals("代付款", text(all.getChildAt(0), R.id.btn));

        // resultStatus "9000" makes the next payment succeed. The same PayActivity submits again,
        // and it pays the order it already stored, so lastOrder() still finds it.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        click(pay.findViewById(R.id.mllSubmitOrder));
        waitUntil(pay::isFinishing);
        follow(pay, PaySuccessActivity.class);
        // A successful payment also closes the shop screen that started it.
        assertTrue(shop.isFinishing());
        assertEquals("1", lastOrder().get("status").getAsString());

        // "待收货" lists the paid order and the shipped one, whose receipt is confirmed.
        click(orders.findViewById(R.id.lin_wait));
        AdapterView<?> toReceive = orders.findViewById(R.id.listview_wait);
        // Two rows: the order paid just now (first) and the seeded shipped order LMF000000000002
        // (second).
        waitUntil(() -> items(toReceive) == 2);
        assertEquals(lastOrder().get("orderNo").getAsString(), text(toReceive.getChildAt(0), R.id.tv_orderId));
        assertEquals("确认收货", text(toReceive.getChildAt(1), R.id.btn));
        click(toReceive.getChildAt(1).findViewById(R.id.btn));
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves the shipped order's status to "3" in the backend.
        assertEquals("3", backend.find("lmfOrders", "orderNo", "LMF000000000002").get("status").getAsString());

        click(toReceive.getChildAt(0).findViewById(R.id.rel_order));
        OrderDetailActivity detail = follow(orders, OrderDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_ddbh).equals(lastOrder().get("orderNo").getAsString()));
        assertEquals("¥ 124.00", text(detail, R.id.tv_money));
    }

    @Test
    public void aReceiptConfirmedOnTheFirstPageShowsAfterTheNextPageLoaded() throws Exception {
        // Nine older completed orders put the shipped one first on the first of two pages.
        JsonArray orders = new JsonArray();
        for (int i = 0; i < 9; i++) {
            // deepCopy keeps the seeded order unchanged; the copies get the numbers
            // LMF000000000100 to LMF000000000108, which do not clash with the seeded ones.
            JsonObject done = backend.find("lmfOrders", "orderNo", "LMF000000000001").deepCopy();
            done.addProperty("orderNo", "LMF00000000010" + i);
            orders.add(done);
        }
        orders.addAll(backend.state.getAsJsonArray("lmfOrders"));
        backend.state.add("lmfOrders", orders);

        MyOrderActivity screen = start(MyOrderActivity.class, new Intent().putExtra("status", Constants.ALL));
        ListView all = screen.findViewById(R.id.listview_all);
        // Ten rows make a full first page, out of 11 orders in all.
        waitUntil(() -> items(all) == 10);
        all.setSelection(9);   // scrolled to the last row: the next page loads
        waitUntil(() -> items(all) == 11);
        // A new view built with getView shows the current data at position 0 even after the list
        // has grown.
        View first = all.getAdapter().getView(0, null, all);
        assertEquals("LMF000000000002", text(first, R.id.tv_orderId));
        click(first.findViewById(R.id.btn));
        waitUntil(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 0's button must show its new state while the list holds both pages, so confirming
        // receipt must update the row that is already loaded.
        assertEquals("再次购买", text(all.getAdapter().getView(0, null, all), R.id.btn));
    }

    @Test
    public void theDefaultAddressOpensForEditWithTheDefaultSwitchOn() throws Exception {
        GetDeliveryAddressActivity list = start(GetDeliveryAddressActivity.class, new Intent());
        // The one seeded address must show before the edit mode at tv_right reveals its change
        // button.
        waitUntil(() -> rows(list).getChildCount() == 1);
        click(list.findViewById(R.id.tv_right));
        click(rows(list).getChildAt(0).findViewById(R.id.img_change));
        AddNewAddressActivity edit = follow(list, AddNewAddressActivity.class);
        // The edit screen opens with the default switch on for the default address.
        assertTrue(((Switch) edit.findViewById(R.id.switch_button)).isChecked());
    }

    @Test
    public void anAddressIsAddedEditedAndDeletedAndAnEmptyConsigneeIsRefused() throws Exception {
        GetDeliveryAddressActivity list = start(GetDeliveryAddressActivity.class, new Intent());
        waitUntil(() -> rows(list).getCount() == 1);
        click(list.findViewById(R.id.ll_add_address));
        AddNewAddressActivity add = follow(list, AddNewAddressActivity.class);
        type(add, R.id.et_consignee_iphone, "13700137000");
        type(add, R.id.et_consignee_address, "8 River Street, Hangzhou");
        click(add.findViewById(R.id.bt_address_save));
        // Without a consignee name, saving is refused on the screen with a toast, before any
        // request.
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());

        type(add, R.id.et_consignee_name, "Li Ming");
        ((Switch) add.findViewById(R.id.switch_button)).setChecked(true);
        click(add.findViewById(R.id.bt_address_save));
        waitUntil(add::isFinishing);
        assertTrue(list.isFinishing());
        // Saving closes both the add screen and the old list, and starts a new list, which shows
        // two addresses.
        GetDeliveryAddressActivity list2 = follow(add, GetDeliveryAddressActivity.class);
        waitUntil(() -> rows(list2).getChildCount() == 2);
        assertEquals("1", backend.find("lmfAddresses", "addressId", "A1").get("isDefault").getAsString());

        // Edit mode: the edit screen sends what it has; the server refuses an empty consignee.
        click(list2.findViewById(R.id.tv_right));
        click(rows(list2).getChildAt(1).findViewById(R.id.img_change));
        AddNewAddressActivity edit = follow(list2, AddNewAddressActivity.class);
        assertEquals("Li Ming", text(edit, R.id.et_consignee_name));
        // An empty name is sent from edit mode; the refusal comes from the server and shows as a
        // toast.
        type(edit, R.id.et_consignee_name, "");
        click(edit.findViewById(R.id.bt_address_save));
        waitUntil(() -> "收货人姓名不能为空".equals(ShadowToast.getTextOfLatestToast()));
        type(edit, R.id.et_consignee_name, "Li Ming");
        type(edit, R.id.et_consignee_address, "9 River Street, Hangzhou");
        click(edit.findViewById(R.id.bt_address_save));
        waitUntil(edit::isFinishing);
        GetDeliveryAddressActivity list3 = follow(edit, GetDeliveryAddressActivity.class);
        waitUntil(() -> rows(list3).getChildCount() == 2);
        // The edited address is row 1 and shows the new street.
        assertEquals("9 River Street, Hangzhou", text(rows(list3).getChildAt(1), R.id.tv_adress));

        click(list3.findViewById(R.id.tv_right));
        click(rows(list3).getChildAt(0).findViewById(R.id.img_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        // After the delete is confirmed in the dialog, one row remains: the address added above.
        // The backend also holds one.
        waitUntil(() -> rows(list3).getChildCount() == 1);
        assertEquals("Li Ming", text(rows(list3).getChildAt(0), R.id.tv_merid_name));
        assertEquals(1, backend.state.getAsJsonArray("lmfAddresses").size());
    }

    @Test
    public void basePresenterShowsTheServersMessageOnAFailureStatus() throws Exception {
        GetDeliveryAddressActivity list = start(GetDeliveryAddressActivity.class, new Intent());
        // the older lineage's engine sends each reply to the last screen that asked: the list's comes first
        waitUntil(() -> rows(list).getCount() == 1);
        // type "2" opens the screen for adding, started directly rather than from the list.
        AddNewAddressActivity add = start(AddNewAddressActivity.class, new Intent().putExtra("type", "2"));
        type(add, R.id.et_consignee_name, "Li Ming");
        // The phone number contains an 'x', which the server rejects.
        type(add, R.id.et_consignee_iphone, "1370013700x");
        type(add, R.id.et_consignee_address, "8 River Street, Hangzhou");
        click(add.findViewById(R.id.bt_address_save));
        // status "-1": failed() shows the message, the screen stays; status "0": success() closes it.
        waitUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        type(add, R.id.et_consignee_iphone, "13700137000");
        click(add.findViewById(R.id.bt_address_save));
        waitUntil(add::isFinishing);
        // The success also closes the list that was started first.
        assertTrue(list.isFinishing());
    }

    @Test
    public void homeShowsTheFiguresNoticesAndBanner() throws Exception {
        TabHost host = tab(new HomeFragment());
        // The failure count loads last, so waiting for it means the other figures have loaded too.
        waitUntil(() -> "3".equals(text(host, R.id.tv_failure_number)));
        // Seed: today 18.20 direct and 2.30 promotion profit; the 40.00 of 45 days ago is not this month's.
        assertEquals("20.50", text(host, R.id.tv_hl_today));
        assertEquals("20.50", text(host, R.id.tv_hl_month));
        assertEquals("18.20", text(host, R.id.tv_hl_tz));
        // Two direct merchants; 12 active terminals; the operator name comes from topAgentName in
        // setUp.
        assertEquals("2", text(host, R.id.tv_zysh_sl));
        assertEquals("East Partners", text(host, R.id.tv_operator_name));
        assertEquals("12", text(host, R.id.tv_active_number));
        assertTrue(host.findViewById(R.id.tl_mote_notice).isShown());
        // The banner is a RecyclerView with two items.
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.viewpager)).getAdapter().getItemCount());

        // LMF001: its profits; its direct merchants and team counted as their lists count them.
        SharedUtil.getInstance(null).putString("agent_id", "LMF001");
        // A second host with agent_id LMF001 loads its own figures: 326.40 for the month, with its
        // merchants and team counted.
        TabHost other = tab(new HomeFragment());
        waitUntil(() -> "326.40".equals(text(other, R.id.tv_hl_month)));
        assertEquals("2", text(other, R.id.tv_zysh_sl));
        assertEquals("3", text(other, R.id.tv_wdtd_sl));
    }

    @Test
    public void callingTheOperatorAsksForThePhonePermissionAndDialsOnceItIsGiven() {
        SharedUtil.getInstance(null).putString("topAgentPhone", "13900000000");
        TabHost host = tab(new HomeFragment());
        click(host.findViewById(R.id.tv_operator_phone));
        // Robolectric records the permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(host).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission is granted and the result callback is called by hand, since nothing here
        // delivers it. Only after the callback does the screen place the call.
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialed is topAgentPhone from SharedUtil.
        assertEquals("tel:13900000000", call.getDataString());
    }

    @Test
    public void mineShowsTheWalletOpensThePayAccountWhereTheAgentIsAndActivatesIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The location permission and the network provider must both be available, or the fix
        // simulated below would not reach the screen.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // isJhMidBindTid "1" is saved before the tab loads; tv_mid starts out showing that the
        // account is not opened.
        SharedUtil.getInstance(null).putString("isJhMidBindTid", "1");
        TabHost host = tab(new MineFragment());
        waitUntil(() -> "1250.50元".equals(text(host, R.id.tv_watter)));
        assertEquals("未开通", text(host, R.id.tv_mid));

        click(host.findViewById(R.id.ln_quit_pay));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.16);
        // The fix is simulated after the tap and before the confirm, so the place is known when
        // opening is confirmed.
        shadowOf(locations).simulateLocation(fix);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        JsonObject agent = backend.find("lmfAgents", "merchantID", "LM001");
        // Waits until mid is saved and the next dialog shows. The saved mid equals the agent's
        // jhmid in the backend, and the tab shows it after the dialog is confirmed.
        waitUntil(() -> !SharedUtil.getInstance(null).getString("mid").isEmpty() && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(agent.get("jhmid").getAsString(), SharedUtil.getInstance(null).getString("mid"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm));
        assertEquals(agent.get("jhmid").getAsString(), text(host, R.id.tv_mid));

        // The opened account ("Z") is activated, then waits for review ("W").
        click(host.findViewById(R.id.ln_quit_pay));
        waitUntil(() -> "激活申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap sends the activation; the third tap only shows that review is pending.
        click(host.findViewById(R.id.ln_quit_pay));
        waitUntil(() -> "商户审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The tab shown in its host, which tells it that it is shown. */
    private static TabHost tab(HomeBaseFragment fragment) {
        // setup() takes the host through create, start and resume, so the fragment can be added
        // right away.
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Nothing here switches tabs, so onTabIn is called by hand to start the tab's loading.
        fragment.onTabIn();
        return host;
    }

    private JsonObject lastOrder() {
        JsonArray orders = backend.state.getAsJsonArray("lmfOrders");
        // New orders are appended, so the last element is the newest; an empty array would throw.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** The rows of a list, without MySwipe's footer. */
    private static int items(AdapterView<?> list) {
        // The cast means list must be a ListView; the footer is subtracted so only order rows are
        // counted.
        return list.getCount() - ((ListView) list).getFooterViewsCount();
    }

    private static AdapterView<?> rows(Activity list) {
        return list.findViewById(R.id.lv_address);
    }

    private static String text(Object in, int id) {
        // Accepts a View (a row) or an Activity; any other type makes the cast throw.
        View view = in instanceof View ? ((View) in).findViewById(id) : ((Activity) in).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }
}
