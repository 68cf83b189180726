/*
 * Robolectric tests drive the enrolment-list screens, the service-centre and workbench tiles, and
 * the business-circle screens against the backend replacement. They check the URLs loaded into web
 * views, the pages served there, toasts, and the records the backend stores. setUp gives every
 * test a fresh backend and a logged-in sales user. The helpers build list rows from adapters,
 * click them as item clicks, fetch pages over HTTP, and fill the circle form including gallery
 * photos answered with small PNG files.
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
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garrador.paythreelevel.Host;
import com.garrador.paythreelevel.R;
import com.garrador.paythreelevel.ui.fragment.ServiceCenterFragment;
import com.garrador.paythreelevel.ui.fragment.WorkBenchFragment;
import com.garrador.paythreelevel.utils.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CampaignCircleTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Host.fresh clears the preferences, so the login values must be written after it and not
        // before.
        backend = Host.fresh();
        // This salesId reappears as saleId in the loaded page URLs.
        SPUtils.putString("salesId", "S001");
        SPUtils.putString("loginName", "agent01");
        SPUtils.putString("password", "123456");
        // Institution "1" shows the circle tile; one test overrides it with "2" to hide it.
        SPUtils.putString("jigou", "1");
    }

    @Test
    public void aMerchantsEnrolmentStatusOpensTheRightScreen() throws Exception {
        EntryActivity entry = start(EntryActivity.class, new Intent());
        tap(entry.findViewById(R.id.lv_activity_entry), 0);
        EntryManageActivity manage = follow(entry, EntryManageActivity.class);
        ListView list = manage.findViewById(R.id.lv_entry_manage);
        // Runs the main looper until the backend's reply has filled the list with its three
        // merchants.
        waitUntil(() -> list.getAdapter().getCount() == 3);

        // row builds a new view from the adapter rather than using the one on screen, so clicking
        // its ll_entry reaches the listener the adapter attached.
        click(row(list, 0).findViewById(R.id.ll_entry));
        String url = loaded(follow(manage, WebViewActivity.class));
        // mid comes from the row, saleId from the stored salesId, and channel is fixed as android.
        assertEquals(backend.url() + "/JHAdminConsole/h5_yirongma/adActivity.html?type=1&mid=OA1&saleId=S001&channel=android", url);
        assertTrue(page(url).contains("Fresh Bakery"));

        // The row under review opens the incoming-entry screen instead of a web page.
        assertEquals("审核中", text(row(list, 2).findViewById(R.id.tv_entry_status)));
        click(row(list, 2).findViewById(R.id.ll_entry));
        follow(manage, JinJianInComingActicity.class);

        // The rejected row opens a screen showing the reason, and its modify button leads to the
        // back-activity page.
        click(row(list, 1).findViewById(R.id.ll_entry));
        OceanRefuseActivity refused = follow(manage, OceanRefuseActivity.class);
        assertEquals("The shop front photo is missing", text(refused.findViewById(R.id.tv_reason)));
        click(refused.findViewById(R.id.bt_modify));
        url = loaded(follow(refused, WebViewActivity.class));
        // Only the prefix is compared, because the URL goes on past the mid.
        assertTrue(url.startsWith(backend.url() + "/JHAdminConsole/h5_yirongma/backActivity.html?type=1&mid=JH0002"));
        assertTrue(page(url).contains("Corner Shop"));
    }

    @Test
    public void serviceCenterAndLifeTilesOpenTheirPagesAndCall() throws Exception {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        View service = fragment(main, ServiceCenterFragment.class);
        click(service.findViewById(R.id.ll_help));
        String url = loaded(follow(main, WebViewActivity.class));
        assertEquals(backend.url() + "/JHAdminConsole/HrtAppHtml/saleHelpList.html", url);
        assertTrue(page(url).contains("4000000000"));

        // Granted before the tile is clicked, so the phone call intent can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(service.findViewById(R.id.img_kefu_work_bench_fragment));
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        click(service.findViewById(R.id.kefu_parent_service_center_fragment));
        // The online-support tile only shows this toast.
        assertEquals("在线客服暂不可用", ShadowToast.getTextOfLatestToast());

        click(fragment(main, WorkBenchFragment.class).findViewById(R.id.hecard_life_parent1));
        url = loaded(follow(main, WebViewActivity.class));
        assertEquals(backend.url() + "/download/hkMiniProgram.html?type=jd", url);
        assertTrue(page(url).contains("和卡生活"));
    }

    @Test
    public void theCircleIsHiddenForInstitutionTwo() {
        // Written before MainActivity starts, so the workbench already has it when it is built.
        SPUtils.putString("jigou", "2");
        MainActivity main = start(MainActivity.class, new Intent().putExtra("isLogin", "1"));
        assertEquals(View.GONE, fragment(main, WorkBenchFragment.class).findViewById(R.id.mer_circle_parent).getVisibility());
    }

    @Test
    public void aStoresCircleInfoSubmittedThroughTheScreensIsStoredAndListed() throws Exception {
        // Kept as a controller rather than going through Host.start, so controller.newIntent can
        // later deliver an intent to this same instance.
        ActivityController<BusinessCircleActivity> controller =
                Robolectric.buildActivity(BusinessCircleActivity.class, new Intent()).setup();
        BusinessCircleActivity circle = controller.get();
        ListView circles = circle.findViewById(R.id.listView_circle);
        waitUntil(() -> circles.getAdapter().getCount() == 2);
        // The title bar's right text view is a private field, so it is reached by reflection.
        click((View) ReflectionHelpers.getField(circle.findViewById(R.id.title_bar), "tv_titlebar_right"));

        ManageMerchantActivity merchants = follow(circle, ManageMerchantActivity.class);
        ListView merchantList = merchants.findViewById(R.id.listView);
        waitUntil(() -> merchantList.getAdapter().getCount() == 3);
        tap(merchantList, 0);
        BisinessCircleStoreListActivity stores = follow(merchants, BisinessCircleStoreListActivity.class);
        ListView storeList = stores.findViewById(R.id.listView_store);
        waitUntil(() -> storeList.getAdapter().getCount() == 2);
        assertEquals("Wangfujing", text(row(storeList, 0).findViewById(R.id.tv_status)));
        assertEquals("加入商圈", text(row(storeList, 1).findViewById(R.id.tv_status)));
        // Row 1 is the store shown as not yet in a circle; this is the one submitted.
        tap(storeList, 1);

        BusinessCircleInfoActivity info = follow(stores, BusinessCircleInfoActivity.class);
        // Seven photos fill every slot.
        fill(info, 7);
        click(info.findViewById(R.id.bt_commit));
        waitUntil(() -> backend.find("circleStores", "storeId", "ST002") != null);
        JsonObject stored = backend.find("circleStores", "storeId", "ST002");
        // The circle picked at position 2 in fill is expected to be stored as TA3.
        assertEquals("TA3", stored.get("tradeArea").getAsString());
        assertEquals("Noodles", stored.get("mainFood").getAsString());
        // explosivePhotos4 holds the key of an upload, and its bytes must not be empty.
        assertTrue(backend.uploads.get(stored.get("explosivePhotos4").getAsString()).length > 0);

        // the list is started again (singleTask: a new intent) once the reply is in
        Intent[] joined = {null};
        // The one-element array lets the lambda keep the intent; started intents without the
        // "from" extra are skipped until one with it appears.
        waitUntil(() -> (joined[0] = shadowOf(info).getNextStartedActivity()) != null && joined[0].hasExtra("from"));
        // Hands the intent to the existing list activity, as a singleTask launch would.
        controller.newIntent(joined[0]);
        waitUntil(() -> "商圈资料提交审核，请关注审核进度".equals(ShadowToast.getTextOfLatestToast()));
        // the list asked again; its reply, coming after the tab's, would show all three
        waitUntil(() -> circles.getAdapter().getCount() == 3);
        // The review tab narrows the list to the single record under review.
        click(circle.findViewById(R.id.rl_circle_manage_review));
        waitUntil(() -> circles.getAdapter().getCount() == 1);
        assertEquals("Fresh Bakery Station", text(row(circles, 0).findViewById(R.id.tv_store_name)));
    }

    @Test
    public void aRejectedProfileIsShownAgainAndSentBackForReview() throws Exception {
        BusinessCircleActivity circle = start(BusinessCircleActivity.class, new Intent());
        ListView circles = circle.findViewById(R.id.listView_circle);
        waitUntil(() -> circles.getAdapter().getCount() == 2);
        // The rejected tab narrows the list to one record.
        click(circle.findViewById(R.id.rl_circle_manage_refuse));
        waitUntil(() -> circles.getAdapter().getCount() == 1);
        tap(circles, 0);
        BusinessCircleInfoActivity info = follow(circle, BusinessCircleInfoActivity.class);
        EditText phone = info.findViewById(R.id.et_phone);
        // The form loads the saved profile from the backend; the wait ends once the phone field
        // holds the stored number.
        waitUntil(() -> "01065550003".equals(phone.getText().toString()));
        assertEquals("The shop front photo is blurred", text(info.findViewById(R.id.tv_reason)));

        fill(info, 7);
        click(info.findViewById(R.id.bt_commit));
        // This one object is read again on every poll, so the wait ends only if the backend
        // changes this object in place.
        JsonObject record = backend.find("circleStores", "id", "BC2");
        // Resubmission sets the approval status back to "0".
        waitUntil(() -> "0".equals(record.get("approveStatus").getAsString()));
        assertEquals("Noodles", record.get("mainFood").getAsString());
    }

    @Test
    public void aMissingFieldOrPhotoIsRefused() throws Exception {
        BusinessCircleInfoActivity info = start(BusinessCircleInfoActivity.class, new Intent()
                .putExtra("storeId", "ST002").putExtra("merId", "M001").putExtra("isCommit", "3"));
        // With an empty form, the first check to fail is the contact phone.
        click(info.findViewById(R.id.bt_commit));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // Six photos leave the fourth explosive-photo slot empty, so the refusal names photo 4.
        fill(info, 6);
        click(info.findViewById(R.id.bt_commit));
        assertEquals("请选择爆品照片4", ShadowToast.getTextOfLatestToast());
        // Still the two records from the seed; nothing was stored.
        assertEquals(2, backend.state.getAsJsonArray("circleStores").size());
    }

    @Test
    public void aSubmissionTheServerRefusesStaysOnTheFormWithItsReason() throws Exception {
        // ST001 already has circle data, so the server refuses this submission.
        BusinessCircleInfoActivity info = start(BusinessCircleInfoActivity.class, new Intent()
                .putExtra("storeId", "ST001").putExtra("merId", "M001").putExtra("isCommit", "3"));
        fill(info, 7);
        click(info.findViewById(R.id.bt_commit));
        waitUntil(() -> "该门店已提交商圈资料".equals(ShadowToast.getTextOfLatestToast()));
        // Drains every started intent; none may carry "from", so the list is never restarted.
        for (Intent started; (started = shadowOf(info).getNextStartedActivity()) != null; ) {
            assertFalse(started.hasExtra("from"));
        }
    }

    /** Fills the form as a user does; the first photos come from the gallery. */
    private void fill(BusinessCircleInfoActivity info, int photos) throws Exception {
        // texts and fields are matched by index.
        String[] texts = {"01065550002", "Dongcheng, 2 Station Road", "Noodles", "25", "9:00-20:00"};
        int[] fields = {R.id.et_phone, R.id.et_location, R.id.et_kind, R.id.et_money, R.id.et_time};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) info.findViewById(fields[i])).setText(texts[i]);
        }
        click(info.findViewById(R.id.ll_circle_list));
        // The circle picker dialog may appear only after the looper runs, so the test waits for
        // it.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BusinessCircleInfoActivity.MyDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.lv_circle), 2);
        click(info.findViewById(R.id.ll_online));
        // Chooses "开启" in the online-service dialog.
        click(withText(ShadowDialog.getLatestDialog(), "开启"));
        int[] slots = {R.id.iv_store_head, R.id.iv_store_indoor, R.id.iv_store_avar, R.id.iv_explosive_one,
                R.id.iv_explosive_two, R.id.iv_explosive_three, R.id.iv_explosive_four};
        for (int i = 0; i < photos; i++) {
            click(info.findViewById(slots[i]));
            // Item 1 of the photo chooser starts a pick-for-result, which the test answers with a
            // 40x40 PNG written to the cache directory.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
            File file = new File(info.getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
    }

    private static View withText(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views in the dialog's window whose text matches; found.get(0) throws if none
        // does.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static View fragment(MainActivity main, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the requested type, or fails with the type's
        // name if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new row on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private static void tap(ListView list, int position) {
        // Uses the position as the item id as well.
        list.performItemClick(row(list, position), position, position);
    }

    private static String loaded(WebViewActivity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view_activity)).getLastLoadedUrl();
    }

    /** The page as the web view gets it. */
    private static String page(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The page must be served as text/html.
        assertTrue(connection.getContentType().startsWith("text/html"));
        // The "\\A" delimiter reads the whole stream as one token.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
