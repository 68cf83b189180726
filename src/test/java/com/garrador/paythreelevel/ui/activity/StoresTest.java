/*
 * Robolectric tests of the merchant, store and counter screens, whose static helpers TerminalsTest
 * also uses. merchants stores an agent's login in SPUtils, waits until the main screen has written
 * the salesId, and opens the merchant list. freshBakery goes on to the first merchant's store
 * screen once its two stores are listed. Child screens are filled with type, and their result is
 * passed to the parent with back, after which the tests wait for the parent's list to reload.
 */
package com.garrador.paythreelevel.ui.activity;

import static com.garrador.paythreelevel.Host.click;
import static com.garrador.paythreelevel.Host.follow;
import static com.garrador.paythreelevel.Host.start;
import static com.garrador.paythreelevel.Host.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.data.KuanTaiBean;
import com.garrador.paythreelevel.data.StoreManageBean;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    /**
     * Replaced in each setUp. Tests read its stores state and its uploads.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.fresh();
    }

    /** agent01 (S001, prepaid permission) logged in, on the work bench's merchant tile. */
    static ManageMerchantActivity merchants() throws Exception {
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        SPUtils.putString("permission", "QST");
        MainActivity main = start(MainActivity.class, new Intent());
        // Main writes the salesId after its own request, so the merchant tile is tapped only once
        // that value is stored.
        waitUntil(() -> "S001".equals(SPUtils.getString("salesId")));
        click(main.findViewById(R.id.mer_manage_parent));
        return follow(main, ManageMerchantActivity.class);
    }

    /** The first merchant's (Fresh Bakery's) store screen, its stores loaded. */
    static ManageShopActivity freshBakery() throws Exception {
        ManageMerchantActivity merchants = merchants();
        ListView rows = merchants.findViewById(R.id.listView);
        // The seed holds three merchants. Clicking position 0 with no view and id 0 opens the
        // first one.
        waitUntil(() -> rows.getCount() == 3);
        rows.performItemClick(null, 0, 0);
        ManageShopActivity shop = follow(merchants, ManageShopActivity.class);
        // The first merchant has two seeded stores. Callers rely on them being listed before they
        // look at the rows.
        waitUntil(() -> ((ListView) shop.findViewById(R.id.lv_shop)).getCount() == 2);
        return shop;
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The title bar's right-hand button. */
    static View right(Activity screen, int titleBar) {
        // Takes the title bar's third child as the right-hand button, so it depends on the title
        // bar's child order.
        return ((ViewGroup) screen.findViewById(titleBar)).getChildAt(2);
    }

    /** The row the list shows at that position. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The finished screen's result delivered to the one that started it. */
    static void back(Activity parent, Activity child) {
        // The child's own starting intent, result code and result data go to the parent's result
        // handling. The parent then reloads.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void aStoreAndACounterAddedThroughTheScreensShowInTheLists() throws Exception {
        ManageShopActivity shop = freshBakery();
        assertEquals("Fresh Bakery", text(shop, R.id.tv_merchant_name));
        assertEquals("13800000001", text(shop, R.id.tv_shop_phone));
        // The prepaid card label is filled after a later reply, so it is awaited.
        waitUntil(() -> "立即开通".equals(text(shop, R.id.tv_prepaid_card)));

        click(right(shop, R.id.titleBar));
        AddNewShopActivity add = follow(shop, AddNewShopActivity.class);
        type(add, R.id.et_shop_name, "Fresh Bakery Airport");
        type(add, R.id.et_shop_address, "Terminal 2, Gate 5");
        // A three-byte file is picked as the store photo, so the upload can be matched by its
        // length.
        File photo = File.createTempFile("shop", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        click(add.findViewById(R.id.iv_photo));
        // Position 1 of the photo-source dialog list is the option whose started intent is
        // answered with the file Uri.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The screen marks the photo as chosen once the result with the Uri arrives.
        assertEquals("已选择", text(add, R.id.tv_shop_photo));
        click(add.findViewById(R.id.bt_new_shop));
        waitUntil(add::isFinishing);
        back(shop, add);

        ListView stores = shop.findViewById(R.id.lv_shop);
        // Two seeded stores plus the new one make three, and the new one is at position 2.
        waitUntil(() -> stores.getCount() == 3);
        StoreManageBean.ObjBean added = (StoreManageBean.ObjBean) stores.getItemAtPosition(2);
        assertEquals("Terminal 2, Gate 5", added.storeAddr);
        // The backend record is found by the storeId the list's bean carries. Its storePhoto value
        // is the key of the upload, which must be the 3 bytes picked.
        JsonObject stored = backend.find("stores", "storeId", added.storeId);
        assertEquals(3, backend.uploads.get(BackendServer.str(stored, "storePhoto")).length);

        click(row(stores, 2).findViewById(R.id.tv_kuantai_manage));
        KuanTaiManageActivity counters = follow(shop, KuanTaiManageActivity.class);
        // The no-counter view shows while the new store has no counters. It is hidden again once
        // one is added.
        waitUntil(() -> counters.findViewById(R.id.ll_gone_clerk).isShown());
        click(right(counters, R.id.kuanTitleBar));
        AddNewKuanTaiActivity addCounter = follow(counters, AddNewKuanTaiActivity.class);
        type(addCounter, R.id.et_kuanTai_name, "Counter A");
        click(addCounter.findViewById(R.id.bt_sure));
        waitUntil(addCounter::isFinishing);
        back(counters, addCounter);

        ListView counterRows = counters.findViewById(R.id.lv_kuanTai);
        waitUntil(() -> counterRows.getCount() == 1);
        assertEquals("Counter A", ((KuanTaiBean.DataBean) counterRows.getItemAtPosition(0)).storeName);
        assertFalse(counters.findViewById(R.id.ll_gone_clerk).isShown());
    }

    @Test
    public void anEmptyStoreNameIsRefused() {
        // Started directly with merId M001, without the login and merchant screens.
        AddNewShopActivity add = start(AddNewShopActivity.class, new Intent().putExtra("merId", "M001"));
        // A name of only spaces counts as empty. The toast shows, the screen stays open and the
        // backend still has its three seeded stores.
        type(add, R.id.et_shop_name, "   ");
        type(add, R.id.et_shop_address, "1 Harbour Road");
        click(add.findViewById(R.id.bt_new_shop));
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(3, backend.state.getAsJsonArray("stores").size());
    }

    @Test
    public void searchNarrowsTheMerchantsAndNoMatchShowsTheEmptyView() throws Exception {
        ManageMerchantActivity merchants = merchants();
        ListView rows = merchants.findViewById(R.id.listView);
        waitUntil(() -> rows.getCount() == 3);
        ViewGroup search = merchants.findViewById(R.id.search_view);
        ((EditText) search.getChildAt(0)).setText("Tea");
        click(search.getChildAt(1));
        waitUntil(() -> rows.getCount() == 1);
        assertEquals("Tea House 13800000003", ((TextView) row(rows, 0).findViewById(R.id.tv_store_name)).getText().toString());

        ((EditText) search.getChildAt(0)).setText("Nobody");
        click(search.getChildAt(1));
        waitUntil(() -> merchants.findViewById(R.id.nullParent_manage_merchant_activity).isShown());
    }

    @Test
    public void theLocationButtonOpensTheMapAtTheFixAndThePickedAddressFillsTheForm() throws Exception {
        AddNewShopActivity add = start(AddNewShopActivity.class, new Intent().putExtra("merId", "M001"));
        // The permission is granted and the network provider enabled before the tap, so the screen
        // can listen for a fix.
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) add.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(add.findViewById(R.id.iv_location));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        // Once the simulated fix arrives, the screen starts the map with the fix's coordinates as
        // extras.
        shadowOf(locations).simulateLocation(fix);
        waitUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        StoreLocationActivity map = follow(add, StoreLocationActivity.class);
        assertEquals(31.23, map.getIntent().getDoubleExtra("latitude", 0), 0);
        // The map answers with result code 12 and an addr extra, and the form puts that address
        // into its address field.
        map.setResult(12, new Intent().putExtra("addr", "88 Century Avenue"));
        map.finish();
        back(add, map);
        assertEquals("88 Century Avenue", text(add, R.id.et_shop_address));
    }
}
